/*
 * Drives SelectGuestAccountActivity with the two accounts in TWO_ACCOUNTS, using
 * SelectLoginTypeTest's helpers to build login answers, wait for the next screen and check the
 * stored user. Ticking Bob and then the menu must post his token and uid and open MainActivity;
 * with no tap the first account is posted, and a login answer built with 0 leads to
 * SexChooseActivity. A 401 answer is toasted and leaves the list open, and with no accounts in the
 * intent the menu sends nothing. setUp clears the server's data and the stored user, then marks
 * the request log for each test.
 */
package com.torrivia.loginmodule;

import static com.torrivia.loginmodule.SelectLoginTypeTest.assertLoggedIn;
import static com.torrivia.loginmodule.SelectLoginTypeTest.awaitNextScreen;
import static com.torrivia.loginmodule.SelectLoginTypeTest.loginAnswer;
import static com.torrivia.loginmodule.SelectLoginTypeTest.ok;
import static com.torrivia.loginmodule.SelectLoginTypeTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivatia.base.bean.AppInitEvent;
import com.mjaa.aajm.R;
import com.pelvirix.MainActivity;
import com.pelvora.usermanager.UserInfoManager;
import com.torrivia.loginmodule.bean.LoginAccountListRespBean;
import com.torrivia.loginmodule.business.guestaccount.SelectGuestAccountActivity;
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

import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * Picking one of several guest accounts on SelectGuestAccountActivity (GuestAccountPresenterImpl
 * behind it): the accounts come in the intent that LoginNavigator.openAccountList builds, the
 * top bar's text menu logs in with the ticked one (the first until another is tapped).
 */
@RunWith(RobolectricTestRunner.class)
public class GuestAccountTest {

    /**
     * JSON in the shape LoginAccountListRespBean parses; the accounts come in the order a then b,
     * so row 0 is Ann and row 1 is Bob.
     */
    private static final String TWO_ACCOUNTS = "{\"total\":2,\"userList\":["
            + "{\"token\":\"tk-a\",\"uid\":\"a\",\"nickname\":\"Ann\"},"
            + "{\"token\":\"tk-b\",\"uid\":\"b\",\"nickname\":\"Bob\"}]}";

    private static ApiServer server;

    private ActivityController<SelectGuestAccountActivity> controller;
    private SelectGuestAccountActivity activity;
    /**
     * Size of the server's request log at the end of setUp; requests() drops that many entries, so
     * each test sees only its own.
     */
    private int seen;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new ApiServer(Files.createTempDirectory("guest-account-api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Empties the server's data directory before each test, the same reset that Feeds.setUp
        // does.
        SelectLoginTypeTest.clear(server.dataDir());
        Host.install();
        // as on a device, a screen the manifest does not declare can't be started
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // what the launch screen does first: the SDK setup (MiApplication.onTerminate needs it)
        EventBus.getDefault().post(new AppInitEvent());
        // Every test starts logged out, so assertLoggedIn and the null userId check reflect only
        // that test's login.
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).clearUserInfo();
        seen = server.requests().size();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void tappedAccountIsLoggedInFromTheMenuAndMainOpens() throws IOException {
        server.answer("/v1/login/index", ok(loginAnswer("b", 1)));
        open(new Gson().fromJson(TWO_ACCOUNTS, LoginAccountListRespBean.class).getUserList());

        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals("Bob", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // The click goes to ll_select_item_bg inside Bob's row, which ticks him; the menu tap then
        // logs in with the ticked account.
        list.getChildAt(1).findViewById(R.id.ll_select_item_bg).performClick();
        activity.findViewById(R.id.tv_top_bar_menu).performClick();
        Intent next = awaitNextScreen(activity);

        // Exactly one request, carrying the ticked account's token and uid as form fields.
        assertEquals(Collections.singletonList("POST /v1/login/index token=tk-b&uid=b"), requests());
        assertLoggedIn("b");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutATapTheFirstAccountIsUsedAndANewOneOpensPerfectInfo() throws IOException {
        server.answer("/v1/login/index", ok(loginAnswer("a", 0)));
        open(new Gson().fromJson(TWO_ACCOUNTS, LoginAccountListRespBean.class).getUserList());

        activity.findViewById(R.id.tv_top_bar_menu).performClick();
        Intent next = awaitNextScreen(activity);

        assertEquals(Collections.singletonList("POST /v1/login/index token=tk-a&uid=a"), requests());
        assertLoggedIn("a");
        assertEquals(SexChooseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverErrorIsToastedAndTheListStays() throws IOException {
        server.answer("/v1/login/index", "{\"code\":401,\"message\":\"token expired\",\"data\":null}");
        open(new Gson().fromJson(TWO_ACCOUNTS, LoginAccountListRespBean.class).getUserList());

        activity.findViewById(R.id.tv_top_bar_menu).performClick();
        // runUntil waits for the login request; the extra 500 ms let the error answer be handled
        // and shown as a toast.
        runUntil(() -> requests().size() == 1);
        Host.run(500);

        assertEquals("token expired", ShadowToast.getTextOfLatestToast());
        // A null userId shows that nothing from the failed login was stored.
        assertNull(UserInfoManager.getInstance(activity).getUserInfo().getUserId());
        assertNull(Host.nextScreen(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutAnAccountListTheMenuDoesNothing() {
        // Built with no intent, so the screen has no account list.
        controller = Robolectric.buildActivity(SelectGuestAccountActivity.class).setup();
        activity = controller.get();

        activity.findViewById(R.id.tv_top_bar_menu).performClick();
        Host.run(1000);

        // With no accounts, a menu tap sends no login request within 1000 ms of Host time.
        assertEquals(0, requests().size());
        assertNull(Host.nextScreen(activity));
    }

    /** Opens the screen with the intent the program builds for these accounts. */
    private void open(List<LoginAccountListRespBean.UserListEntity> accounts) {
        Application app = RuntimeEnvironment.getApplication();
        // openAccountList starts the screen from the application context; the intent it started is
        // read back from the application's shadow and used to build the screen, so the accounts
        // arrive exactly as the program packs them.
        LoginNavigator.openAccountList(app, accounts);
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(SelectGuestAccountActivity.class, intent).setup();
        activity = controller.get();
        // 200 ms of Host time let the list bind its rows before the tests read its children.
        Host.run(200);
    }

    /**
     * The same mark-based slice as Feeds.requests, counted from this test's setUp.
     */
    private List<String> requests() {
        List<String> all = server.requests();
        return all.subList(seen, all.size());
    }
}
