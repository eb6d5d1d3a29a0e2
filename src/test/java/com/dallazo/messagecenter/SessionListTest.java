/*
 * Drives the Messages page inside a bare FragmentActivity under Robolectric. It checks which
 * sub-tab fragments the page's pager holds for each login, then exercises each list: chats pushed
 * through the IM helper's recent-contact observer, the nearby list's empty, failed and retried
 * loads, secret-chat rows and the remark editor, and the gentry and game lists with their
 * auto-call switch. Each test logs in first, stubs the endpoints it needs on the shared server,
 * then calls openPage, which builds a fresh host screen and closes any earlier one. Checks that
 * depend on a load wait with runUntil on the recorded requests, then call Host.run before
 * asserting.
 */
package com.dallazo.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallazo.messagecenter.business.SessionListFragment;
import com.dallazo.messagecenter.business.gentry.GameListFragment;
import com.dallazo.messagecenter.business.gentry.GentryListFragment;
import com.dallazo.messagecenter.business.interaction.view.InteractionMessagesActivity;
import com.dallazo.messagecenter.business.message.view.MsgCenterFragment;
import com.dallazo.messagecenter.business.nearby.NearByFragment;
import com.dallazo.messagecenter.business.secret.EditRemarkActivity;
import com.dallazo.messagecenter.business.secret.SecretListFragment;
import com.dallazo.messagecenter.im.IMMessageHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.Host;

/**
 * The Messages page (SessionListFragment, as MainTabManager.showMessage adds it) and the lists on
 * its sub-tabs: conversations (MsgCenterFragment, chats handed to the app's recent-contact
 * observer), nearby, secret chats, gentry/game.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionListTest extends MsgTestBase {

    /**
     * Two secret-chat rows for the secret tab. Only uid 8 carries a last_login_time, which the
     * secret test expects as the second row's tv_content text. The same uid 8 is the value
     * expected in the remark editor's intent.
     */
    private static final String SECRET_ROWS = "{\"list\":["
            + "{\"uid\":7,\"yunxin_accid\":\"yx7\",\"nickname\":\"Lily\",\"user_grade\":3,\"online_status\":3},"
            + "{\"uid\":8,\"yunxin_accid\":\"yx8\",\"nickname\":\"Mia\",\"user_grade\":12,\"online_status\":2,"
            + "\"last_login_time\":\"5m\"}]}";

    /**
     * Controller of the current host screen. Each openPage replaces it and closeScreen tears it
     * down, so at most one host is alive at a time.
     */
    private ActivityController<FragmentActivity> screen;
    private FragmentActivity host;
    /**
     * The Messages page fragment in the current host. pager, tabs and shown all read through its
     * view, so they work only after openPage.
     */
    private SessionListFragment page;

    /**
     * Runs after each test and also at the start of openPage. The null check covers a test that
     * fails before any page was opened.
     */
    @After
    public void closeScreen() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    /** Adds the Messages page to a screen the way the main tab manager shows it, on the given sub-tab. */
    private void openPage(String subTab) throws Exception {
        // Adds the empty default only when no nearby answer file exists yet. An answer set before
        // openPage, such as the 500 in the server-error test, is therefore kept instead of being
        // overwritten.
        if (!new java.io.File(server.dataDir(), "v1/home/nearby-lists.json").isFile()) {
            // (the nearby tab is built beside the first one; a data-less answer would crash it, see report)
            server.answer("/v1/home/nearby-lists", ok("{\"nearby_lists\":[]}"));
        }
        // Destroys the previous host first, so tests that open the page twice (after a new login,
        // or in tapAutoCallWhileOn) start from a new activity.
        closeScreen();
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = screen.get();
        page = new SessionListFragment();
        // commitNow adds the fragment synchronously, so its view and pager exist before
        // updateSubTab runs on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "message").commitNow();
        // Selects the sub-tab by name after the tabs are built. A name the user has no tab for
        // leaves the current item where it is, as the nearby test checks with "gentry".
        page.updateSubTab(subTab);
        Host.run(500);
    }

    /**
     * Looked up again from the page's view on each call, so after a reopen it returns the new
     * screen's pager.
     */
    private ViewPager pager() {
        return page.getView().findViewById(R.id.view_pager);
    }

    /**
     * Lists the fragment class of each pager item in pager order. Tests compare this list with the
     * tab set expected for each login.
     */
    private List<Class<?>> tabs() {
        List<Class<?>> tabs = new ArrayList<>();
        for (int i = 0; i < pager().getAdapter().getCount(); i++) {
            tabs.add(((com.mivatia.base.widget.YRViewPagerAdapter) pager().getAdapter()).getItem(i).getClass());
        }
        return tabs;
    }

    /**
     * Returns the fragment at the pager's current item and fails the test when it is not of the
     * expected class. A wrong sub-tab selection therefore shows up here rather than as a later
     * missing view.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        Fragment f = ((com.mivatia.base.widget.YRViewPagerAdapter) pager().getAdapter()).getItem(pager().getCurrentItem());
        assertEquals(type, f.getClass());
        return type.cast(f);
    }

    @Test
    public void userSeesMessagesAndNearbyAndNearbyLoadsPageOne() throws Exception {
        // A login with false first: the expected tabs below are only conversations and nearby.
        login(false, false, 1);
        server.answer("/v1/home/nearby-lists", ok("{\"nearby_lists\":[]}"));

        openPage("nearby");

        // With two tabs, "nearby" selects index 1; the check after the unknown sub-tab relies on
        // that index.
        assertEquals(Arrays.asList(MsgCenterFragment.class, NearByFragment.class), tabs());
        NearByFragment nearby = shown(NearByFragment.class);
        // Waits until page one of the nearby list has been requested, so the empty state comes
        // from the stubbed empty list.
        runUntil(() -> requests().contains("GET /v1/home/nearby-lists?page=1"));
        Host.run(300);
        assertEquals("empty", loadingState(nearby.getView().findViewById(R.id.loading_init)));
        // not a goddess, never recharged: the first-recharge button shows
        assertEquals(View.VISIBLE, nearby.getView().findViewById(R.id.iv_floating_window).getVisibility());
        // the location permission name is hidden (""), so it never reads as granted: the ask dialog shows
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // a sub-tab this user lacks leaves the page where it is
        page.updateSubTab("gentry");
        // Still 1, because "gentry" is not among this user's two tabs.
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void goddessGetsSecretGameAndGentryTabsButNotWhileLive() throws Exception {
        // This login yields five tabs, and in that order "game" is index 3.
        login(true, false, 1);
        openPage("game");
        assertEquals(Arrays.asList(MsgCenterFragment.class, SecretListFragment.class, NearByFragment.class,
                GameListFragment.class, GentryListFragment.class), tabs());
        assertEquals(3, pager().getCurrentItem());

        // Logging in again with the second flag set, then reopening, drops the secret, game and
        // gentry tabs and leaves the two base tabs.
        login(true, true, 0);
        openPage("message");
        assertEquals(Arrays.asList(MsgCenterFragment.class, NearByFragment.class), tabs());
    }

    @Test
    public void nearbyServerErrorShowsTheFailViewAndRetries() throws Exception {
        login(false, false, 0);
        // A code-500 body is served as it stands, not wrapped by ok, so the first load fails.
        server.answer("/v1/home/nearby-lists", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        openPage("nearby");
        runUntil(() -> requests().size() >= 1);
        Host.run(300);
        View loading = shown(NearByFragment.class).getView().findViewById(R.id.loading_init);
        // Only the "fail:" prefix is checked; the rest of the fail text is not pinned.
        assertTrue(loadingState(loading).startsWith("fail:"));

        // The answer is swapped before retry is tapped, so the second request succeeds. The same
        // loading view is then checked again.
        server.answer("/v1/home/nearby-lists", ok("{\"nearby_lists\":[]}"));
        loading.findViewById(R.id.tv_data_fail_retry).performClick();
        runUntil(() -> requests().size() >= 2);
        Host.run(300);
        assertEquals("empty", loadingState(loading));
    }

    @Test
    public void conversationsHeaderOpensInteractionMessages() throws Exception {
        login(false, false, 0);
        openPage("message");
        MsgCenterFragment chats = shown(MsgCenterFragment.class);
        RecyclerView list = laidOut(chats.getView().findViewById(R.id.rv_chat_List));
        // the NIM stand-in has no recent contacts: only the header with its one module
        View module = ((android.view.ViewGroup) list.findViewById(R.id.ll_header)).getChildAt(0);
        // The module is identified by its label string from resources.
        assertEquals(host.getString(R.string.msgcenter_module_interaction), text(module, R.id.tv_module));
        module.performClick();
        // The tap starts the interaction screen; only the intent's component class is checked.
        Intent next = Host.nextScreen(host);
        assertEquals(InteractionMessagesActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void conversationsShowEachChatATapOpensItAndALongPressDeletesIt() throws Exception {
        withIMAccount(login(false, false, 0));
        openPage("message");
        MsgCenterFragment chats = shown(MsgCenterFragment.class);
        // Times are set relative to now: Lily's chat is a minute old and Mia's is current, so Mia
        // sorts first.
        long now = System.currentTimeMillis();
        // Feeds two RecentContact objects built with im straight into the app's observer. Mia has
        // an image message with no content and no unread count; Lily has text "hi" and 3 unread.
        IMMessageHelper.getInstance(host).getRecentContactListMessageObserver().onEvent(Arrays.asList(
                im(RecentContact.class, "getContactId", "yx7", "getSessionType", SessionTypeEnum.P2P,
                        "getFromNick", "Lily", "getMsgType", MsgTypeEnum.text, "getContent", "hi",
                        "getTime", now - 60_000, "getUnreadCount", 3),
                im(RecentContact.class, "getContactId", "yx8", "getSessionType", SessionTypeEnum.P2P,
                        "getFromNick", "Mia", "getMsgType", MsgTypeEnum.image, "getTime", now)));

        // below the header, newest first
        RecyclerView list = laidOut(chats.getView().findViewById(R.id.rv_chat_List));
        // Child 0 is the header, so the chat rows start at index 1.
        View mia = list.getChildAt(1);
        View lily = list.getChildAt(2);
        assertEquals("Mia", text(mia, R.id.tv_from_nick));
        assertEquals("[图片]", text(mia, R.id.tv_chat_content));
        // With no unread count given, Mia's unread dot stays invisible.
        assertEquals(View.INVISIBLE, mia.findViewById(R.id.dot_un_read_msg_num).getVisibility());
        assertEquals("Lily", text(lily, R.id.tv_from_nick));
        assertEquals("hi", text(lily, R.id.tv_chat_content));
        assertEquals("3", ((com.quanevia.uikit.DotTextView) lily.findViewById(R.id.dot_un_read_msg_num)).getText());

        // Tapping Lily's row opens a P2P session with her account id yx7.
        lily.findViewById(R.id.rl_content).performClick();
        assertEquals("yx7", NimUIKit.getLastP2PSession());

        Host.run(300);
        // The list is laid out again after the tap's pending work, then a long press on Lily's row
        // opens the menu dialog.
        laidOut(list).getChildAt(2).findViewById(R.id.rl_content).performLongClick();
        // The menu is found through the dialog's content view, and its first entry must be the
        // delete-chat item.
        android.view.ViewGroup menu = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(host.getString(com.netease.nim.uikit.R.string.main_msg_list_delete_chatting),
                ((android.widget.TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        Host.run(300);
        laidOut(list);
        // Two children remain, the header and Mia, so Lily's row is gone.
        assertEquals(2, list.getChildCount());
        assertEquals("Mia", text(list.getChildAt(1), R.id.tv_from_nick));
    }

    @Test
    public void secretChatsShowRowsAndThePencilOpensRemarkEditing() throws Exception {
        login(true, false, 0);
        // Stubbed before opening, so the tab's first load gets the two rows.
        server.answer("/v1/home/secret-chat", ok(SECRET_ROWS));
        openPage("secret");
        // Index 1 is the secret tab for this login. Setting it on the pager makes it current
        // whatever updateSubTab did with "secret".
        pager().setCurrentItem(1);
        SecretListFragment secret = shown(SecretListFragment.class);
        runUntil(() -> requests().contains("GET /v1/home/secret-chat?page=1"));
        Host.run(300);

        RecyclerView list = laidOut(secret.getView().findViewById(R.id.rv_video_list));
        assertEquals("Lily", text(list.getChildAt(0), R.id.tv_dynamic_name));
        assertEquals("Mia", text(list.getChildAt(1), R.id.tv_dynamic_name));
        // Only Mia's row has a last_login_time, and it shows as her content text.
        assertEquals("5m", text(list.getChildAt(1), R.id.tv_content));

        list.getChildAt(1).findViewById(R.id.iv_edit).performClick();
        Intent next = Host.nextScreen(host);
        assertEquals(EditRemarkActivity.class.getName(), next.getComponent().getClassName());
        // The editor's intent carries the row's uid 8 as a string.
        assertEquals("8", next.getStringExtra(""));
    }

    @Test
    public void secretChatsEmptyAnswerToastsAndShowsEmpty() throws Exception {
        login(true, false, 0);
        // A code-200 answer with an empty list: the server's message is toasted and the list shows
        // its empty state.
        server.answer("/v1/home/secret-chat", "{\"code\":200,\"message\":\"none yet\",\"data\":{\"list\":[]}}");
        openPage("message");
        pager().setCurrentItem(1);
        runUntil(() -> requests().contains("GET /v1/home/secret-chat?page=1"));
        Host.run(300);
        assertEquals("none yet", ShadowToast.getTextOfLatestToast());
        assertEquals("empty", loadingState(shown(SecretListFragment.class).getView().findViewById(R.id.loading_init)));
    }

    @Test
    public void gentryListShowsRowsAndTheAutoCallSwitchIsSent() throws Exception {
        login(true, false, 1);
        // Auto-call starts at 1, so the button shows and one tap sends status=1. The stored value
        // then becomes 2; the reverse case (2 sends status=2 and stores 1) is in
        // tapAutoCallWhileOn.
        YRBaseBizAppLike.getInstance().getAppInitDataBean().setAutoCall(1);
        server.answer("/v1/user/gentry", ok("[{\"user_id\":5,\"nickname\":\"Sir\",\"yunxin_accid\":\"yx5\",\"vip_level\":2}]"));
        server.answer("/v1/gentleman/switch-auto-call", ok("{}"));
        openPage("gentry");
        GentryListFragment gentry = shown(GentryListFragment.class);
        runUntil(() -> requests().contains("GET /v1/user/gentry?page=1"));
        Host.run(300);

        RecyclerView list = laidOut(gentry.getView().findViewById(R.id.rv_video_list));
        assertEquals("Sir", text(list.getChildAt(0), R.id.tv_dynamic_name));
        View button = gentry.getView().findViewById(R.id.btn_auto_call);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        // The request carries the state from before the tap, 1. After the answer, the stored value
        // is checked to be 2.
        runUntil(() -> requests().contains("POST /v1/gentleman/switch-auto-call status=1"));
        Host.run(300);
        assertEquals(2, YRBaseBizAppLike.getInstance().getAppInitDataBean().getAutoCall());
    }

    @Test
    public void autoCallThatIsOnIsSwitchedOffByTheFirstTap() throws Exception {
        login(true, false, 1);
        server.answer("/v1/gentleman/switch-auto-call", ok("{}"));
        // Both the game and gentry tabs are checked in one test, each reopened with auto-call at
        // 2.
        tapAutoCallWhileOn("game", GameListFragment.class);
        tapAutoCallWhileOn("gentry", GentryListFragment.class);
        // Exactly two switch requests, both status=2: one per tab and none from opening the pages.
        assertEquals(Arrays.asList("POST /v1/gentleman/switch-auto-call status=2",
                "POST /v1/gentleman/switch-auto-call status=2"), autoCallSwitches());
    }

    /**
     * Sets auto-call to 2, opens the given sub-tab, taps its button and waits for one more switch
     * request than before. Counting from before keeps the first tab's request from satisfying the
     * second wait. The stored value must then be 1, and the sub-tab name labels a failure.
     */
    private void tapAutoCallWhileOn(String subTab, Class<? extends Fragment> type) throws Exception {
        YRBaseBizAppLike.getInstance().getAppInitDataBean().setAutoCall(2);
        openPage(subTab);
        int before = autoCallSwitches().size();
        shown(type).getView().findViewById(R.id.btn_auto_call).performClick();
        runUntil(() -> autoCallSwitches().size() > before);
        Host.run(300);
        assertEquals(subTab, 1, YRBaseBizAppLike.getInstance().getAppInitDataBean().getAutoCall());
    }

    /**
     * Keeps only the auto-call switch requests, in the order they were sent.
     */
    private List<String> autoCallSwitches() {
        return requests().stream().filter(r -> r.startsWith("POST /v1/gentleman/switch-auto-call"))
                .collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void gamePlayerRowOpensTheChatAndItsVideoButtonSendsAnInvite() throws Exception {
        withIMAccount(login(true, false, 1));
        // The player endpoint answers with one row for user 5, whose IM account is yx5.
        server.answer("/v1/user/player", ok("[{\"user_id\":5,\"nickname\":\"Sir\",\"yunxin_accid\":\"yx5\"}]"));
        openPage("game");
        GameListFragment game = shown(GameListFragment.class);
        runUntil(() -> requests().contains("GET /v1/user/player?page=1"));
        Host.run(300);

        View row = laidOut(game.getView().findViewById(R.id.rv_video_list)).getChildAt(0);
        // The message button opens a P2P chat with the row's IM account.
        row.findViewById(R.id.im_message_bt).performClick();
        assertEquals("yx5", NimUIKit.getLastP2PSession());
        row.findViewById(R.id.im_video_bt).performClick();
        // The video button posts an invite with call_type=1 and the row's user_id as to_uid.
        runUntil(() -> requests().contains("POST /v1/chat/invite call_type=1&to_uid=5"));
    }

    @Test
    public void gameListIsLoadedFromThePlayerEndpointAndAnEmptyAnswerShowsEmpty() throws Exception {
        login(true, false, 1);
        // With auto-call at 0 the button is GONE on the game tab, which is checked below with the
        // empty state.
        YRBaseBizAppLike.getInstance().getAppInitDataBean().setAutoCall(0);
        server.answer("/v1/user/player", ok("[]"));
        openPage("game");
        GameListFragment game = shown(GameListFragment.class);
        runUntil(() -> requests().contains("GET /v1/user/player?page=1"));
        Host.run(300);
        assertEquals("empty", loadingState(game.getView().findViewById(R.id.loading_init)));
        assertEquals(View.GONE, game.getView().findViewById(R.id.btn_auto_call).getVisibility());
    }
}
