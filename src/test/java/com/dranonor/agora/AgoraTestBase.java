/*
 * Sets up the shared ground for the live screens' Robolectric tests. Once per test class it starts
 * an ApiServer in a fresh temporary directory and publishes its base URL in the app.api.server
 * system property. Before each test it installs the Host, posts AppInitEvent, saves a logged-in
 * user, and records how many requests the server has logged so far. Subclasses register each built
 * screen through opened(). After each test, every registered screen is driven to destroyed and the
 * list is emptied. JUnit runs @BeforeClass before @Before, so the server exists by the time logIn
 * reads its request log.
 */
package com.dranonor.agora;

import android.app.Activity;
import android.widget.TextView;

import com.mivatia.base.bean.AppInitEvent;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * What the live part's screen tests share: the API stand-in, a logged-in user after the SDK set-up that
 * LaunchActivity starts, the requests since the test began, and the screens closed after each test.
 */
public abstract class AgoraTestBase {

    /**
     * Static, so every test in one subclass talks to the same server and its log of requests.
     */
    protected static ApiServer server;
    /**
     * The server's request count at the end of logIn. requests() starts its window here.
     */
    private int mark;

    /**
     * Static and shared by all tests of a class. closeScreens empties it after every test, so no
     * screen outlives its test.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /**
     * Returns the same controller it was given, so the call wraps a build chain in place.
     */
    protected static <T extends Activity> ActivityController<T> opened(ActivityController<T> screen) {
        OPEN.add(screen);
        return screen;
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : OPEN) {
            // Takes each screen from resumed down through pause, stop and destroy, in that order.
            screen.pause().stop().destroy();
        }
        OPEN.clear();
    }

    @BeforeClass
    public static void startApiServer() throws IOException {
        server = new ApiServer(Files.createTempDirectory("agora-api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopApiServer() {
        server.stop();
    }

    @Before
    public void logIn() throws IOException {
        Host.install();
        // Posted before the user is saved, so the set-up that listens for this event runs before
        // the login data exists.
        EventBus.getDefault().post(new AppInitEvent());
        UserInfo user = new UserInfo();
        user.setUserId("100");
        user.setAuthorization("auth");
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        // Taken last, so requests() leaves out everything logged before the test body starts,
        // including any requests made during this set-up.
        mark = server.requests().size();
    }

    protected List<String> requests() {
        List<String> all = server.requests();
        // Returns a subList view from mark to the current end. For example, if the log had 4
        // entries at login and has 6 now, it returns the last 2.
        return all.subList(mark, all.size());
    }

    protected static String text(Activity screen, int id) {
        // Throws if the id is missing or does not belong to a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
