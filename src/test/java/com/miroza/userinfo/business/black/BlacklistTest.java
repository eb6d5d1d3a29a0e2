/*
 * Runs the blacklist screen under Robolectric against a local ApiServer. The server is created
 * once for the class, and its URL is put in the app.api.server system property. Before each test,
 * setUp installs the host, posts an AppInitEvent and saves a logged-in user, then stores the
 * request count in mark so each test reads only its own requests. Each test sets the server's
 * answer before opening the screen, because the page-1 load happens during activity setup. The
 * tests cover an empty list, and a failed load followed by a retry.
 */
package com.miroza.userinfo.business.black;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mivatia.base.bean.AppInitEvent;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.black.view.IdBlacklistActivity;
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

/**
 * Blacklist (IdBlacklistActivity, from settings): GET /v1/user/black-list?page=1. A non-empty
 * page stops at BlacklistAdapter.convert: DrawLeftView.setBG(hidden colour "") throws, so rows and
 * "remove" (POST /v1/user/black) are not reached here.
 */
@RunWith(RobolectricTestRunner.class)
public class BlacklistTest {

    /**
     * Shared by every test in the class and stopped only in stopServer, so its request log keeps
     * growing across tests.
     */
    private static ApiServer server;
    /**
     * Size of the server's request log at the end of setUp; tests slice from here so that earlier
     * tests' traffic is ignored.
     */
    private int mark;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(Files.createTempDirectory("black-api").toFile(), 0);
        // Published before any activity is built, so the base URL is in place by the time the
        // first screen starts loading.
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
        // Saves a user with id 7 and an authorization value, so the screen runs as logged in.
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        // Taken last in setUp, after Host.install and the init event, so any request those cause
        // is left out of the test's slice.
        mark = server.requests().size();
    }

    private static IdBlacklistActivity open() {
        IdBlacklistActivity screen = Robolectric.buildActivity(IdBlacklistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IdBlacklistActivity.class)).setup().get();
        // Activity setup only starts the list load; Host.run lets the queued request and its
        // answer be processed before anything is asserted.
        Host.run(1500);
        return screen;
    }

    @Test
    public void emptyBlacklistShowsTheEmptyView() throws Exception {
        // Registered before open(), because the page-1 request goes out during setup.
        server.answer("/v1/user/black-list", "{\"code\":200,\"message\":\"\",\"data\":[]}");
        IdBlacklistActivity screen = open();

        // Only the requests made since mark, so get(0) is the first request this test caused.
        List<String> asked = server.requests().subList(mark, server.requests().size());
        assertTrue(asked.toString(), asked.get(0).startsWith("GET /v1/user/black-list?page=1"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_data_empty).getVisibility());
    }

    @Test
    public void failedLoadShowsTheServerMessageAndRetryAsksAgain() throws Exception {
        // A code of 500 makes the screen put the answer's message field into tv_data_fail.
        server.answer("/v1/user/black-list", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        IdBlacklistActivity screen = open();
        assertEquals("busy", ((TextView) screen.findViewById(R.id.tv_data_fail)).getText().toString());

        // Switched to an empty success before the retry click, so the second load takes the
        // empty-view path.
        server.answer("/v1/user/black-list", "{\"code\":200,\"message\":\"\",\"data\":[]}");
        screen.findViewById(R.id.tv_data_fail_retry).performClick();
        Host.run(1500);
        // The first load and the retry both ask for page 1, so exactly two matching requests are
        // expected since mark.
        assertEquals(2, server.requests().subList(mark, server.requests().size()).stream()
                .filter(r -> r.startsWith("GET /v1/user/black-list?page=1")).count());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_data_empty).getVisibility());
    }
}
