package com.miroza.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mivatia.base.bean.AppInitEvent;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * What the mine part's screen tests share: the API stand-in, a logged-in user after the SDK set-up that
 * LaunchActivity starts, the requests since the test began, and the screens closed after each test.
 */
public abstract class UserInfoTestBase {

    /**
     * One server serves every test in the class, so each test counts only its own requests from
     * the mark.
     */
    protected static ApiServer server;
    /**
     * Size of the server's request log at the end of log-in; requests() and sent() skip everything
     * before it.
     */
    private int mark;

    /**
     * Static because the static open() and started() add to it; closeScreens empties it after each
     * test.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    @BeforeClass
    public static void startApiServer() throws IOException {
        // A new temporary directory for each test class, so no class sees another's answers.
        server = new ApiServer(Files.createTempDirectory("userinfo-api").toFile(), 0);
        // Set once per class, before any test opens a screen.
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopApiServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        Host.install();
        // Stands in for the SDK set-up that LaunchActivity starts.
        EventBus.getDefault().post(new AppInitEvent());
        UserInfo user = new UserInfo();
        user.setUserId("7");
        user.setAuthorization("auth");
        user.setLoginGender(com.pelvora.usermanager.type.Gender.Man); // as login sets it
        // The subclass hook runs before saving, so whatever it sets is part of the saved user.
        user(user);
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        // Taken after log-in, so requests sent during set-up are not counted as the test's.
        mark = server.requests().size();
    }

    /** Sets what a test class needs of the logged-in user. */
    protected void user(UserInfo user) {
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : OPEN) {
            // Screens go through pause, stop and destroy in that order, so none outlives its test.
            screen.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Opens the screen of the intent the program started (or built) and lets its loads come back. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        OPEN.add(screen);
        screen.setup();
        // Lets the screen's first loads come back before the test reads it.
        Host.run(1500);
        return screen.get();
    }

    /** The screen the opener starts from an activity (as the Mine tab and the other screens call it). */
    protected static Intent started(java.util.function.Consumer<Activity> opener) {
        ActivityController<Activity> from = Robolectric.buildActivity(Activity.class);
        OPEN.add(from);
        Activity activity = from.setup().get();
        opener.accept(activity);
        return Host.nextScreen(activity);
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Answers the path with code 200 and the given data. */
    protected static void answer(String path, String data) throws IOException {
        // The data is inserted as raw JSON, so a string value must come with its own quotes.
        server.answer(path, "{\"code\":200,\"message\":\"\",\"data\":" + data + "}");
    }

    protected List<String> requests() {
        List<String> all = server.requests();
        return all.subList(mark, all.size());
    }

    /** The requests since the test began that start with the given "METHOD /path". */
    protected List<String> sent(String start) {
        List<String> found = new ArrayList<>();
        for (String request : requests()) {
            if (request.startsWith(start)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The list's row at the adapter position, scrolled into view (rows fill the list's height). */
    protected static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // A RecyclerView has no view holder for a row off screen; scrolling first keeps the lookup
        // below from returning null.
        list.scrollToPosition(position);
        Host.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
