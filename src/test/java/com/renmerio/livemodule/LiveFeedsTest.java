/*
 * Robolectric tests that drive the live module's recommend list, new-anchor list, appended live
 * list and live tab host against the local API server that Feeds starts. Each test scripts an
 * answer per path, hosts one fragment through Feeds.host, and waits with runUntil until enough
 * calls are logged. It then checks the views and the request log, where each entry reads as
 * "METHOD path?query". The server lives for the whole class, Feeds.setUp runs before each test,
 * and the controller field holds the hosted screen so tearDown can destroy it.
 */
package com.renmerio.livemodule;

import static com.renmerio.livemodule.Feeds.ok;
import static com.renmerio.livemodule.Feeds.requests;
import static com.renmerio.livemodule.Feeds.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.mjaa.aajm.R;
import com.pelvora.usermanager.model.AppTabItemBean;
import com.renmerio.livemodule.livelist.ui.LiveListFragment;
import com.renmerio.livemodule.newuserlist.NewUserListFragment;
import com.renmerio.livemodule.recommend.ui.LiveRecommendFragment;
import com.renmerio.livemodule.ui.live.LiveFragment;
import com.renmerio.livemodule.widget.GuideDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Host;

import android.os.Bundle;

/** L1 live tab host, L2 live recommend, L3 new-anchor and appended live lists. */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedsTest {

    /**
     * Two rooms used as a list payload. Their order matters: tests read Ann from row 0 and Bea
     * from row 1.
     */
    private static final String ROOMS = "[{\"nickname\":\"Ann\",\"record_id\":11,\"online_num\":\"5\"},"
            + "{\"nickname\":\"Bea\",\"record_id\":12,\"online_num\":\"6\"}]";

    /**
     * Only the last hosted screen is kept. A test that hosts a second screen destroys the first
     * itself before reassigning this field, so tearDown never leaves two screens alive.
     */
    private ActivityController<FragmentActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class; answers set by one test stay until a later
        // test overrides that path.
        Feeds.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Feeds.server.stop();
    }

    @Before
    public void setUp() {
        // Each test reads requests().get(0) as its own first call, so this per-test setup must run
        // before any screen is hosted.
        Feeds.setUp();
    }

    @After
    public void tearDown() {
        // The field is null when a test fails before hosting anything. The pause, stop, destroy
        // chain follows the lifecycle order that ActivityController requires.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void recommendShowsRoomsBannerAndListWithTheGuideOnlyOnce() throws Exception {
        // The main page has one recommend room, one banner and the two ROOMS. The test therefore
        // expects four content rows before the load-more row.
        Feeds.server.answer("/v1/live/recommend-main", ok("{\"recommend\":[{\"nickname\":\"Top\",\"record_id\":9}],"
                + "\"banner\":[{\"images\":\"b.png\",\"jump_type\":1}],\"list\":" + ROOMS + "}"));
        // An empty bottom page ends the paging, so the request count settles at two.
        Feeds.server.answer("/v1/live/recommend-bottom-more", ok("{\"list\":[]}"));
        LiveRecommendFragment fragment = new LiveRecommendFragment();
        controller = Feeds.host(fragment);
        // Waits for both calls: page 1 of the main feed, then page 2 from the bottom feed.
        runUntil(() -> requests().size() >= 2);

        assertEquals("GET /v1/live/recommend-main?page=1", requests().get(0));
        // the list filled the screen's rows, so the next page was asked for at once
        assertEquals("GET /v1/live/recommend-bottom-more?page=2", requests().get(1));
        RecyclerView list = fragment.getView().findViewById(R.id.rv_recommend);
        assertEquals("Top", ((TextView) list.getChildAt(0).findViewById(R.id.tv_anchor)).getText().toString());
        assertEquals(4, list.getAdapter().getItemCount() - 1); // Top, banner row, Ann, Bea + load-more row
        // The guide dialog comes up on the first load, and the preference records that it was
        // shown.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideDialog && guide.isShowing());
        assertTrue(LiveListPrefs.isGuideShown(controller.get()));

        // The guide is dismissed, then a second recommend fragment is added to the same activity.
        // It sends its own two calls, so the count reaches four. The latest dialog being the same
        // instance proves no new guide was built once the preference was set.
        guide.dismiss();
        LiveRecommendFragment again = new LiveRecommendFragment();
        // commitNow builds the fragment's view synchronously, so its loads start before runUntil
        // polls.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        runUntil(() -> requests().size() >= 4);
        assertSame(guide, ShadowDialog.getLatestDialog());
    }

    @Test
    public void recommendServerErrorShowsTheFailViewAndRetryAsksAgain() throws Exception {
        // Written out in full rather than through ok, so that the error code and the message
        // "busy" reach the screen.
        Feeds.server.answer("/v1/live/recommend-main", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        LiveRecommendFragment fragment = new LiveRecommendFragment();
        controller = Feeds.host(fragment);
        // Exactly one call: a failed main page does not go on to ask for the bottom feed.
        runUntil(() -> requests().size() == 1);

        TextView fail = fragment.getView().findViewById(R.id.tv_data_fail);
        assertEquals("busy", fail.getText().toString());
        assertTrue(fail.isShown());
        // The answer is switched before the retry, so the second call gets an empty success.
        Feeds.server.answer("/v1/live/recommend-main", ok("{}"));
        fragment.getView().findViewById(R.id.tv_data_fail_retry).performClick();
        runUntil(() -> requests().size() == 2);

        // an answer with no recommend, banner or list shows the empty view
        assertTrue(fragment.getView().findViewById(R.id.tv_data_empty).isShown());
        // A successful reload hides the fail view that the first call showed.
        assertFalse(fail.isShown());
    }

    @Test
    public void recommendAutoplayPlayerGoesWithItsScreenAndANewScreenPlaysInItsOwn() throws Exception {
        // The recommend room carries a stream url, which is what gives its row a player.
        Feeds.server.answer("/v1/live/recommend-main", ok("{\"recommend\":[{\"nickname\":\"Top\",\"record_id\":9,"
                + "\"url\":\"rtmp://pull/9\"}]}"));
        Feeds.server.answer("/v1/live/recommend-bottom-more", ok("{\"list\":[]}"));
        controller = Feeds.host(new LiveRecommendFragment());
        runUntil(() -> requests().size() >= 1);
        FragmentActivity first = controller.get();
        assertSame(first, playerIn(first).getContext());
        // The first screen is destroyed before a second is hosted, so the second player cannot be
        // left over from it.
        controller.pause().stop().destroy();

        // the list opened again on another screen autoplays its first row in a player of that screen
        int asked = requests().size();
        controller = Feeds.host(new LiveRecommendFragment());
        runUntil(() -> requests().size() > asked);
        assertSame(controller.get(), playerIn(controller.get()).getContext());
    }

    /** The player view the recommend list's first row plays its room in. */
    private static View playerIn(FragmentActivity screen) {
        // Row 0 must already be bound. Its video container must be visible, and its first child is
        // taken as the player view.
        RecyclerView list = screen.findViewById(R.id.rv_recommend);
        ViewGroup video = list.getChildAt(0).findViewById(R.id.video_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        return video.getChildAt(0);
    }

    @Test
    public void newAnchorsListPagesUntilAnEmptyPage() throws Exception {
        // The rooms go straight in as data with code 200, not through ok.
        Feeds.server.answer("/v1/live/new-list", "{\"code\":200,\"data\":" + ROOMS + "}");
        NewUserListFragment fragment = new NewUserListFragment();
        controller = Feeds.host(fragment);
        // Two rooms still count as a full page, so page 2 is asked for while the answer is still
        // ROOMS. Switching to an empty page afterwards and running the host for a second lets the
        // paging stop there.
        runUntil(() -> requests().size() >= 2);
        Feeds.server.answer("/v1/live/new-list", "{\"code\":200,\"data\":[]}");
        Host.run(1000);

        assertEquals("GET /v1/live/new-list?page=1", requests().get(0));
        assertEquals("GET /v1/live/new-list?page=2", requests().get(1));
        RecyclerView list = fragment.getView().findViewById(R.id.rv_user_list);
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.tv_anchor)).getText().toString());
    }

    @Test
    public void appendedTabAsksForItsOwnPid() throws Exception {
        Feeds.server.answer("/v1/live/data-list", "{\"code\":200,\"data\":" + ROOMS + "}");
        // The factory's second argument, "55", comes back as the pid query parameter.
        LiveListFragment fragment = (LiveListFragment) LiveListFragment.getFragment(2, "55");
        controller = Feeds.host(fragment);
        runUntil(() -> requests().size() >= 1);
        Feeds.server.answer("/v1/live/data-list", "{\"code\":200,\"data\":[]}");
        Host.run(1000);

        assertEquals("GET /v1/live/data-list?page=1&pid=55", requests().get(0));
        RecyclerView list = fragment.getView().findViewById(R.id.rv_user_list);
        // Row 1 holds the second room, Bea.
        assertEquals("Bea", ((TextView) list.getChildAt(1).findViewById(R.id.tv_anchor)).getText().toString());
    }

    @Test
    public void liveTabBuildsThePagesTheServerListsAndOpensOnTheSelectedOne() throws Exception {
        // Two server tabs plus one appended tab give three pages. select "new" picks index 1 in
        // tab_list.
        AppTabItemBean tab = new Gson().fromJson("{\"select\":\"new\",\"tab_list\":[{\"type\":\"recommend\"},{\"type\":\"new\"}],"
                + "\"tab_list_append\":[{\"id\":\"55\",\"title\":\"Dance\",\"show_style\":1}]}", AppTabItemBean.class);
        // Page 0 is the recommend list. Its empty answer lets that page finish loading without
        // rows.
        Feeds.server.answer("/v1/live/recommend-main", ok("{}"));
        LiveFragment fragment = new LiveFragment();
        Bundle args = new Bundle();
        args.putSerializable(LiveFragment.ARG_TAB_ITEM, tab);
        fragment.setArguments(args);
        controller = Feeds.host(fragment);
        // With the pager on index 1 and ViewPager's default offscreen limit of one, pages 0, 1 and
        // 2 are all created. That is why both the new-list and the data-list calls appear.
        Host.run(1000);

        ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(requests().contains("GET /v1/live/new-list?page=1"));
        assertTrue(requests().contains("GET /v1/live/data-list?page=1&pid=55"));
        // not a goddess, never recharged: the recharge badge shows
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.iv_floating_window).getVisibility());
    }
}
