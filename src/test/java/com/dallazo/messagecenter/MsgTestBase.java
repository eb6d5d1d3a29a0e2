package com.dallazo.messagecenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallazo.messagecenter.util.ActivityStatusHelper;
import com.mivatia.base.bean.AppInitEvent;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import testsupport.Host;

/** What the message-part tests share: the API stand-in, a logged-in user, the request log since @Before. */
public abstract class MsgTestBase {

    /**
     * One server per test class; each test sees only its own requests through requests().
     */
    protected static ApiServer server;
    /**
     * Size of the server's request log when this test began.
     */
    private int seen;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new ApiServer(Files.createTempDirectory("msg-api").toFile(), 0);
        // Points app.api.server at this server for the whole class.
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUpHost() {
        // Files left by an earlier test in the server's data folder are removed, keeping the
        // folder.
        clear(server.dataDir());
        Host.install();
        EventBus.getDefault().post(new AppInitEvent());
        // Requests before this point belong to earlier tests.
        seen = server.requests().size();
    }

    /** Logs in a user with the given role flags (goddess, live goddess, player/gentry/video status). */
    protected static UserInfo login(boolean goddess, boolean liveGoddess, int playerGentryVideo) {
        // The user is always 42 with authorization auth-42; the one int sets all three statuses at
        // once.
        UserInfo user = new UserInfo();
        user.setUserId("42");
        user.setAuthorization("auth-42");
        user.setGoddess(goddess);
        user.setLiveGoddess(liveGoddess);
        user.setPlayer_status(playerGentryVideo);
        user.setGentry_status(playerGentryVideo);
        user.setVideo_status(playerGentryVideo);
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        return user;
    }

    /** Gives the user the IM account yx42, as the server's login answer does. */
    protected static UserInfo withIMAccount(UserInfo user) {
        user.setYunxinAccid("yx42");
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        return user;
    }

    /**
     * An IM object (message, recent contact) as the SDK hands it to the app's observers: each getter
     * named in the pairs answers its value, the others null, 0 or false.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T im(Class<T> type, Object... getterValues) {
        Map<String, Object> values = new HashMap<>();
        // Arguments come as name, value pairs; an odd count throws and a non-String name fails the
        // cast.
        for (int i = 0; i < getterValues.length; i += 2) {
            values.put((String) getterValues[i], getterValues[i + 1]);
        }
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                // Identity equals and hashCode let proxies sit in maps and lists and match only
                // themselves.
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    break;
            }
            // containsKey lets a pair set a getter to null explicitly.
            if (values.containsKey(method.getName())) {
                return values.get(method.getName());
            }
            Class<?> r = method.getReturnType();
            // Only int, long and boolean get defaults; a getter returning another primitive must
            // be given in the pairs.
            return r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : r == boolean.class ? (Object) false : null;
        });
    }

    /**
     * The page tracker registers once per process (IMMessageHelper.initNIMClient), while the test
     * runner makes a new application per test: let it follow this test's application.
     */
    protected static void trackPages() throws Exception {
        // Resets the private once-only flag by reflection; renaming that field breaks this.
        Field registered = ActivityStatusHelper.class.getDeclaredField("sRegistered");
        registered.setAccessible(true);
        registered.set(null, false);
        ActivityStatusHelper.init(RuntimeEnvironment.getApplication());
    }

    protected static String ok(String data) {
        // Wraps data as a code 200 answer with an empty message; data goes in verbatim, so it must
        // be JSON itself, e.g. "[]", "null" or a quoted string.
        return "{\"code\":200,\"message\":\"\",\"data\":" + data + "}";
    }

    protected List<String> requests() {
        List<String> all = server.requests();
        return all.subList(seen, all.size());
    }

    protected static void runUntil(BooleanSupplier condition) {
        // Polls at most 50 times with 200 ms of host time each, about 10 s, before failing.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Host.run(200);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Lays the list out so its rows are bound, and returns it. */
    protected static RecyclerView laidOut(RecyclerView list) {
        // 480 wide exactly and at most 1600 high: only rows that fit in that height are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Which state a LoadingView shows: "loading", "empty", "fail:<text>" or "gone". */
    protected static String loadingState(View loading) {
        if (loading.getVisibility() != View.VISIBLE) {
            return "gone";
        }
        // The fail view is checked before the empty view.
        View fail = loading.findViewById(R.id.tv_data_fail);
        if (fail != null && isShown(fail, loading)) {
            return "fail:" + ((TextView) fail).getText();
        }
        View empty = loading.findViewById(R.id.tv_data_empty);
        if (empty != null && isShown(empty, loading)) {
            return "empty";
        }
        return "loading";
    }

    private static boolean isShown(View view, View upTo) {
        // Only views up to the loading view count; visibility above it is checked separately.
        for (View v = view; v != null && v != upTo; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    static void clear(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a plain file or a missing folder, which ends the recursion.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are emptied before each delete, since a folder only deletes when empty.
            clear(file);
            file.delete();
        }
    }
}
