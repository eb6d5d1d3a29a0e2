/*
 * Runs the youth-mode flow under Robolectric against a local API server. It opens
 * OpenYoungPeopleActivity, clicks through to the password page, types four digits and checks which
 * requests were sent. The server starts once per class, and its base URL is published through the
 * app.api.server system property before any screen is built. setUp then saves a logged-in user and
 * records how many requests the server has seen, so each test only reads requests made after that
 * mark.
 */
package com.miroza.userinfo.business.youngpeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.mivatia.base.bean.AppInitEvent;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.youngpeople.view.OpenYoungPeopleActivity;
import com.miroza.userinfo.business.youngpeople.view.YoungPeoplePasswordActivity;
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
 * Youth mode, from settings: OpenYoungPeopleActivity asks GET /v1/youngsters/password and opens
 * the password page. The job stops there: NavigationHelper2.openYoungPeoplePasswordPage puts the mode
 * (int) and the code (String) under the same hidden key "", so the page reads mode 0; a typed password
 * is only checked against the server and no mode branch follows (no set-password, no set-status).
 */
@RunWith(RobolectricTestRunner.class)
public class YouthModeTest {

    /**
     * Shared by every test in the class; its request log keeps growing across tests, which is why
     * mark exists.
     */
    private static ApiServer server;
    /**
     * Index into server.requests() taken at the end of setUp; requests() returns only entries from
     * here on.
     */
    private int mark;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(Files.createTempDirectory("youth-api").toFile(), 0);
        // Set before any screen is built so the screens' requests go to this server.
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
        // A user with an id and an authorization token is saved so the screens run as logged in.
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        // Taken after the user is saved, so requests caused by setUp itself fall before the mark.
        mark = server.requests().size();
    }

    /**
     * Reads the server's list anew on each call and returns a view from the mark to its current
     * end; for example, mark 3 with 5 logged requests gives the last two.
     */
    private List<String> requests() {
        List<String> all = server.requests();
        return all.subList(mark, all.size());
    }

    @Test
    public void openingAsksForThePasswordThenTheTypedPasswordIsOnlyChecked() throws Exception {
        // The canned answer gives password 1234, the same digits typed later, so the typed code
        // matches the server's password.
        server.answer("/v1/youngsters/password", "{\"code\":200,\"message\":\"\",\"data\":{\"password\":\"1234\"}}");
        OpenYoungPeopleActivity open = Robolectric.buildActivity(OpenYoungPeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenYoungPeopleActivity.class)).setup().get();
        open.findViewById(R.id.goto_youngpeople_password).performClick();
        Host.run(1500);

        // On failure the message shows the whole request list.
        assertTrue(requests().toString(), requests().get(0).startsWith("GET /v1/youngsters/password"));
        Intent next = Host.nextScreen(open);
        assertEquals(YoungPeoplePasswordActivity.class.getName(), next.getComponent().getClassName());

        YoungPeoplePasswordActivity page = Robolectric.buildActivity(YoungPeoplePasswordActivity.class, next).setup().get();
        VerificationCodeInputView input = page.findViewById(R.id.password_input);
        // Each of the first four children of the code input is an EditText; filling them with 1,
        // 2, 3 and 4 completes the code without any button press.
        for (int i = 0; i < 4; i++) {
            ((EditText) input.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        Host.run(1500);

        // Two GETs are expected: one from the opening screen and one from the completed code.
        assertEquals(2, requests().stream().filter(r -> r.startsWith("GET /v1/youngsters/password")).count());
        assertTrue(requests().toString(), requests().stream().noneMatch(r -> r.startsWith("POST /v1/youngsters")));
        // The stored user is still not in youth mode, and the page stays open.
        assertFalse(UserInfoManager.getInstance(page).getUserInfo().isIsyoungsters());
        assertFalse(page.isFinishing());
    }
}
