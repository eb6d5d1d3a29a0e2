/*
 * Robolectric tests for the private recommend feed, the VIP movie list and the nearby screen, all
 * run against one stub HTTP server shared by the class. Each test registers an answer per path,
 * hosts a fragment or builds an activity, waits with runUntil until the RecyclerView has laid out
 * enough rows, then checks the recorded request log, the row texts and the next started activity.
 * Each test stores what it hosted in controller so that tearDown can pause, stop and destroy it.
 * In the recommend list, index 0 is a banner header, so feed rows start at index 1.
 */
package com.ixrerel.privatemodule;

import static com.renmerio.livemodule.Feeds.ok;
import static com.renmerio.livemodule.Feeds.requests;
import static com.renmerio.livemodule.Feeds.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerel.privatemodule.business.activity.PictureDetailActivity;
import com.ixrerel.privatemodule.business.activity.VideoDetailActivity;
import com.ixrerel.privatemodule.business.child.recommend.view.RecommendFragment;
import com.ixrerel.privatemodule.business.child.video.MovieVipFragment;
import com.ixrerel.privatemodule.business.nearby.view.NearbyActivity;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.renmerio.livemodule.Feeds;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Host;

/**
 * P2 private recommend feed and P3 VIP movie list: rows from the server, a tap opens the detail by id;
 * a goddess row past the end goes last, an album-less photo row ignores a tap; nearby asks for its
 * permission.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateFeedsTest {

    /**
     * Each test sets this to the host it built. It stays null when a test fails before hosting
     * anything, which is why tearDown checks it.
     */
    private ActivityController<? extends FragmentActivity> controller;

    /**
     * One server is started for the whole class; each test registers its own answers with
     * Feeds.server.answer.
     */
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
        // Runs before every test so that each test starts from the state Feeds.setUp prepares; the
        // assertions on requests().get(0) read this test's first request.
        Feeds.setUp();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns and gives null when
     * nothing was started, so checking two taps in turn takes two calls.
     */
    private Intent nextScreen() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void recommendFeedShowsMoviesAndAlbumsAndOpensEachByItsId() throws Exception {
        // One response covers both row kinds: detail_type 1 carries a movie and detail_type 2 an
        // album.
        Feeds.server.answer("/v1/private/media", ok("{\"media_lists\":["
                + "{\"detail_type\":1,\"user_nickname\":\"Ann\",\"movie\":{\"movie_id\":42,\"title\":\"Night\"}},"
                + "{\"detail_type\":2,\"user_nickname\":\"Bea\",\"album\":{\"album_id\":8,\"title\":\"Shore\","
                + "\"image_num\":6,\"cover_arr\":[\"a.png\"]}}]}"));
        RecommendFragment fragment = new RecommendFragment();
        controller = Feeds.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rcy_content);
        runUntil(() -> list.getChildCount() >= 3); // banner header, movie, album

        assertEquals("GET /v1/private/media?page=1", requests().get(0));
        assertEquals("Night", ((TextView) list.getChildAt(1).findViewById(R.id.tv_des)).getText().toString());
        assertEquals("Shore", ((TextView) list.getChildAt(2).findViewById(R.id.tv_des)).getText().toString());

        // A movie row reacts on rl_item_video and an album row on rl_content. Each tap must open
        // its detail screen with the entry's own id (42 and 8), not the row position.
        list.getChildAt(1).findViewById(R.id.rl_item_video).performClick();
        Intent movie = nextScreen();
        assertEquals(VideoDetailActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals(42, movie.getIntExtra("", 0));
        list.getChildAt(2).findViewById(R.id.rl_content).performClick();
        Intent album = nextScreen();
        assertEquals(PictureDetailActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(8, album.getIntExtra("", 0));
    }

    @Test
    public void goddessRowPlacedPastTheEndOfTheFeedGoesLast() throws Exception {
        // goddess_position 5 lies past a feed that holds one media entry, so the goddess row is
        // appended: header at 0, movie at 1, goddess row at 2.
        Feeds.server.answer("/v1/private/media", ok("{\"goddess_status\":1,\"goddess_position\":5,"
                + "\"goddess_lists\":[{\"user_id\":3,\"nickname\":\"Cleo\"}],\"media_lists\":["
                + "{\"detail_type\":1,\"user_nickname\":\"Ann\",\"movie\":{\"movie_id\":42,\"title\":\"Night\"}}]}"));
        RecommendFragment fragment = new RecommendFragment();
        controller = Feeds.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rcy_content);
        runUntil(() -> list.getChildCount() >= 3); // banner header, movie, goddess row

        assertEquals("Night", ((TextView) list.getChildAt(1).findViewById(R.id.tv_des)).getText().toString());
        assertEquals("Cleo", ((TextView) list.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void photoRowWithoutAlbumIgnoresATapAfterARefresh() throws Exception {
        // The first answer has an album, so row 1 is bound by the album holder that the refreshed
        // row then reuses.
        Feeds.server.answer("/v1/private/media", ok("{\"media_lists\":[{\"detail_type\":2,\"user_nickname\":\"Bea\","
                + "\"album\":{\"album_id\":8,\"title\":\"Shore\",\"cover_arr\":[\"a.png\"]}}]}"));
        RecommendFragment fragment = new RecommendFragment();
        controller = Feeds.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rcy_content);
        runUntil(() -> list.getChildCount() >= 2);

        // the refreshed row has no album; its holder is the album row's
        Feeds.server.answer("/v1/private/media",
                ok("{\"media_lists\":[{\"detail_type\":2,\"user_nickname\":\"Cy\"}]}"));
        // autoRefresh reloads page 1. The wait counts two page-1 requests, the first load and the
        // refresh, before the tap.
        fragment.getView().<YRRefreshLayout>findViewById(R.id.refresh_view).autoRefresh();
        runUntil(() -> requests().stream().filter("GET /v1/private/media?page=1"::equals).count() == 2);
        // Row 1 now shows the entry without an album, so a tap on rl_content must start no screen.
        list.getChildAt(1).findViewById(R.id.rl_content).performClick();

        assertNull(nextScreen());
    }

    @Test
    public void nearbyPermissionDialogAsksForThePermission() throws Exception {
        // The nearby list gets an empty answer so that the screen's list request is served while
        // the test looks only at the permission dialog.
        Feeds.server.answer("/v1/home/nearby-lists", ok("{\"nearby_lists\":[]}"));
        ActivityController<NearbyActivity> nearby = Robolectric.buildActivity(NearbyActivity.class).setup();
        controller = nearby;
        // Gives the screen 500 ms to show its permission dialog before the latest dialog is read.
        Host.run(500);

        // the buttons' texts are hidden strings (""), so the button is gone but keeps its listener
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pos).performClick();
        Host.run(500);

        // Robolectric records a runtime permission request as an activity started for result with
        // ACTION_REQUEST_PERMISSIONS, so this intent shows that the positive button asked for the
        // permission.
        ShadowActivity.IntentForResult asked = shadowOf(nearby.get()).getNextStartedActivityForResult();
        assertNotNull(asked);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.intent.getAction());
    }

    @Test
    public void vipMovieListShowsTheMoviesAndOpensTheTappedOne() throws Exception {
        // The movie list endpoint answers with a bare JSON array, not an object holding a list.
        Feeds.server.answer("/v1/movie/list", ok("[{\"movie_id\":5,\"title\":\"Rain\",\"user_nickname\":\"Ann\"},"
                + "{\"movie_id\":6,\"title\":\"Snow\",\"user_nickname\":\"Bea\"}]"));
        MovieVipFragment fragment = new MovieVipFragment();
        controller = Feeds.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rcy_content);
        runUntil(() -> list.getChildCount() >= 2);

        assertEquals("GET /v1/movie/list?page=1", requests().get(0));
        // Row 1 is the second movie: its title goes into tv_des and its nickname into tv_title.
        assertEquals("Snow", ((TextView) list.getChildAt(1).findViewById(R.id.tv_des)).getText().toString());
        assertEquals("Bea", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // Here the whole row view takes the tap, and it must open movie 6, the id of the tapped
        // entry.
        list.getChildAt(1).performClick();
        Intent movie = nextScreen();
        assertEquals(VideoDetailActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals(6, movie.getIntExtra("", 0));
    }
}
