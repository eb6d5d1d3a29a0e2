/*
 * Robolectric tests for the movie and album detail screens, run against a local ApiServer that one
 * class-level setup starts and that every test shares. Before each test the default movie and
 * album answers are loaded, Host is installed, AppInitEvent is posted and a user with id 100 is
 * saved. Each test then opens a screen with the intent its actionStart builds, calls Host.run, and
 * checks the server's recorded requests and the views. Tests that open a screen through openMovie,
 * or that set the opened field themselves, have that screen torn down after them.
 */
package com.ixrerel.privatemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrerel.privatemodule.business.activity.PictureDetailActivity;
import com.ixrerel.privatemodule.business.activity.VideoDetailActivity;

import com.mivatia.base.bean.AppInitEvent;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

import apiserver.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import testsupport.Host;

/**
 * The private module's detail screens under the program's application: the movie page and the
 * album page of a logged-in user load their data from the API server and show it (comment count,
 * comments, related movies, author); each sends its request with the id it was opened with; back in
 * portrait leaves the movie, back in landscape turns it to portrait.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateDetailScreensTest {

    /**
     * Static, so answers and recorded requests carry over from one test to the next; assertions
     * therefore search the whole request list or count from a mark taken mid-test.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startApiServer() throws IOException {
        // The server keeps its data in a fresh temporary directory, one per test class.
        File data = Files.createTempDirectory("private-api").toFile();
        server = new ApiServer(data, 0);
        server.answer("/v1/init/start", "{\"code\":200,\"message\":\"\",\"data\":{\"login\":{}}}");
        // Set once, before any test opens a screen, so each screen's requests can reach this
        // server's base URL through the property.
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopApiServer() {
        server.stop();
    }

    /**
     * The movie and album answers are reloaded before every test because some tests replace them
     * on the shared server, and a replaced answer would otherwise carry into later tests.
     */
    @Before
    public void logIn() throws IOException {
        server.answer("/v1/movie/info", "{\"code\":200,\"message\":\"\",\"data\":{"
                + "\"title\":\"Night Train\",\"nickname\":\"Lily\",\"fans_number_text\":\"12\",\"star_rating\":3,"
                + "\"has_try\":1,\"play_status\":1,\"play_url\":\"http://127.0.0.1/none.mp4\",\"comment_num\":1,"
                + "\"user_id\":7,\"follow_status\":2,"
                + "\"comment_lists\":[{\"id\":3,\"uid\":9,\"nickname\":\"Tom\",\"content\":\"nice\",\"praise_num\":\"2\"}],"
                + "\"lists\":[{\"movie_id\":5,\"title\":\"Second\",\"user_nickname\":\"Ann\",\"view_num\":4}],"
                + "\"goddess_lists\":[]}}");
        server.answer("/v1/album/info", "{\"code\":200,\"message\":\"\",\"data\":{"
                + "\"user_nickname\":\"Lily\",\"image_num\":\"2\",\"comment_num\":4,\"user_id\":7,\"follow_status\":2,"
                + "\"images\":[\"http://127.0.0.1/a.jpg\",\"http://127.0.0.1/b.jpg\"],\"comment_lists\":[],\"goddess_lists\":[]}}");
        Host.install();
        // what the launch screen posts before the program's screens open: the SDKs get set up
        EventBus.getDefault().post(new AppInitEvent());
        // User id 100 is what marks a comment as one's own: in the delete test, the comment with
        // uid 100 is the only one whose delete button is used.
        UserInfo user = new UserInfo();
        user.setUserId("100");
        user.setAuthorization("auth");
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
    }

    @Test
    public void movieDetailShowsTheMovieItWasOpenedWith() {
        // A bare Activity is the caller, so the intent that actionStart sends can be captured and
        // used to open the real screen; the id 42 must then travel through that intent to show up
        // as movie_id=42.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoDetailActivity.actionStart(caller, 42);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        Host.run(3000);

        assertTrue(server.requests().toString(), server.requests().toString().contains("/v1/movie/info"));
        assertTrue(server.requests().toString().contains("movie_id=42"));
        // The default answer has comment_num 1, so the count view shows "1".
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_comment_num)).getText().toString());
        RecyclerView comments = activity.findViewById(R.id.rcy_comment);
        assertTrue(comments.getAdapter().getItemCount() >= 2); // header + one comment
        RecyclerView movies = activity.findViewById(R.id.rcy_video);
        assertTrue(movies.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void albumDetailShowsItsAuthorAndCommentCount() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PictureDetailActivity.actionStart(caller, 8);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PictureDetailActivity activity = Robolectric.buildActivity(PictureDetailActivity.class, intent).setup().get();
        Host.run(3000);

        // The album id 8 given to actionStart must reach the request unchanged.
        assertTrue(server.requests().toString(), server.requests().toString().contains("album_id=8"));
        assertEquals("Lily", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_init).getVisibility());
    }

    /**
     * JUnit makes a new test instance for each test, so this is null unless the test stored a
     * controller here.
     */
    private ActivityController<? extends Activity> opened;

    @After
    public void closeScreen() {
        if (opened != null) {
            // Called in lifecycle order: pause, then stop, then destroy.
            opened.pause().stop().destroy();
        }
    }

    /**
     * Wraps the given data in the success envelope, replacing the movie answer before the screen
     * asks for it, then opens movie 42 and stores its controller in opened.
     */
    private VideoDetailActivity openMovie(String data) throws IOException {
        server.answer("/v1/movie/info", "{\"code\":200,\"message\":\"\",\"data\":" + data + "}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoDetailActivity.actionStart(caller, 42);
        ActivityController<VideoDetailActivity> movie =
                Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        opened = movie;
        Host.run(3000);
        return movie.get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void movieCommentsAreLikedUnlikedAndDeletedAndTheAuthorIsFollowed() throws IOException {
        VideoDetailActivity activity = openMovie("{\"title\":\"Night Train\",\"has_try\":1,\"play_status\":1,"
                + "\"comment_num\":2,\"user_id\":7,\"follow_status\":2,\"lists\":[],\"goddess_lists\":[],"
                + "\"comment_lists\":[{\"id\":3,\"uid\":9,\"nickname\":\"Tom\",\"praise_num\":\"2\",\"is_praise\":2},"
                + "{\"id\":4,\"uid\":100,\"nickname\":\"Me\",\"praise_num\":\"0\"}]}");
        // Requests already recorded on the shared server are skipped, so the final sublist holds
        // only the four requests these clicks send.
        int mark = server.requests().size();
        RecyclerView comments = activity.findViewById(R.id.rcy_comment);

        // Child 0 is the header, so child 1 is Tom's comment with praise_num 2; one click sends
        // praise-comment and shows 3, a second sends cancel-praise-comment and shows 2 again.
        comments.getChildAt(1).findViewById(R.id.iv_follow).performClick();
        Host.run(1000);
        assertEquals("3", text(comments.getChildAt(1), R.id.tv_follow_num));
        comments.getChildAt(1).findViewById(R.id.iv_follow).performClick();
        Host.run(1000);
        assertEquals("2", text(comments.getChildAt(1), R.id.tv_follow_num));
        // only one's own comment has the delete button
        assertEquals(View.GONE, comments.getChildAt(1).findViewById(R.id.iv_delete).getVisibility());
        // Child 2 is the comment with uid 100, the saved user's own, so it has a delete button;
        // after the delete, 2 rows remain.
        comments.getChildAt(2).findViewById(R.id.iv_delete).performClick();
        Host.run(1000);
        assertEquals(2, comments.getAdapter().getItemCount()); // header and Tom's comment
        assertEquals("Tom", text(comments.getChildAt(1), R.id.tv_name));

        RecyclerView movies = activity.findViewById(R.id.rcy_video);
        // The first row of the movie list carries the author's follow button; with follow_status
        // 2, the click sends a follow for the answer's user_id 7.
        movies.getChildAt(0).findViewById(R.id.iv_follow).performClick();
        Host.run(1000);

        // The list must match exactly, so an extra, missing or reordered request fails the test.
        assertEquals(List.of("POST /v1/dynamic/praise-comment id=3", "POST /v1/dynamic/cancel-praise-comment id=3",
                "POST /v1/dynamic/delete-comment id=4", "POST /v1/home-page/follow?to_user_id=7"),
                server.requests().subList(mark, server.requests().size()));
    }

    @Test
    public void backInPortraitLeavesTheMovie() throws IOException {
        VideoDetailActivity activity = openMovie("{\"title\":\"Night Train\",\"has_try\":1,\"play_status\":1,"
                + "\"user_id\":7,\"lists\":[],\"comment_lists\":[],\"goddess_lists\":[]}");

        // no goddess to recommend (and not a VIP): no dialog today, back leaves
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        // In portrait the back press finishes the screen without requesting any orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    public void backInLandscapeTurnsToPortraitWithNoRecommendationsLoaded() throws IOException {
        VideoDetailActivity activity = openMovie("{\"title\":\"Night Train\",\"has_try\":1,\"play_status\":1,"
                + "\"user_id\":7,\"lists\":[],\"comment_lists\":[],\"goddess_lists\":[]}");
        // The qualifiers are changed after the screen is set up, so only the back press sees
        // landscape.
        RuntimeEnvironment.setQualifiers("+land");

        activity.onBackPressed();

        assertFalse(activity.isFinishing());
        // In landscape, back keeps the screen open and requests portrait instead.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void lockedMovieShowsItsCoverAndDoesNotPlay() throws IOException {
        // has_try 0 with play_status 2 is the locked case: the cover stays visible and no player
        // view is added to container.
        VideoDetailActivity activity = openMovie("{\"title\":\"Night Train\",\"has_try\":0,\"play_status\":2,"
                + "\"play_url\":\"http://127.0.0.1/none.mp4\",\"user_id\":7,\"lists\":[],\"comment_lists\":[]}");

        assertTrue(activity.findViewById(R.id.rl_cover).isShown());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void albumPreviewsFourPicturesAndTheFifthAsksForVip() throws IOException {
        // Six pictures and play_status 2: the first four are the free preview and the fifth is
        // past it.
        server.answer("/v1/album/info", "{\"code\":200,\"message\":\"\",\"data\":{\"user_nickname\":\"Lily\","
                + "\"image_num\":\"6\",\"user_id\":7,\"play_status\":2,\"comment_lists\":[],\"images\":"
                + "[\"a.jpg\",\"b.jpg\",\"c.jpg\",\"d.jpg\",\"e.jpg\",\"f.jpg\"]}}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PictureDetailActivity.actionStart(caller, 3);
        ActivityController<PictureDetailActivity> album =
                Robolectric.buildActivity(PictureDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        opened = album;
        Host.run(3000);
        // Grid children follow the image order, so child 0 is the first picture and child 4 the
        // fifth.
        ViewGroup grid = album.get().findViewById(R.id.autoGridView);
        TextView index = album.get().findViewById(R.id.tv_current_index);

        // the viewer opens at the position read under the album id's key (both hidden strings, ""):
        // album 3 opens on its fourth picture, still in the free preview
        assertEquals("4", index.getText().toString());
        grid.getChildAt(0).performClick();
        Host.run(500);
        // Choosing the first picture moves the index to 1 and shows no dialog.
        assertEquals("1", index.getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // The fifth picture is past the preview, so the index shows 5 and the dialog with the
        // be_vip view appears.
        grid.getChildAt(4).performClick();
        Host.run(500);
        assertEquals("5", index.getText().toString());
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        assertNotNull(vip.findViewById(R.id.be_vip));
    }
}
