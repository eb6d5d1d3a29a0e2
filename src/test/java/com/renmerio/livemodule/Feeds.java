/*
 * Fixtures shared by the feed-style tests. startServer creates the ApiServer once and puts its
 * base URL in app.api.server; setUp, which reads server and so must come after it, empties the
 * server's data directory, installs Host, posts AppInitEvent, saves a logged-in user and marks the
 * current size of the request log. requests then returns only what came after that mark. host
 * attaches a fragment to a FragmentActivity, and runUntil pumps Host until a condition holds or
 * fails.
 */
package com.renmerio.livemodule;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mivatia.base.bean.AppInitEvent;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * What the feed tests share: the API server stand-in, a logged-in user, and a plain activity holding
 * a feed fragment (the app's own hosts, MainActivity's tab pages, crash on open: see the README).
 */
public final class Feeds {

    public static ApiServer server;
    /**
     * Size of the server's request log at the end of setUp; requests() skips that many entries.
     */
    private static int seen;

    private Feeds() {
    }

    public static void startServer() throws Exception {
        server = new ApiServer(Files.createTempDirectory("feeds-api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    /** Before each test: device, SDK set-up, a logged-in user (not goddess, not recharged), no answers. */
    public static void setUp() {
        clear(server.dataDir());
        Host.install();
        EventBus.getDefault().post(new AppInitEvent());
        UserInfo user = new UserInfo();
        user.setUserId("7");
        user.setAuthorization("auth-7");
        user.setAccessToken("acc-7");
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        seen = server.requests().size();
    }

    public static String ok(String data) {
        return "{\"code\":200,\"message\":\"\",\"data\":" + data + "}";
    }

    /** Requests since setUp. */
    public static List<String> requests() {
        List<String> all = server.requests();
        // Example: with 3 requests logged before setUp and 5 now, subList(3, 5) returns the last
        // two.
        return all.subList(seen, all.size());
    }

    public static ActivityController<FragmentActivity> host(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously, so its view exists by the time host returns.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return controller;
    }

    public static void runUntil(BooleanSupplier condition) {
        // Checks the condition before each of at most 50 rounds of Host.run(200) and throws "timed
        // out" if it is still false; after success one more round lets follow-up work finish
        // before the caller asserts.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Host.run(200);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
        Host.run(200);
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a plain file or an unreadable directory, which ends the
        // recursion; children are emptied before they are deleted, and the top directory itself is
        // kept.
        if (files == null) {
            return;
        }
        for (File file : files) {
            clear(file);
            file.delete();
        }
    }
}
