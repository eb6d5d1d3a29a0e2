/*
 * Drives the login-type screen under Robolectric against a local API server: each test registers
 * canned answers, clicks a button, runs the main looper through Host, and then checks the requests
 * sent, the stored user and the screen opened next. The server lives for the whole class, so every
 * test reads only the requests made after its own screen opened. The static helpers at the end
 * build the answer envelope and the login payload, and check that the tokens reached both the user
 * store and the network config.
 */
package com.torrivia.loginmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.mivatia.base.bean.AppInitEvent;
import com.mjaa.aajm.R;
import com.network.network.ServiceManager;
import com.pelvirix.MainActivity;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.WeChatLoginEvent;
import com.pelvora.usermanager.model.UserInfo;
import com.torrivia.loginmodule.bean.LoginAccountListRespBean;
import com.torrivia.loginmodule.business.guestaccount.SelectGuestAccountActivity;
import com.torrivia.loginmodule.business.mobilelogin.MobileLoginActivity;
import com.torrivia.loginmodule.business.selectlogintype.view.SelectLoginTypeActivity;
import com.torrivia.loginmodule.business.sexchoose.SexChooseActivity;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * Choosing a login type on SelectLoginTypeActivity (LoginPresenterImpl behind it): the guest
 * login (token, device account list, then one account logged in or the account list opened, the
 * device login as fallback), the agreement that every way needs, and how the QQ, one-tap and
 * WeChat ways end with the SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLoginTypeTest {

    /**
     * One server serves every test in the class, and its data directory is emptied before each
     * test.
     */
    private static ApiServer server;

    private ActivityController<SelectLoginTypeActivity> controller;
    private SelectLoginTypeActivity activity;
    /**
     * Holds the server's request count taken just before this test's screen opened; requests()
     * slices the shared log from here.
     */
    private int seen;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 is passed, so the address is read back from baseUrl rather than built here.
        server = new ApiServer(Files.createTempDirectory("login-type-api").toFile(), 0);
        // Set before any screen opens so that the screens' requests reach this server.
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openScreen() {
        // Drops answers that an earlier test registered, so a path this test leaves unanswered is
        // unanswered here too.
        clear(server.dataDir());
        Host.install();
        // as on a device, a screen the manifest does not declare can't be started
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // what the launch screen does before it opens this one: the SDK setup (MiApplication.onTerminate needs it)
        EventBus.getDefault().post(new AppInitEvent());
        // With no stored user at the start, assertNull on getUserId proves that this test's own
        // flow logged nobody in.
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).clearUserInfo();
        // Taken before setup, so any request the screen sends while opening counts as this test's.
        seen = server.requests().size();
        // setup() takes the screen through create, start and resume, so its views are ready to
        // click.
        controller = Robolectric.buildActivity(SelectLoginTypeActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void closeScreen() {
        // Ends the screen's life so that the next test starts with only its own screen running.
        controller.pause().stop().destroy();
    }

    @Test
    public void guestWithOneAccountLogsItInAndOpensMain() throws IOException {
        // Guest chain with a single account: the token answer, a device list of one, then the
        // answer to that account's login.
        server.answer("/v1/login/token", ok("{\"server_token\":\"st-1\"}"));
        server.answer("/v1/login/device-list",
                ok("{\"total\":1,\"userList\":[{\"token\":\"tk-1\",\"uid\":\"u-1\"}]}"));
        server.answer("/v1/login/index", ok(loginAnswer("u-1", 1)));

        activity.findViewById(R.id.ll_login_guest).performClick();
        Intent next = awaitNextScreen();

        // The exact order shows that each request carries a value from the previous answer: st-1
        // goes into the device-list body, and tk-1 and u-1 go into the login.
        assertEquals(Arrays.asList("POST /v1/login/token", "POST /v1/login/device-list server_token=st-1",
                "POST /v1/login/index token=tk-1&uid=u-1"), requests());
        assertLoggedIn("u-1");
        // perfect_info_status 1 leads to the main screen, while the tests that answer 0 land on
        // SexChooseActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void everyLoginWayNeedsTheAgreementTicked() {
        CheckBox agree = activity.findViewById(R.id.cb_agreement);
        // A single click followed by the please-agree toast on every button shows that this click
        // clears a box the screen opens ticked.
        agree.performClick();
        String please = activity.getString(R.string.login_please_agree_the_agreement);

        for (int id : new int[]{R.id.ll_login_guest, R.id.ll_login_qq, R.id.ll_login_wechat, R.id.login_bt}) {
            // Reset on each round so that the assertion sees this button's toast and not the one
            // left by the previous button.
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            Host.run(500);
            assertEquals(please, ShadowToast.getTextOfLatestToast());
        }
        // Not one request goes out across all four clicks.
        assertEquals(0, requests().size());
        assertNull(Host.nextScreen(activity));
    }

    @Test
    public void guestWithSeveralAccountsOpensTheAccountList() throws IOException {
        server.answer("/v1/login/token", ok("{\"server_token\":\"st-2\"}"));
        // total 2 picks the list branch instead of logging an account in.
        server.answer("/v1/login/device-list", ok("{\"total\":2,\"userList\":["
                + "{\"token\":\"tk-a\",\"uid\":\"a\"},{\"token\":\"tk-b\",\"uid\":\"b\"}]}"));

        activity.findViewById(R.id.ll_login_guest).performClick();
        Intent next = awaitNextScreen();

        assertEquals(SelectGuestAccountActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<LoginAccountListRespBean.UserListEntity> accounts = (List<LoginAccountListRespBean.UserListEntity>)
                next.getSerializableExtra(SelectGuestAccountActivity.EXTRA_ACCOUNT_LIST);
        // Checks the second entry to show that the list reaches the next screen in the server's
        // order.
        assertEquals("b", accounts.get(1).getUid());
        // Only token and device-list are sent; no account is logged in until the user picks one.
        assertEquals(2, requests().size());
        assertNull(UserInfoManager.getInstance(activity).getUserInfo().getUserId());
    }

    @Test
    public void guestTokenErrorFallsBackToDeviceLoginAndOpensPerfectInfo() throws IOException {
        // A business error on the token step sends the guest way straight to the device login,
        // skipping the device list.
        server.answer("/v1/login/token", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        server.answer("/v1/login/device", ok(loginAnswer("d-1", 0)));

        activity.findViewById(R.id.ll_login_guest).performClick();
        Intent next = awaitNextScreen();

        assertEquals(Arrays.asList("POST /v1/login/token", "POST /v1/login/device"), requests());
        assertNull("the guest way keeps business errors quiet", ShadowToast.getTextOfLatestToast());
        assertLoggedIn("d-1");
        // perfect_info_status 0 in the device answer opens the profile screen.
        assertEquals(SexChooseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deviceLoginErrorIsToastedAndNobodyIsLoggedIn() throws IOException {
        server.answer("/v1/login/token", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        server.answer("/v1/login/device", "{\"code\":403,\"message\":\"device banned\",\"data\":null}");

        activity.findViewById(R.id.ll_login_guest).performClick();
        // Waits on the request count rather than on a screen, because none opens here.
        runUntil(() -> requests().size() == 2);
        // Gives the error answer time to come back on the main thread and show its toast.
        Host.run(500);

        // The server's message is shown as it stands, unlike the token error, which stays quiet.
        assertEquals("device banned", ShadowToast.getTextOfLatestToast());
        assertNull(UserInfoManager.getInstance(activity).getUserInfo().getUserId());
        assertNull(Host.nextScreen(activity));
    }

    @Test
    public void qqSignInCancelledBySdkIsToastedWithoutRequest() {
        // No answer is registered; the sign-in in this environment reports a cancel without
        // touching the network.
        activity.findViewById(R.id.ll_login_qq).performClick();
        Host.run(500);

        assertEquals(activity.getString(R.string.login_auth_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests().size());
        assertNull(Host.nextScreen(activity));
    }

    @Test
    public void oneTapWithoutCarrierServiceFallsBackToMobileLogin() {
        activity.findViewById(R.id.login_bt).performClick();
        Host.run(500);
        Intent next = Host.nextScreen(activity);

        // With no carrier one-tap available, the screen opens mobile login and sends no request.
        assertEquals(MobileLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, requests().size());
    }

    @Test
    public void weChatCodeFromTheWeChatCallbackLogsInAndOpensPerfectInfo() throws IOException {
        server.answer("/v1/login/wechat", ok(loginAnswer("w-1", 0)));

        activity.findViewById(R.id.ll_login_wechat).performClick();
        // The posted event carries the code that the third-party callback delivers, and the screen
        // turns it into the login request.
        EventBus.getDefault().post(new WeChatLoginEvent("wx-code"));
        Intent next = awaitNextScreen();

        // The code goes out as the only body field.
        assertEquals(Arrays.asList("POST /v1/login/wechat code=wx-code"), requests());
        assertLoggedIn("w-1");
        assertEquals(SexChooseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void weChatLoginErrorIsToasted() throws IOException {
        server.answer("/v1/login/wechat", "{\"code\":500,\"message\":\"busy\",\"data\":null}");

        // No click is made: the event alone starts the request, so the screen listens from the
        // moment it opens.
        EventBus.getDefault().post(new WeChatLoginEvent("wx-code"));
        runUntil(() -> requests().size() == 1);
        Host.run(500);

        // A fixed failure string is shown, not the server's "busy".
        assertEquals(activity.getString(R.string.login_wx_login_fail), ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextScreen(activity));
    }

    // --- helpers (GuestAccountTest uses them too)

    static String ok(String data) {
        // Wraps data in the success envelope; for example, ok("{}") gives
        // {"code":200,"message":"","data":{}}. The error answers use the same fields with another
        // code and null data.
        return "{\"code\":200,\"message\":\"\",\"data\":" + data + "}";
    }

    static String loginAnswer(String userId, int perfectInfoStatus) {
        // For loginAnswer("u-1", 1) this gives access_token acc-u-1, authorization auth-u-1,
        // user_id u-1 and perfect_info_status 1, and assertLoggedIn expects exactly these
        // prefixes.
        return "{\"access_token\":\"acc-" + userId + "\",\"authorization\":\"auth-" + userId
                + "\",\"user_id\":\"" + userId + "\",\"perfect_info_status\":" + perfectInfoStatus + "}";
    }

    static void assertLoggedIn(String userId) {
        UserInfo user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo();
        assertEquals(userId, user.getUserId());
        assertEquals("acc-" + userId, user.getAccessToken());
        assertEquals("auth-" + userId, user.getAuthorization());
        // Also checks the network config, where the authorization value is read back through
        // getToken; a login that filled only the user store fails here.
        assertEquals("acc-" + userId, ServiceManager.getInstance().getConfig().getAccessToken());
        assertEquals("auth-" + userId, ServiceManager.getInstance().getConfig().getToken());
    }

    /** The requests since the screen opened, each "METHOD /path body". */
    private List<String> requests() {
        List<String> all = server.requests();
        // For example, with 3 requests logged before the screen opened and 5 now, this returns the
        // last 2.
        return all.subList(seen, all.size());
    }

    private Intent awaitNextScreen() {
        return awaitNextScreen(activity);
    }

    /** The next screen the activity opens, waiting up to ten seconds for it. */
    static Intent awaitNextScreen(android.app.Activity activity) {
        // Fifty rounds of 200 ms make the ten seconds. Each round first runs the looper so that
        // answers land, then asks Host, which also answers permission requests with denied.
        for (int i = 0; i < 50; i++) {
            Host.run(200);
            Intent next = Host.nextScreen(activity);
            if (next != null) {
                return next;
            }
        }
        // Fails the test instead of returning null, so callers read next.getComponent() without a
        // check.
        throw new AssertionError("no screen opened");
    }

    static void runUntil(BooleanSupplier condition) {
        // The condition is tested before each round, so the loop returns at once if it already
        // holds; it waits at most 50 × 200 ms.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Host.run(200);
        }
        // Checked once more after the last round, so a condition that turns true during the final
        // run still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static void clear(File dir) {
        // listFiles returns null for a missing directory or a plain file, which ends the recursion
        // there.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are emptied before delete, because a non-empty directory is not deleted;
            // the top directory itself is kept.
            clear(file);
            file.delete();
        }
    }
}
