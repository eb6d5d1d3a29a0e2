/*
 * Covers publishing from PublicMyTrendActivity and PublicMySmallVideoActivity against the shared
 * Feeds server. Each test taps the add control, answers the picker intent the screen started with
 * temp files through pick, waits with runUntil for the expected number of requests, then checks
 * the exact request lines and that the screen is finishing. The server is started once per class,
 * and Feeds.setUp resets its data and the request mark before each test, so request indexes start
 * from zero in every test.
 */
package com.tordevik.discovermodule;

import static com.renmerio.livemodule.Feeds.ok;
import static com.renmerio.livemodule.Feeds.requests;
import static com.renmerio.livemodule.Feeds.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mjaa.aajm.R;
import com.renmerio.livemodule.Feeds;
import com.tordevik.discovermodule.discover.child.publish.PublicMySmallVideoActivity;
import com.tordevik.discovermodule.discover.child.publish.PublicMyTrendActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import testsupport.Host;

/**
 * D8 publish a dynamic (pictures or a video) and D9 publish a priced small video, each from its
 * screen with the file that the device's gallery gives back for the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * JUnit makes a new instance for each test, so this is null unless the test built a screen;
     * tearDown then takes that screen through pause, stop and destroy.
     */
    private ActivityController<? extends Activity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        Feeds.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Feeds.server.stop();
    }

    @Before
    public void setUp() {
        Feeds.setUp();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The gallery's part: answers the picker the screen started with these files. */
    private static Intent pick(Activity screen, LocalMedia... picked) {
        // getNextStartedActivity returns and removes the next intent the screen started; the
        // action check makes sure it is the picker and not another screen.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureSelector.ACTION_PICK, picker.getAction());
        // Delivers RESULT_OK to the screen with the picked LocalMedia list under
        // EXTRA_RESULT_SELECTION, just as the gallery's answer would arrive; the returned picker
        // intent lets tests check the extras the screen sent.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra(PictureSelector.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(picked))));
        return picker;
    }

    private static LocalMedia file(String name, String type) throws Exception {
        // Each file gets its own temp directory, so the same name can be picked again in another
        // test, and three bytes of content give a non-empty upload.
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        // The third argument is chosen by the mime type's prefix: 2 for anything starting with
        // "video", 1 for the rest.
        return new LocalMedia(file.getPath(), 6000, type.startsWith("video") ? 2 : 1, type);
    }

    private static void publish(Activity screen) {
        // iv_top_bar_menu is the publish control on both screens.
        screen.findViewById(R.id.iv_top_bar_menu).performClick();
    }

    private static void tapAdd(PublicMyTrendActivity screen) {
        RecyclerView media = screen.findViewById(R.id.recyclerView);
        // The last cell of the media grid is the add cell (the pictures test counts two pictures
        // plus it), so clicking its fiv view opens the picker.
        media.getChildAt(media.getChildCount() - 1).findViewById(R.id.fiv).performClick();
    }

    @Test
    public void dynamicWithAPickedVideoUploadsItAndPublishesItWithTheTextAndSyncFlag() throws Exception {
        Feeds.server.answer("/v1/upload/dynamic-video", ok("{\"video\":\"v/9.mp4\"}"));
        ActivityController<PublicMyTrendActivity> trend = Robolectric.buildActivity(PublicMyTrendActivity.class).setup();
        controller = trend;
        PublicMyTrendActivity screen = trend.get();
        ((EditText) screen.findViewById(R.id.content)).setText("sunset");

        // nothing picked: nothing is sent
        publish(screen);
        Host.run(500);
        // With text but no media, publishing sends nothing within 500 ms of Host time.
        assertTrue(requests().isEmpty());

        tapAdd(screen);
        Intent picker = pick(screen, file("sea.mp4", "video/mp4"));
        // The dynamic screen asks the picker for mimeType 0 with up to 9 items; the small-video
        // screen below asks for 2 with 1.
        assertEquals(0, picker.getIntExtra("mimeType", -1));
        assertEquals(9, picker.getIntExtra("maxSelectNum", -1));
        // A picked video is uploaded at once, before publish, as a multipart request naming
        // sea.mp4.
        runUntil(() -> requests().size() == 1);
        assertTrue(requests().get(0), requests().get(0).startsWith("POST /v1/upload/dynamic-video "));
        assertTrue(requests().get(0).contains("filename=\"sea.mp4\""));

        // Tapping iv_sync sets the flag that the publish request carries as synchro=0.
        screen.findViewById(R.id.iv_sync).performClick();
        publish(screen);
        runUntil(() -> requests().size() == 2);

        // The publish body reuses the path from the upload answer: "v/9.mp4" is URL-encoded to
        // v%2F9.mp4, followed by the typed text and the sync flag.
        assertEquals("POST /v1/dynamic/publish-video media=v%2F9.mp4&describe=sunset&synchro=0", requests().get(1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dynamicWithPickedPicturesSendsTheTextAndEveryPicture() throws Exception {
        ActivityController<PublicMyTrendActivity> trend = Robolectric.buildActivity(PublicMyTrendActivity.class).setup();
        controller = trend;
        PublicMyTrendActivity screen = trend.get();
        ((EditText) screen.findViewById(R.id.content)).setText("garden");
        tapAdd(screen);
        pick(screen, file("a.png", "image/png"), file("b.png", "image/png"));
        Host.run(500);
        RecyclerView media = screen.findViewById(R.id.recyclerView);
        // Picking pictures uploads nothing by itself; they are sent only with the publish request.
        assertEquals(3, media.getAdapter().getItemCount()); // two pictures and the add cell
        assertTrue(requests().isEmpty());

        publish(screen);
        runUntil(() -> requests().size() == 1);

        String sent = requests().get(0);
        // Both pictures and the text go in one multipart publish-images request, with no upload
        // before it.
        assertTrue(sent, sent.startsWith("POST /v1/dynamic/publish-images "));
        assertTrue(sent.contains("garden"));
        assertTrue(sent.contains("filename=\"a.png\""));
        assertTrue(sent.contains("filename=\"b.png\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pricedSmallVideoIsUploadedThenPublishedWithTitleAndPrice() throws Exception {
        Feeds.server.answer("/v1/small-video/price-list", ok("[]"));
        Feeds.server.answer("/v1/upload/dynamic-video", ok("{\"video\":\"s/4.mp4\"}"));
        ActivityController<PublicMySmallVideoActivity> small =
                Robolectric.buildActivity(PublicMySmallVideoActivity.class).setup();
        controller = small;
        PublicMySmallVideoActivity screen = small.get();
        // The small-video screen loads its price list as it opens, so the first request is that
        // GET, answered here with an empty array.
        runUntil(() -> requests().size() == 1);
        assertEquals("GET /v1/small-video/price-list", requests().get(0));
        ((EditText) screen.findViewById(R.id.content)).setText("dance");

        screen.findViewById(R.id.image1).performClick();
        Intent picker = pick(screen, file("dance.mp4", "video/mp4"));
        assertEquals(2, picker.getIntExtra("mimeType", -1));
        assertEquals(1, picker.getIntExtra("maxSelectNum", -1));
        // As on the trend screen, the video is uploaded as soon as it is picked.
        runUntil(() -> requests().size() == 2);
        assertTrue(requests().get(1), requests().get(1).startsWith("POST /v1/upload/dynamic-video "));
        assertTrue(requests().get(1).contains("filename=\"dance.mp4\""));

        publish(screen);
        runUntil(() -> requests().size() == 3);

        // no price rows to choose from: the price is its (hidden) default ""
        assertEquals("POST /v1/small-video/publish title=dance&video=s%2F4.mp4&price=", requests().get(2));
        assertTrue(screen.isFinishing());
    }
}
