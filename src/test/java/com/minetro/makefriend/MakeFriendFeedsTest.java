/*
 * Robolectric tests for the make-friend home and its child lists, the heart-select cards and quick
 * match, all run against a stub server that is started once per class. Each test registers answers
 * by path, hosts a fragment or builds an activity, and waits with runUntil on the request log or
 * on laid-out rows. It then checks tabs, rows, visibility, toasts and player state. setUp gives
 * the four home list endpoints empty answers, and a test overrides only the paths it needs.
 * Several tests re-register a path partway through so that the next request for it gets a new
 * body, which lets one test walk through several screen states in order.
 */
package com.minetro.makefriend;

import static com.renmerio.livemodule.Feeds.ok;
import static com.renmerio.livemodule.Feeds.requests;
import static com.renmerio.livemodule.Feeds.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvidor.player.player.SuperPlayerView;
import com.google.gson.Gson;
import com.minetro.makefriend.business.heart.view.HeartSelectActivity;
import com.minetro.makefriend.business.home.MakeFriendIndexFragment;
import com.minetro.makefriend.business.home.child.append.AppendFragment;
import com.minetro.makefriend.business.home.child.newuser.NewUserFragment;
import com.minetro.makefriend.business.home.child.recommend.view.RecommendFragment;
import com.minetro.makefriend.business.quickmatch.QuickMatchActivity;
import com.mjaa.aajm.R;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.AppTabItemBean;
import com.pelvora.usermanager.model.UserInfo;
import com.renmerio.livemodule.Feeds;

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
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/**
 * M1 make-friend home, M2 recommended users, M3 new users, M4 appended tabs (video paused with the home),
 * M6 heart select, M7 quick match.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeFriendFeedsTest {

    /**
     * Two users shared by the list tests. Most row checks read the second one at index 1, which
     * shows that more than the first row was bound.
     */
    private static final String USERS = "{\"lists\":[{\"user_id\":21,\"nickname\":\"Ann\",\"per_sign\":\"hi\"},"
            + "{\"user_id\":22,\"nickname\":\"Bea\",\"per_sign\":\"yo\"}]}";

    /**
     * Set by each test to the host it built, so that tearDown can end that lifecycle. It stays
     * null when a test fails before hosting anything.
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
        // every list answers (an answer without data reaches the presenters as null)
        Feeds.server.answer("/v1/home/focus-lists", ok("{\"focus_lists\":[]}"));
        Feeds.server.answer("/v1/home/recommend-lists", ok("{\"lists\":[]}"));
        Feeds.server.answer("/v1/home/new-lists", ok("{\"lists\":[]}"));
        // The appended-tab endpoint is included because home tests that declare tab_list_append
        // also create tabs that load it.
        Feeds.server.answer("/v1/simple-position/data-list", ok("{\"lists\":[]}"));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void homeBuildsTheServerTabsAndANonVipTapOnTheMiZuBadgeHidesIt() throws Exception {
        // tab_list gives two built-in tabs and tab_list_append gives one more, so the pager holds
        // 3 pages. select "new" picks the second built-in tab, index 1.
        AppTabItemBean tab = new Gson().fromJson("{\"select\":\"new\",\"tab_list\":[{\"type\":\"recommend\"},{\"type\":\"new\"}],"
                + "\"tab_list_append\":[{\"id\":\"9\",\"title\":\"Near\",\"show_style\":1}]}", AppTabItemBean.class);
        MakeFriendIndexFragment fragment = MakeFriendIndexFragment.getInstance(tab);
        controller = Feeds.host(fragment);
        // Waits until at least four requests are logged, then checks that the new tab and the
        // appended tab with pid 9 both loaded their first page.
        runUntil(() -> requests().size() >= 4);

        ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(requests().contains("GET /v1/home/new-lists?page=1"));
        assertTrue(requests().contains("GET /v1/simple-position/data-list?page=1&pid=9"));
        assertTrue(fragment.getView().findViewById(R.id.iv_floating_window).isShown());
        View tip = fragment.getView().findViewById(R.id.iv_mizu_tip);
        assertTrue(tip.isShown());

        // not a MiZu VIP: the badge leads to the (routed) VIP page and goes away; nothing is claimed
        tip.performClick();
        Host.run(500);
        assertFalse(tip.isShown());
        // A non-VIP tap must not post the daily claim; miZuVipClaimsTheDailyGiftFromTheBadge
        // checks the opposite case.
        assertFalse(requests().contains("POST /v1/task/rice-sign"));
    }

    @Test
    public void focusTabRecommendsAnchorsWhenNobodyIsFollowedAndFollowsThemAll() throws Exception {
        // Empty follow and dynamic lists with two recommended anchors put the focus tab into its
        // nobody-followed state, which shows the anchors and the follow-all button.
        Feeds.server.answer("/v1/follow/main", ok("{\"follow_lists\":[],\"dynamic_list\":[],\"recommand_list\":["
                + "{\"user_id\":\"21\",\"nickname\":\"Ann\"},{\"user_id\":\"22\",\"nickname\":\"Bea\"}]}"));
        // The follow POST gets a bare success envelope with code 200 and no data.
        Feeds.server.answer("/v1/home-page/follow", "{\"code\":200,\"message\":\"\"}");
        AppTabItemBean tab = new Gson().fromJson("{\"select\":\"focus\",\"tab_list\":[{\"type\":\"recommend\"},"
                + "{\"type\":\"focus\"}]}", AppTabItemBean.class);
        MakeFriendIndexFragment index = MakeFriendIndexFragment.getInstance(tab);
        controller = Feeds.host(index);
        // iv_follow exists only once the focus page has been created and loaded, so this wait
        // covers both steps.
        runUntil(() -> index.getView().findViewById(R.id.iv_follow) != null);

        ViewPager pager = index.getView().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(requests().contains("GET /v1/follow/main"));
        RecyclerView anchors = index.getView().findViewById(R.id.rcv_recommend);
        // Row 1 of the anchor list is the second recommended user.
        assertEquals("Bea", ((TextView) anchors.getChildAt(1).findViewById(R.id.tv_anchor)).getText().toString());

        index.getView().findViewById(R.id.iv_follow).performClick();
        // After the follow-all tap, the focus tab asks for its main list again. Waiting for that
        // second GET ensures the POST before it has been logged.
        runUntil(() -> requests().stream().filter(r -> r.startsWith("GET /v1/follow/main")).count() == 2);
        // Both ids travel in one POST as repeated to_user_id[] fields, with the brackets
        // URL-encoded as %5B%5D.
        assertTrue(requests().contains("POST /v1/home-page/follow to_user_id%5B%5D=21&to_user_id%5B%5D=22"));
    }

    @Test
    public void recommendListGetsTheBannerRowAfterTheUsers() throws Exception {
        // One focus banner plus two users, which gives three adapter items.
        Feeds.server.answer("/v1/home/focus-lists", ok("{\"focus_lists\":[{\"images\":\"b.png\",\"jump_type\":1}]}"));
        Feeds.server.answer("/v1/home/recommend-lists", ok(USERS));
        RecommendFragment fragment = new RecommendFragment();
        controller = Feeds.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_user_list);
        // The wait counts adapter items, not laid-out children: two users plus the banner row.
        runUntil(() -> list.getAdapter().getItemCount() >= 3);

        // The banners are requested first, and the users are requested after them as page 1.
        assertEquals("GET /v1/home/focus-lists", requests().get(0));
        assertEquals("GET /v1/home/recommend-lists?page=1", requests().get(1));
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // fewer than 6 users: the banner row goes last
        assertEquals(1, list.getAdapter().getItemViewType(2));
    }

    @Test
    public void newUsersShowFailThenEmptyThenTheListOnPull() throws Exception {
        // A code 500 envelope with a message makes the fragment show its fail view carrying that
        // message.
        Feeds.server.answer("/v1/home/new-lists", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        NewUserFragment fragment = new NewUserFragment();
        controller = Feeds.host(fragment);
        runUntil(() -> fragment.getView().findViewById(R.id.tv_data_fail) != null);

        TextView fail = fragment.getView().findViewById(R.id.tv_data_fail);
        assertEquals("busy", fail.getText().toString());
        // The next answer is an empty list, so the retry must lead to the empty view.
        Feeds.server.answer("/v1/home/new-lists", ok("{\"lists\":[]}"));
        fragment.getView().findViewById(R.id.tv_data_fail_retry).performClick();
        // Two requests: the failed first load and the retry.
        runUntil(() -> requests().size() == 2);
        assertTrue(fragment.getView().findViewById(R.id.tv_data_empty).isShown());

        Feeds.server.answer("/v1/home/new-lists", ok(USERS));
        // Pull to refresh fetches again, now with two users, and the list replaces the empty view.
        fragment.getView().<com.quanevia.uikit.loading.YRRefreshLayout>findViewById(R.id.refresh_view).autoRefresh();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_user_list);
        runUntil(() -> list.getChildCount() > 0);
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void appendedTabAsksForItsPidButAlwaysUsesTheCardList() throws Exception {
        Feeds.server.answer("/v1/simple-position/data-list", ok(USERS));
        // The arguments are style 2 and pid 9; the pid appears as a query parameter of the
        // request.
        AppendFragment fragment = (AppendFragment) AppendFragment.getFragment(2, "9");
        controller = Feeds.host(fragment);
        runUntil(() -> requests().size() >= 1);
        // Later requests get an empty list, so the rows checked below come from the first answer
        // alone.
        Feeds.server.answer("/v1/simple-position/data-list", ok("{\"lists\":[]}"));
        Host.run(1500);

        assertEquals("GET /v1/simple-position/data-list?page=1&pid=9", requests().get(0));
        RecyclerView list = fragment.getView().findViewById(R.id.rv_user_list);
        // style 2 asks for the grid, but its key is the pid's key: the style reads as 1
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Bea", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void leavingTheHomePausesTheAppendedTabsVideo() throws Exception {
        // One user with a call_video URL gives the first row of the appended tab a player to
        // start.
        Feeds.server.answer("/v1/simple-position/data-list", ok("{\"lists\":[{\"user_id\":21,\"nickname\":\"Ann\","
                + "\"call_video\":\"http://127.0.0.1/ann.mp4\"}]}"));
        MakeFriendIndexFragment index = MakeFriendIndexFragment.getInstance(new Gson().fromJson("{\"tab_list\":"
                + "[{\"type\":\"new\"}],\"tab_list_append\":[{\"id\":\"9\",\"title\":\"Near\"}]}",
                AppTabItemBean.class));
        controller = Feeds.host(index);
        runUntil(() -> requests().contains("GET /v1/simple-position/data-list?page=1&pid=9"));

        // the user goes to the appended tab: its first user's video plays
        index.getView().<ViewPager>findViewById(R.id.view_pager).setCurrentItem(1);
        Host.run(500);
        // Child fragment 1 is the appended tab, placed after the single built-in new tab.
        View append = index.getChildFragmentManager().getFragments().get(1).getView();
        ViewGroup video = ((RecyclerView) append.findViewById(R.id.rv_user_list)).getChildAt(0)
                .findViewById(R.id.video_view_parent);
        // The player is the first child of the row's video container.
        SuperPlayerView player = (SuperPlayerView) video.getChildAt(0);
        assertEquals(SuperPlayerView.PLAYSTATE_PLAY, player.getPlayState());

        // Pausing only the hosting activity must reach the appended tab and pause its player.
        controller.pause();

        assertEquals(SuperPlayerView.PLAYSTATE_PAUSE, player.getPlayState());
    }

    @Test
    public void quickMatchShowsTheMatchedGoddessAfterTheAnimation() throws Exception {
        // A matched user with id, nickname, city, age and tags, which the result view shows.
        Feeds.server.answer("/v1/home/do-match", ok("{\"id\":31,\"nickname\":\"Cleo\",\"city\":\"Hz\",\"age\":\"22\","
                + "\"tags\":[\"a\"]}"));
        ActivityController<QuickMatchActivity> match = Robolectric.buildActivity(QuickMatchActivity.class).setup();
        controller = match;
        QuickMatchActivity activity = match.get();
        // Nothing is requested during setup; the match request follows later.
        assertEquals(0, requests().size());

        runUntil(() -> requests().size() == 1);
        // 2000 ms lets the matching animation finish, so the result views are shown when they are
        // checked.
        Host.run(2000);

        assertEquals("GET /v1/home/do-match", requests().get(0));
        TextView name = activity.findViewById(R.id.tv_godness_nickname);
        assertEquals("Cleo", name.getText().toString());
        assertTrue(name.isShown());
        assertTrue(activity.findViewById(R.id.im_btn_again).isShown());
    }

    @Test
    public void quickMatchServerErrorIsToasted() throws Exception {
        // Code 402 with a message is an error envelope, and its message must be shown as a toast.
        Feeds.server.answer("/v1/home/do-match", "{\"code\":402,\"message\":\"no goddess free\",\"data\":null}");
        controller = Robolectric.buildActivity(QuickMatchActivity.class).setup();
        runUntil(() -> requests().size() == 1);

        assertEquals("no goddess free", ShadowToast.getTextOfLatestToast());
        // the retry branches compare the code with hidden strings: the retry button never shows
        assertFalse(controller.get().findViewById(R.id.im_btn_again_error).isShown());
    }

    @Test
    public void miZuVipClaimsTheDailyGiftFromTheBadge() throws Exception {
        // Marks the stored user as a VIP through setMiZuVip and saves it before the home is built,
        // so the badge tap takes the claim path.
        UserInfo user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo();
        user.setMiZuVip(true);
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        MakeFriendIndexFragment fragment = MakeFriendIndexFragment.getInstance(
                new Gson().fromJson("{\"tab_list\":[{\"type\":\"new\"}]}", AppTabItemBean.class));
        controller = Feeds.host(fragment);
        runUntil(() -> requests().size() >= 1);
        View tip = fragment.getView().findViewById(R.id.iv_mizu_tip);
        assertTrue(tip.isShown());

        tip.performClick();
        // The claim is a POST to /v1/task/rice-sign, and the badge hides after it.
        runUntil(() -> requests().contains("POST /v1/task/rice-sign"));

        assertFalse(tip.isShown());
    }

    @Test
    public void heartSelectShowsTheCardItIsGiven() throws Exception {
        // One card with a nickname and a signature.
        Feeds.server.answer("/v1/simple-position/pick-list", ok("{\"lists\":[{\"user_id\":31,\"nickname\":\"Cleo\","
                + "\"per_sign\":\"hello\"}]}"));
        ActivityController<HeartSelectActivity> heart = Robolectric.buildActivity(HeartSelectActivity.class).setup();
        controller = heart;
        RecyclerView cards = heart.get().findViewById(R.id.rv_card_list);
        runUntil(() -> cards.getChildCount() == 1);

        // The pick list is requested with pid 1 and no page parameter.
        assertEquals("GET /v1/simple-position/pick-list?pid=1", requests().get(0));
        assertEquals("Cleo", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("hello", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_des)).getText().toString());
        // The initial loading view hides once the cards arrive.
        assertFalse(heart.get().findViewById(R.id.loading_init).isShown());
    }

    @Test
    public void heartSelectErrorShowsTheRetryViewThatAsksAgain() throws Exception {
        // A code 500 envelope makes the screen show its fail view with the message.
        Feeds.server.answer("/v1/simple-position/pick-list", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        ActivityController<HeartSelectActivity> heart = Robolectric.buildActivity(HeartSelectActivity.class).setup();
        controller = heart;
        runUntil(() -> heart.get().findViewById(R.id.tv_data_fail) != null);

        TextView fail = heart.get().findViewById(R.id.tv_data_fail);
        assertEquals("busy", fail.getText().toString());
        assertTrue(fail.isShown());
        heart.get().findViewById(R.id.tv_data_fail_retry).performClick();
        runUntil(() -> requests().size() == 2);
        // The retry repeats the same pid-1 request.
        assertEquals("GET /v1/simple-position/pick-list?pid=1", requests().get(1));
    }
}
