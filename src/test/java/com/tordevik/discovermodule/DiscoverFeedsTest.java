/*
 * Robolectric tests of the discover module's home tabs, small-video grid and player, dynamic image
 * viewer and the user's own video list. They reuse the live module's Feeds server, hosting and
 * request log. setUp gives the three list endpoints empty answers, so any tab that loads gets a
 * reply; each test overrides the path it checks. Fragments are hosted through Feeds.host, while
 * the viewer and the player are built directly from Intents. Every screen ends up in controller,
 * so tearDown can destroy it.
 */
package com.tordevik.discovermodule;

import static com.renmerio.livemodule.Feeds.ok;
import static com.renmerio.livemodule.Feeds.requests;
import static com.renmerio.livemodule.Feeds.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.mjaa.aajm.R;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.AppTabItemBean;
import com.pelvora.usermanager.model.RecommendVideo;
import com.pelvora.usermanager.model.UserInfo;
import com.renmerio.livemodule.Feeds;
import com.tordevik.discovermodule.discover.child.DynamicListImageShowActivity;
import com.tordevik.discovermodule.discover.child.publish.PublicMyTrendActivity;
import com.tordevik.discovermodule.discover.child.smallvideo.SmallVideoListActivity;
import com.tordevik.discovermodule.discover.child.video.VideoListFragment;
import com.tordevik.discovermodule.discover.child.recommend.RecommendFragment2;
import com.tordevik.discovermodule.home.DiscoverHomeFragment;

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

import testsupport.Host;

/**
 * D1 discover home and publish menu, D2 small-video grid, D3 small-video player's pay and next page, D6
 * dynamic image viewer, D10 my small videos.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedsTest {

    /**
     * Video 101 belongs to another user, Ann. It is free, has 3 praises, and its first like click
     * sends praise. Video 102 belongs to user 7, the user whose list the home tab asks for, and is
     * locked, with the price text "5 coins".
     */
    private static final String VIDEOS = "[{\"video_id\":101,\"user_id\":21,\"nickname\":\"Ann\",\"title\":\"sea\","
            + "\"praise_num\":\"3\",\"is_praise\":2,\"pay_status\":1},"
            + "{\"video_id\":102,\"user_id\":7,\"nickname\":\"Me\",\"title\":\"mine\",\"praise_num\":\"0\",\"pay_status\":2,"
            + "\"price_name\":\"5 coins\"}]";

    /**
     * A wildcard type, because this field holds both hosted fragments' activities and directly
     * built activities.
     */
    private ActivityController<? extends FragmentActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        Feeds.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Feeds.server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Feeds.setUp();
        // Empty defaults, so every tab a test opens gets an answer. Tests override only the feed
        // they check.
        Feeds.server.answer("/v1/small-video/data-list", ok("[]"));
        Feeds.server.answer("/v1/small-video/my-list", ok("[]"));
        Feeds.server.answer("/v1/dynamic/all-lists", ok("[]"));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void goddessGetsHerOwnTabsAndThePublishMenuOpensThePostScreen() throws Exception {
        // The stored user is marked a goddess and saved again before the home fragment reads it.
        UserInfo user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo();
        user.setGoddess(true);
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        // Two server tabs plus the two extra goddess tabs make four pages. select "dynamic" opens
        // index 1.
        AppTabItemBean tab = new Gson().fromJson("{\"select\":\"dynamic\",\"tab_list\":[{\"type\":\"recommend\"},"
                + "{\"type\":\"dynamic\"}]}", AppTabItemBean.class);
        DiscoverHomeFragment fragment = DiscoverHomeFragment.getInstance(tab);
        controller = Feeds.host(fragment);
        // Waits for the loads from the pages the pager created.
        runUntil(() -> requests().size() >= 4);

        ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(requests().contains("GET /v1/small-video/my-list?page=1&user_id=7"));
        assertTrue(requests().contains("GET /v1/dynamic/my-lists?page=1"));

        fragment.getView().findViewById(R.id.iv_publish).performClick();
        // The publish button opens a menu dialog; picking the image entry starts the post screen
        // and closes the menu.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.ll_img_issue).performClick();
        // The start is read from the application's shadow, where the dialog's launch is recorded.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublicMyTrendActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(menu.isShowing());
    }

    @Test
    public void videoGridShowsLockedPricesAndTogglesLikesOnOthersVideosOnly() throws Exception {
        Feeds.server.answer("/v1/small-video/data-list", ok(VIDEOS));
        RecommendFragment2 fragment = new RecommendFragment2();
        controller = Feeds.host(fragment);
        RecyclerView grid = fragment.getView().findViewById(R.id.rv_video_list);
        // The grid fills after layout, so the wait is on rows rather than on calls.
        runUntil(() -> grid.getChildCount() >= 2);
        // After page 1 the answer is switched to empty, so the next page ends the paging.
        Feeds.server.answer("/v1/small-video/data-list", ok("[]"));
        Host.run(500);

        assertEquals("GET /v1/small-video/data-list?page=1", requests().get(0));
        TextView price = grid.getChildAt(1).findViewById(R.id.state);
        assertEquals("5 coins", price.getText().toString());
        assertTrue(price.isShown());
        // The free video hides its price view.
        assertFalse(grid.getChildAt(0).findViewById(R.id.state).isShown());

        // A like moves the count from 3 to 4, and a second click takes it back to 3. Each click
        // waits for its own POST.
        grid.getChildAt(0).findViewById(R.id.ll_like).performClick();
        runUntil(() -> posts().size() == 1);
        assertEquals("4", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_like_num)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.ll_like).performClick();
        runUntil(() -> posts().size() == 2);
        assertEquals("3", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_like_num)).getText().toString());
        // one's own video is not liked
        grid.getChildAt(1).findViewById(R.id.ll_like).performClick();
        // Half a second gives a third POST time to appear before the check that only two were
        // sent.
        Host.run(500);

        assertEquals(java.util.Arrays.asList("POST /v1/small-video/praise id=101", "POST /v1/small-video/un-praise id=101"),
                posts());
    }

    /**
     * Keeps only the POST entries of requests(), in the order they were sent.
     */
    private static java.util.List<String> posts() {
        java.util.List<String> posts = new java.util.ArrayList<>();
        for (String request : requests()) {
            if (request.startsWith("POST")) {
                posts.add(request);
            }
        }
        return posts;
    }

    @Test
    public void videoGridServerErrorShowsTheFailView() throws Exception {
        Feeds.server.answer("/v1/small-video/data-list", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        RecommendFragment2 fragment = new RecommendFragment2();
        controller = Feeds.host(fragment);
        // The fail view is looked up until it exists, because it is null until the failed load
        // shows it.
        runUntil(() -> fragment.getView().findViewById(R.id.tv_data_fail) != null);

        assertEquals("busy", ((TextView) fragment.getView().findViewById(R.id.tv_data_fail)).getText().toString());
    }

    @Test
    public void imageViewerLoadsTheDynamicItIsOpenedFor() throws Exception {
        // The info answer is a one-element array for dynamic 55 with one image.
        Feeds.server.answer("/v1/dynamic/info", "{\"code\":200,\"data\":[{\"dynamic_id\":55,\"user_id\":21,"
                + "\"nickname\":\"Ann\",\"describe\":\"at sea\",\"praise_num\":\"8\",\"images_all\":[\"a.png\"]}]}");
        // A bare activity serves as the launcher, so the router's Intent can be captured rather
        // than started.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        DiscoverRouter.openDynamicListImage(controller.get(), 0, 0, 55);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        // The launcher is destroyed before the viewer is built, so only the viewer is left for
        // tearDown.
        controller.pause().stop().destroy();
        ActivityController<DynamicListImageShowActivity> viewer =
                Robolectric.buildActivity(DynamicListImageShowActivity.class, intent).setup();
        controller = viewer;
        // Exactly one call: the info request for the id the router put in the Intent.
        runUntil(() -> requests().size() == 1);

        assertEquals("GET /v1/dynamic/info?id=55", requests().get(0));
        assertEquals("Ann", ((TextView) viewer.get().findViewById(R.id.name)).getText().toString());
        assertEquals("at sea", ((TextView) viewer.get().findViewById(R.id.self_dec)).getText().toString());
        assertEquals("8", ((TextView) viewer.get().findViewById(R.id.tv_like_num)).getText().toString());
        assertNotNull(viewer.get());
    }

    /**
     * One locked video, priced "5", with a local video url.
     */
    private static final String LOCKED = "[{\"video_id\":101,\"user_id\":21,\"nickname\":\"Ann\",\"pay_status\":2,"
            + "\"price_name\":\"5\",\"praise_num\":\"0\",\"video\":\"http://127.0.0.1/v.mp4\"}]";

    /** The player with the list its route's builder holds (under the shared key "": the route itself is one). */
    private SmallVideoListActivity openPlayer() {
        return openPlayer(LOCKED);
    }

    private SmallVideoListActivity openPlayer(String videos) {
        // The videos are parsed into an ArrayList, so the extra is carried as a Serializable.
        java.util.ArrayList<RecommendVideo> list = new Gson().fromJson(videos,
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<RecommendVideo>>() { }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmallVideoListActivity.class).putExtra("", list);
        ActivityController<SmallVideoListActivity> player = Robolectric.buildActivity(SmallVideoListActivity.class, intent).setup();
        controller = player;
        // Half a second lets the player bind its first page, and lets the pay dialog of a locked
        // video appear.
        Host.run(500);
        return player.get();
    }

    @Test
    public void lockedSmallVideoIsPaidForAndPlays() throws Exception {
        Feeds.server.answer("/v1/small-video/pay", ok("{}"));
        SmallVideoListActivity player = openPlayer();
        android.view.View lock = player.findViewById(R.id.small_videoitem_lock);
        // A locked video shows its lock, and the pay dialog comes up at once without a tap.
        assertTrue(lock.isShown());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());

        // Confirming the dialog sends the pay call with the video's id.
        pay.findViewById(R.id.iv_ok).performClick();
        runUntil(() -> requests().size() == 1);

        assertEquals("POST /v1/small-video/pay video_id=101", requests().get(0));
        // After a successful pay the lock hides and the video area shows.
        assertFalse(lock.isShown());
        assertTrue(player.findViewById(R.id.video_view_parent).isShown());
    }

    @Test
    public void smallVideoPayWithTooLowABalanceAsksForTheRechargeRouteAndStaysLocked() throws Exception {
        // A non-200 code with a message is the failing pay answer.
        Feeds.server.answer("/v1/small-video/pay", "{\"code\":1001,\"message\":\"not enough\",\"data\":null}");
        SmallVideoListActivity player = openPlayer();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_ok).performClick();
        runUntil(() -> requests().size() == 1);

        // A failed pay leaves the lock in place.
        assertTrue(player.findViewById(R.id.small_videoitem_lock).isShown());
        // the recharge page's route is a hidden string: an Intent of the empty action goes out
        Intent recharge = shadowOf(player).getNextStartedActivity();
        assertEquals("", recharge.getAction());
    }

    @Test
    public void smallVideoPlayerSwipedPastItsLastVideoAddsTheNextPageOnce() throws Exception {
        // The next page holds one more video, 102.
        Feeds.server.answer("/v1/small-video/data-list", ok("[{\"video_id\":102,\"user_id\":22,\"nickname\":\"Bo\","
                + "\"pay_status\":1,\"praise_num\":\"0\"}]"));
        SmallVideoListActivity player = openPlayer("[{\"video_id\":101,\"user_id\":21,\"nickname\":\"Ann\",\"pay_status\":1,"
                + "\"praise_num\":\"0\"}]");
        RecyclerView pages = player.findViewById(R.id.rv_video_list);
        // Scrolling by the list's own height moves past its only video, which asks for more. The
        // call is page 1, because the videos the player opened with came in the Intent.
        pages.scrollBy(0, pages.getHeight());
        runUntil(() -> requests().size() == 1);

        assertEquals("GET /v1/small-video/data-list?page=1", requests().get(0));
        java.util.List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) pages.getAdapter()).getData();
        // The new video is added once, after the one the player opened with.
        assertEquals(2, shown.size());
        assertEquals(102, ((RecommendVideo) shown.get(1)).getVideo_id());
        assertEquals(3, pages.getAdapter().getItemCount()); // the two videos and the load-more row
    }

    @Test
    public void mySmallVideoIsDeletedAfterTheConfirm() throws Exception {
        // The user's own list gets the two videos, then an empty page so the paging stops.
        Feeds.server.answer("/v1/small-video/my-list", ok(VIDEOS));
        VideoListFragment fragment = new VideoListFragment();
        controller = Feeds.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_video_list);
        runUntil(() -> list.getChildCount() >= 2);
        Feeds.server.answer("/v1/small-video/my-list", ok("[]"));
        Host.run(500);
        int before = requests().size();
        // rows is read again after the delete, so the count check relies on the adapter removing
        // from this same list.
        java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int shown = rows.size();

        // On this list, the lock view's click asks for a delete confirm.
        list.getChildAt(0).findViewById(R.id.small_videoitem_lock).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Host.run(300);
        // Nothing is sent while the confirm is open.
        assertEquals(before, requests().size());
        confirm.findViewById(R.id.btn_dialog_pos).performClick();
        // Waits for the delete call with the first row's id, 101.
        runUntil(() -> requests().contains("POST /v1/small-video/del video_id=101"));

        // The row is removed, and video 102, "mine", moves up to row 0.
        assertEquals(shown - 1, rows.size());
        assertEquals("mine", ((TextView) list.getChildAt(0).findViewById(R.id.video_title)).getText().toString());
    }
}
