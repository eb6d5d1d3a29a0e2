/*
 * Checks the Mine tab fragment against a local API server started once for the whole class. Each
 * test stubs the level and account answers. open() then adds the fragment to a fresh host
 * activity, lets both loads run and returns the fragment's view. grid() and clickGrid() read and
 * tap the function list by its visible names. The server and its request log live across all
 * tests, so tests that inspect requests first take a mark of the log's size.
 */
package com.miroza.userinfo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.bean.AppInitEvent;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.mypacket.MyPacketActivity;
import com.miroza.userinfo.business.setting.SettingActivity;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * The Mine tab: PersonalFragment as MainTabManager.showPersonal adds it (a new fragment in the
 * main activity's fragment manager; here a plain FragmentActivity holds it). It loads
 * /v1/user/level-exp, then /v1/user/info, shows the account and builds the function grid.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    /**
     * Shared by every test in the class and stopped after the last one, so its request list keeps
     * growing from test to test.
     */
    private static ApiServer server;
    /**
     * The activity holding the fragment, replaced by each open(). Tests use it for strings, for
     * the stored user and for the next screen it started.
     */
    private FragmentActivity host;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server's files go to a fresh temporary directory, and its base URL is published as
        // the app.api.server system property before any test runs.
        server = new ApiServer(Files.createTempDirectory("mine-api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Host.install();
        EventBus.getDefault().post(new AppInitEvent());
        // A recharged user with id 7 and an authorization is stored before each test. The fragment
        // therefore starts from this user, who is not a goddess.
        UserInfo user = new UserInfo();
        user.setUserId("7");
        user.setAuthorization("auth");
        user.setIsRecharge(true);
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        // Every test gets this level answer unless it replaces it. user_grade 5 is what tv_level
        // shows, and the level page shows 5, 40 and Rose from it.
        server.answer("/v1/user/level-exp", "{\"code\":200,\"message\":\"\",\"data\":{\"user_grade\":5,\"anchor_grade\":12,\"user_current_exp\":40,\"nickname\":\"Rose\"}}");
    }

    /**
     * commitNow makes the fragment's view exist at once. The two seconds of host time that follow
     * let both loads finish before the view is read.
     */
    private View open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalFragment fragment = new PersonalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Host.run(2000);
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads only the rows the RecyclerView has laid out as children.
     */
    private static List<String> grid(View root) {
        RecyclerView list = root.findViewById(R.id.rv_function);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.tv_function));
        }
        return names;
    }

    /**
     * Clicks the ll_function view inside the first row whose tv_function text matches. If no row
     * matches, it fails and names the visible entries.
     */
    private static void clickGrid(View root, String name) {
        RecyclerView list = root.findViewById(R.id.rv_function);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(text(row, R.id.tv_function))) {
                row.findViewById(R.id.ll_function).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not in " + grid(root));
    }

    @Test
    public void showsTheAccountAndOpensWalletAndSettings() throws Exception {
        server.answer("/v1/user/info", "{\"code\":200,\"message\":\"\",\"data\":{\"user_id\":1234,\"nickname\":\"Rose\","
                + "\"balance\":88,\"income\":9,\"user_roles\":1,\"rice_level\":0,\"vip_level\":1,\"fans_number_text\":\"12\","
                + "\"follow_number_text\":\"3\",\"visit_number_text\":\"4\",\"foot_number_text\":\"5\"}}");
        // Marks the request log so that only this test's requests are checked below.
        int mark = server.requests().size();
        View root = open();

        List<String> asked = server.requests().subList(mark, server.requests().size());
        // level-exp comes first and user/info second, because the account load starts only after
        // the level load.
        assertTrue(asked.toString(), asked.get(0).startsWith("GET /v1/user/level-exp"));
        assertTrue(asked.toString(), asked.get(1).startsWith("GET /v1/user/info"));
        assertEquals(View.GONE, root.findViewById(R.id.loading_init).getVisibility());
        assertEquals("Rose", text(root, R.id.user_nickname));
        assertEquals("88", text(root, R.id.balance));
        assertEquals("9", text(root, R.id.balance2));
        assertEquals("5", text(root, R.id.tv_level)); // user grade for a non-goddess
        assertEquals("12", text(root, R.id.tv_fans_number));
        assertEquals("5", text(root, R.id.tv_foot_number));
        // rice_level 0 hides the MiZu VIP flag and leaves the open-privilege prompt in tv_msg.
        assertEquals(View.GONE, root.findViewById(R.id.im_mizuvip_flg).getVisibility());
        assertEquals(host.getString(R.string.usermodule_open_clan_user_privilege), text(root, R.id.tv_msg));
        // the account goes into the stored user
        UserInfo stored = UserInfoManager.getInstance(host).getUserInfo();
        // The loaded account overwrites the stored user's balance and nickname. With user_roles 1,
        // the stored user stays a non-goddess.
        assertEquals(88, stored.getBalance());
        assertEquals("Rose", stored.getNickname());
        assertFalse(stored.isGoddess());
        // an ordinary user: calls, bag, level, settings; no anchor entry
        List<String> names = grid(root);
        assertTrue(names.toString(), names.containsAll(List.of("我的通话", "背包", "我的等级", "设置")));
        assertFalse(names.toString(), names.contains("主播认证"));

        root.findViewById(R.id.u_wallet).performClick();
        // Both the wallet tap and the settings entry are checked by the class name of the next
        // screen the host started.
        assertEquals(MyPacketActivity.class.getName(), Host.nextScreen(host).getComponent().getClassName());
        clickGrid(root, "设置");
        assertEquals(SettingActivity.class.getName(), Host.nextScreen(host).getComponent().getClassName());
    }

    @Test
    public void goddessWithMiZuVipSeesAnchorLevelRenewalAndAnchorEntry() throws Exception {
        // With user_roles 3, rice_level 2 and vip_level 2, the stored user comes back as goddess,
        // MiZu VIP and VIP, as the checks below show.
        server.answer("/v1/user/info", "{\"code\":200,\"message\":\"\",\"data\":{\"user_id\":1,\"nickname\":\"G\","
                + "\"user_roles\":3,\"rice_level\":2,\"rice_end_time_text\":\"2027-01-31\",\"vip_level\":2}}");
        View root = open();

        assertEquals(View.VISIBLE, root.findViewById(R.id.im_mizuvip_flg).getVisibility());
        // tv_msg ends with rice_end_time_text instead of showing the open-privilege prompt.
        assertTrue(text(root, R.id.tv_msg), text(root, R.id.tv_msg).endsWith("2027-01-31"));
        UserInfo stored = UserInfoManager.getInstance(host).getUserInfo();
        assertTrue(stored.isGoddess());
        assertTrue(stored.isMiZuVip());
        assertTrue(stored.getIsVip());
        List<String> names = grid(root);
        assertTrue(names.toString(), names.contains("主播认证"));
        // The grid gains the anchor entry and has no member-center entry.
        assertFalse(names.toString(), names.contains("会员中心"));

        // the tab was made for the user stored before it loaded (not a goddess): level shows the user grade
        assertEquals("5", text(root, R.id.tv_level));
    }

    @Test
    public void failedLoadShowsTheFailViewAndRetryAsksAgain() throws Exception {
        // A 500 from the level load stops the sequence. user/info is never asked, and the fail
        // view shows the server's message.
        server.answer("/v1/user/level-exp", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        int mark = server.requests().size();
        View root = open();

        assertEquals(View.VISIBLE, root.findViewById(R.id.loading_init).getVisibility());
        assertEquals("busy", text(root, com.quanevia.uikit.R.id.tv_data_fail));
        assertTrue(server.requests().subList(mark, server.requests().size()).stream().noneMatch(r -> r.startsWith("GET /v1/user/info")));

        // Both answers are replaced before the retry tap so that the second pass succeeds. The
        // retry runs the level load and then the account load again.
        server.answer("/v1/user/level-exp", "{\"code\":200,\"message\":\"\",\"data\":{\"user_grade\":5}}");
        server.answer("/v1/user/info", "{\"code\":200,\"message\":\"\",\"data\":{\"nickname\":\"Back\"}}");
        root.findViewById(com.quanevia.uikit.R.id.tv_data_fail_retry).performClick();
        Host.run(2000);
        assertEquals("Back", text(root, R.id.user_nickname));
        assertEquals(View.GONE, root.findViewById(R.id.loading_init).getVisibility());
    }

    /** Before the account has loaded (here its load failed) the copy-id and own-page buttons do nothing. */
    @Test
    public void copyAndOwnPageDoNothingWhileTheAccountIsNotLoaded() throws Exception {
        server.answer("/v1/user/level-exp", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        View root = open();

        root.findViewById(R.id.iv_copy).performClick();
        root.findViewById(R.id.iv_goto_user_personal).performClick();
        // An empty clipboard and no started screen show that both taps were ignored.
        assertFalse(host.getSystemService(ClipboardManager.class).hasPrimaryClip());
        assertNull(Host.nextScreen(host));
    }

    /** The level entry hands the loaded level info to MyLevelActivity, whose first tab shows it. */
    @Test
    public void levelEntryShowsTheLoadedLevelInfo() throws Exception {
        // Only the account answer is stubbed here. The level values checked later come from the
        // level answer set in setUp.
        server.answer("/v1/user/info", "{\"code\":200,\"message\":\"\",\"data\":{\"user_id\":1,\"user_roles\":1}}");
        View root = open();
        clickGrid(root, "我的等级");
        Intent next = Host.nextScreen(host);
        assertEquals(com.miroza.userinfo.business.level.MyLevelActivity.class.getName(), next.getComponent().getClassName());

        // Builds MyLevelActivity from the very intent the level entry started, so the page reads
        // the level info the fragment passed along.
        android.app.Activity level = Robolectric.buildActivity(com.miroza.userinfo.business.level.MyLevelActivity.class, next).setup().get();
        Host.run(500);
        assertEquals("5", ((TextView) level.findViewById(R.id.tv_user_grade)).getText().toString());
        // 40 is user_current_exp from setUp's level answer.
        assertEquals("40", ((TextView) level.findViewById(R.id.tv_now_exp)).getText().toString());
        assertEquals("Rose", ((TextView) level.findViewById(R.id.tv_name)).getText().toString());
    }

    /** The level page keeps the loaded level info when the system recreates it (a rotation). */
    @Test
    public void levelPageKeepsTheLevelInfoWhenRecreated() throws Exception {
        server.answer("/v1/user/info", "{\"code\":200,\"message\":\"\",\"data\":{\"user_id\":1,\"user_roles\":1}}");
        View root = open();
        clickGrid(root, "我的等级");
        ActivityController<com.miroza.userinfo.business.level.MyLevelActivity> level =
                Robolectric.buildActivity(com.miroza.userinfo.business.level.MyLevelActivity.class, Host.nextScreen(host)).setup();
        Host.run(500);

        // recreate takes the activity through destroy and create as a configuration change does.
        // The checks after it pass only if the level info survives that cycle.
        level.recreate();
        Host.run(500);
        assertEquals("5", ((TextView) level.get().findViewById(R.id.tv_user_grade)).getText().toString());
        assertEquals("Rose", ((TextView) level.get().findViewById(R.id.tv_name)).getText().toString());
    }
}
