/*
 * Runs the program's start the way a device would: the manifest's launcher intent builds
 * LaunchActivity against a local API server. launch() finishes the splash and returns the intent
 * for the screen it opens next. setUp resets the state the tests depend on: a default init/start
 * answer with an empty login block, no WeChat app id and no saved user. Each test then sets only
 * what differs. The tests cover the login route with the server's app ids, SDK set-up once per
 * process, a failed start, and the two routes for a logged-in user.
 */
package com.pelvirix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dranonor.agora.AgoraEngine;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;
import com.pelvora.usermanager.type.PerfectInfoStatus;
import com.torrivia.loginmodule.business.launch.LaunchActivity;
import com.torrivia.loginmodule.business.selectlogintype.view.SelectLoginTypeActivity;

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

import apiserver.ApiServer;
import testsupport.Host;
import thirdparty.sdk.config.AppConfig;

/** App init and splash: MiApplication, then LaunchActivity asks the server and opens the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * One server for the class; its base URL is published through app.api.server before any
     * launch.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(Files.createTempDirectory("api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Host.install();
        // as on a device, a screen the manifest does not declare can't be started
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The default answer succeeds with no app ids; tests override it before launching.
        server.answer("/v1/init/start", "{\"code\":200,\"message\":\"\",\"data\":{\"login\":{}}}");
        // Cleared so that a value left by an earlier test cannot satisfy the app-id assertions.
        AppConfig.wechatAppId = null;
        // With no saved user, each launch sees a new user.
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).clearUserInfo();
    }

    private static Intent launch() {
        // as a device starts the program: the manifest's launcher intent
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails early if the manifest's launcher is not LaunchActivity.
        assertEquals(LaunchActivity.class.getName(), start.getComponent().getClassName());
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, start).setup();
        Host.run(500);
        Intent next = Host.nextScreen(controller.get()); // answers the permission request, then the splash goes on
        // The splash finishes itself after opening the next screen.
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        return next;
    }

    @Test
    public void newUserGoesFromSplashToLoginWithTheServersAppIds() throws Exception {
        server.answer("/v1/init/start", "{\"code\":200,\"message\":\"\",\"data\":{\"login\":{\"wechat_app_id\":\"wx1\",\"qq_app_id\":\"q1\"}}}");

        Intent next = launch();

        assertEquals(SelectLoginTypeActivity.class.getName(), next.getComponent().getClassName());
        // The app ids from init/start end up in AppConfig's static fields.
        assertEquals("wx1", AppConfig.wechatAppId);
        assertEquals("q1", AppConfig.qqAppId);
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /v1/init/start")));
        // Besides init/start, a request also goes to /vlog/install/index.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /vlog/install/index")));
        // The application pointed the network at the stand-in (above) and set up the SDKs on the first launch
        assertNotNull(AgoraEngine.getInstance());
    }

    @Test
    public void sdksAreSetUpOncePerProcessThoughEveryLaunchAsks() {
        launch();
        AgoraEngine engine = AgoraEngine.getInstance();
        launch();
        // The same engine after a second launch shows the set-up is not repeated within one
        // process.
        assertSame(engine, AgoraEngine.getInstance());
    }

    @Test
    public void failedStartStillOpensTheNextPageWithoutAppIds() throws Exception {
        server.answer("/v1/init/start", "{\"code\":500,\"message\":\"busy\",\"data\":null}");

        Intent next = launch();

        assertEquals(SelectLoginTypeActivity.class.getName(), next.getComponent().getClassName());
        // The start failed, so wechatAppId keeps the null that setUp left.
        assertNull(AppConfig.wechatAppId);
    }

    @Test
    public void loggedInUserGoesToMainOrToTheProfileStep() {
        UserInfoManager users = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setUserId("7");
        user.setAuthorization("auth");
        // HaveSelectSex leads to MainActivity, and NotSelectSex leads to the sex-choice step,
        // which is named by its class-name string.
        user.setPerfectInfoStatus(PerfectInfoStatus.HaveSelectSex);
        users.saveUserInfo(user);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        user.setPerfectInfoStatus(PerfectInfoStatus.NotSelectSex);
        // Saving again replaces the stored status before the second launch.
        users.saveUserInfo(user);
        assertEquals("com.torrivia.loginmodule.business.sexchoose.SexChooseActivity",
                launch().getComponent().getClassName());
    }
}
