/*
 * Exercises the settings screen with a class-wide ApiServer, a logged-in user saved in setUp, and
 * an open helper. The helper answers GET /v1/user/system with the given data object before
 * building the screen. That data drives what is shown: gender 2 with contact_status 1 shows the
 * contact switch, gender 1 hides it, and mobile and wechat set the binding states. Other tests
 * follow entries to the blacklist, the WeChat input screen and the about page by the intents they
 * start. They also check that two local switches are written to stores and that logout clears the
 * saved user.
 */
package com.miroza.userinfo.business.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivatia.base.bean.AppInitEvent;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.about.SettingAboutActivity;
import com.miroza.userinfo.business.black.view.IdBlacklistActivity;
import com.miroza.userinfo.business.input.InputWXOrQQActivity;
import com.miroza.userinfo.utils.SettingStore;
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

import java.nio.file.Files;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/** Settings (SettingActivity, opened from the Mine tab's settings entry): GET /v1/user/system. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private static ApiServer server;
    /**
     * Request-log size after setUp; requests() slices from here.
     */
    private int mark;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(Files.createTempDirectory("setting-api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        Host.install();
        EventBus.getDefault().post(new AppInitEvent());
        UserInfo user = new UserInfo();
        user.setUserId("7");
        user.setAuthorization("auth");
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        mark = server.requests().size();
    }

    private List<String> requests() {
        List<String> all = server.requests();
        return all.subList(mark, all.size());
    }

    private static SettingActivity open(String data) throws Exception {
        // The data argument is spliced raw into a code 200 envelope, so it must be a JSON object
        // such as {"gender":1}.
        server.answer("/v1/user/system", "{\"code\":200,\"message\":\"\",\"data\":" + data + "}");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        Host.run(1500);
        return screen;
    }

    @Test
    public void womanSeesContactSwitchAndBindingsAndTurnsContactOff() throws Exception {
        // Gender 2 with contact_status 1 shows the contact switch on; wechat set with no qq key
        // leaves WeChat bound and QQ unbound.
        SettingActivity screen = open("{\"gender\":2,\"contact_status\":1,\"mobile\":\"13800138000\",\"wechat\":\"wx_rose\"}");

        assertTrue(requests().get(0).startsWith("GET /v1/user/system"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.contact_layout).getVisibility());
        View contact = screen.findViewById(R.id.switch_im);
        assertTrue(contact.isSelected());
        assertTrue(screen.findViewById(R.id.wei_bind_state).isSelected());
        assertFalse(screen.findViewById(R.id.qq_bind_state).isSelected());
        TextView mobile = screen.findViewById(R.id.mobile_text);
        assertEquals("13800138000", mobile.getText().toString());
        assertTrue(mobile.isSelected());

        // Clicking the switch while it is on turns it off and posts the change to
        // /v1/user/setting.
        contact.performClick();
        Host.run(1500);
        // After Host.run the last request since mark is that POST, carrying value=2.
        String post = requests().get(requests().size() - 1);
        assertTrue(post, post.startsWith("POST /v1/user/setting") && post.contains("value=2"));
        assertFalse(contact.isSelected());
    }

    @Test
    public void manWithoutMobileHasNoContactSwitchAndShowsUnbound() throws Exception {
        // Gender 1 hides the contact row even with contact_status 1; with no mobile key, the
        // mobile text is empty and unselected.
        SettingActivity screen = open("{\"gender\":1,\"contact_status\":1}");

        assertEquals(View.GONE, screen.findViewById(R.id.contact_layout).getVisibility());
        assertFalse(screen.findViewById(R.id.mobile_text).isSelected());
        assertTrue(TextUtils.isEmpty(((TextView) screen.findViewById(R.id.mobile_text)).getText()));
    }

    @Test
    public void vibrationAndSmallWindowSwitchesAreStored() throws Exception {
        SettingActivity screen = open("{\"gender\":1}");
        View shock = screen.findViewById(R.id.shock_switch_im);
        // The starting state is read rather than assumed, so the test holds whichever way the
        // switch begins.
        boolean before = shock.isSelected();

        shock.performClick();
        assertEquals(!before, shock.isSelected());
        // SettingStore.getFlag reads back the vibration state the click stored.
        assertEquals(!before, SettingStore.getFlag(screen));

        View window = screen.findViewById(R.id.im_window_switch);
        boolean windowBefore = window.isSelected();
        window.performClick();
        // The small-window switch is checked only through the stored value, not through the view's
        // selection.
        assertEquals(!windowBefore, com.mivatia.base.util.BaseBizCacheHelper.getLiveWindowOnOff(screen));
    }

    /** The WeChat entry opens InputWXOrQQActivity; saving posts the handle and settings reload. */
    @Test
    public void savingTheWeChatHandlePostsItAndSettingsReload() throws Exception {
        // A controller is kept instead of the activity, so settings can be paused, stopped and
        // later resumed.
        org.robolectric.android.controller.ActivityController<SettingActivity> settings =
                Robolectric.buildActivity(SettingActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // Set before setup, because the first GET /v1/user/system is made then.
        server.answer("/v1/user/system", "{\"code\":200,\"message\":\"\",\"data\":{\"gender\":2}}");
        settings.setup();
        Host.run(1500);
        settings.get().findViewById(R.id.wei_number_bind).performClick();
        Intent next = Host.nextScreen(settings.get());
        assertEquals(InputWXOrQQActivity.class.getName(), next.getComponent().getClassName());
        // Moves settings to the background while the input screen is in front.
        settings.pause().stop();

        server.answer("/v1/user/setting", "{\"code\":200,\"message\":\"saved\",\"data\":null}");
        // Built from the intent settings started, so any extras it carries reach the input screen.
        InputWXOrQQActivity input = Robolectric.buildActivity(InputWXOrQQActivity.class, next).setup().get();
        input.findViewById(R.id.btn_submit).performClick(); // nothing typed: nothing sent
        // Gives an empty submit time to send before checking that none did.
        Host.run(500);
        assertTrue(requests().stream().noneMatch(r -> r.startsWith("POST /v1/user/setting")));

        ((android.widget.EditText) input.findViewById(R.id.et_number)).setText("wx_rose");
        input.findViewById(R.id.btn_submit).performClick();
        Host.run(1500);
        assertTrue(requests().toString(), requests().stream()
                .anyMatch(r -> r.startsWith("POST /v1/user/setting") && r.contains("value=wx_rose")));
        assertEquals("saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(input.isFinishing());

        // Request count before resuming; only requests after it are checked for the reload.
        int before = requests().size();
        settings.start().resume(); // back on settings: the refresh event makes it reload
        Host.run(1500);
        assertTrue(requests().subList(before, requests().size()).stream().anyMatch(r -> r.startsWith("GET /v1/user/system")));
    }

    @Test
    public void blacklistEntryOpensTheBlacklist() throws Exception {
        SettingActivity screen = open("{\"gender\":1}");
        screen.findViewById(R.id.blacklist_ll).performClick();
        assertEquals(IdBlacklistActivity.class.getName(), Host.nextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheUserAndClosesTheScreens() throws Exception {
        SettingActivity screen = open("{\"gender\":1}");
        screen.findViewById(R.id.setting_exit_current).performClick();

        // Logout is checked through the saved user, whose id must be empty afterwards.
        assertTrue(TextUtils.isEmpty(UserInfoManager.getInstance(screen).getUserInfo().getUserId()));
        assertTrue(screen.isFinishing());
    }

    /**
     * The about entry opens SettingAboutActivity, which shows the copyright from /v1/init/start.
     * "Upload log" reads files named ""+package+"" (hidden path parts), which never exist: nothing is sent.
     */
    @Test
    public void aboutPageShowsTheCopyrightAndUploadsNoLog() throws Exception {
        SettingActivity screen = open("{\"gender\":1}");
        // Answered after settings opens but before the about page is built, since that page makes
        // the init/start request.
        server.answer("/v1/init/start", "{\"code\":200,\"message\":\"\",\"data\":{\"html\":{\"copyright_info\":\"(c) Mi\"}}}");
        screen.findViewById(R.id.setting_about).performClick();
        Intent next = Host.nextScreen(screen);
        assertEquals(SettingAboutActivity.class.getName(), next.getComponent().getClassName());

        SettingAboutActivity about = Robolectric.buildActivity(SettingAboutActivity.class, next).setup().get();
        Host.run(1500);
        assertTrue(requests().stream().anyMatch(r -> r.startsWith("GET /v1/init/start")));
        assertEquals("(c) Mi", ((TextView) about.findViewById(R.id.copyright_info)).getText().toString());

        about.findViewById(R.id.ll_upload_log).performClick();
        Host.run(1000);
        // Neither upload path appears among the requests made since mark.
        assertTrue(requests().stream().noneMatch(r -> r.contains("/v1/upload/report") || r.contains("/v1/report/app-log")));
    }
}
