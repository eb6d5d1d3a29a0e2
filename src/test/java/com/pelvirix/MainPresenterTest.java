/*
 * Tests MainPresenter against a recording view and a local API server, plus one MainActivity
 * launch. Shell implements MainView by appending one line per call, so a test can compare
 * view.calls with the exact sequence the presenter produced; toasts are read from RecordingView.
 * Each test saves a logged-in user and marks the server's request count in seen. It then creates
 * the presenter through open() and polls with runUntil until the expected requests or view calls
 * appear. tearDown calls onDestroy on any presenter a test made.
 */
package com.pelvirix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.AppInitEvent;
import com.mivatia.base.bean.UpdateAppInfoRespBean;
import com.pelvirix.main.bean.HelloGoddessRespBean;
import com.pelvirix.main.bean.MainIndexBottomTabSettingBean;
import com.pelvirix.main.bean.WonderfulRecommendBean;
import com.pelvirix.main.contract.MainPresenter;
import com.pelvirix.main.contract.MainView;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;
import com.pelvora.usermanager.model.AppInitDataBean;
import com.pelvora.usermanager.event.FloatingWindowEvent;
import com.pelvora.usermanager.event.MsgCenterUnReadMsgCountChangeEvent;
import com.pelvora.usermanager.event.RefreshUserInfoEvent;
import com.mivatia.base.util.BaseBizCacheHelper;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import testsupport.Host;
import testsupport.RecordingView;

/** Main shell: MainActivity's open and MainPresenter behind it (tabs, user refresh, update check). */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    private static ApiServer server;
    /**
     * Null until open() is called, so tearDown has nothing to destroy in tests that never call it.
     */
    private MainPresenter presenter;
    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty Shell.
     */
    private final Shell view = new Shell();
    /**
     * Request count at the end of setUp; requests() returns the entries after it.
     */
    private int seen;

    /** What MainActivity is asked to do by its presenter, in order. */
    static class Shell extends RecordingView implements MainView {
        /**
         * Entries carry the argument that matters, such as a tab count or index, so order and
         * values are checked together.
         */
        final List<String> calls = new ArrayList<>();
        @Override public void setTabs(MainIndexBottomTabSettingBean.AppTabListInfo tabs) { calls.add("setTabs " + tabs.getTab_list().size()); }
        @Override public void showAppUpdate(UpdateAppInfoRespBean bean) { calls.add("showAppUpdate"); }
        @Override public void showBanner() { calls.add("showBanner"); }
        @Override public void refreshContent() { calls.add("refreshContent"); }
        @Override public void showTabIndex(int n) { calls.add("showTabIndex " + n); }
        @Override public void showInitLoadingView() { calls.add("showInitLoadingView"); }
        @Override public void hideInitLoadingView() { calls.add("hideInitLoadingView"); }
        @Override public void showInitFailedView(String msg) { calls.add("showInitFailedView " + msg); }
        @Override public void showMessage(String url, String id) { calls.add("showMessage " + url + " " + id); }
        @Override public void showNetworkError() { calls.add("showNetworkError"); }
        @Override public void hideLoadingDialog() { calls.add("hideLoadingDialog"); }
        @Override public void showRecommendList(List<WonderfulRecommendBean> list) { calls.add("showRecommendList " + list.size()); }
        @Override public void showGoddessList(List<HelloGoddessRespBean.DataBean> list) { calls.add("showGoddessList " + list.size()); }
        @Override public void showNetLossDialog() { calls.add("showNetLossDialog"); }
        /**
         * Always false, so the view's state never counts as already saved.
         */
        @Override public boolean isStateSaved() { return false; }
        @Override public void showLoginDialog() { calls.add("showLoginDialog"); }
        @Override public void onLoginRequired() { calls.add("onLoginRequired"); }
        @Override public void selectTab(int position) { calls.add("selectTab " + position); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(Files.createTempDirectory("main-api").toFile(), 0);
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
        seen = server.requests().size();
    }

    @After
    public void tearDown() {
        // presenter stays null in tests that only launch MainActivity.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Test
    public void loggedOutUserLeavesMainAtOnceWithoutAskingTheServer() throws Exception {
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).clearUserInfo();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Host.run(500);
        assertTrue(controller.get().isFinishing());
        // No request at all reached the server after the mark.
        assertEquals(Collections.emptyList(), requests());
        controller.pause().stop().destroy();
    }

    @Test
    public void initShowsTheServersTabsAndKeepsItsSettingsThenChecksForAnUpdate() throws Exception {
        // Two tabs, home and mine, lead to "setTabs 2" followed by "selectTab 1".
        server.answer("/v1/init/index", ok("{\"yunxin_chatroom_id\":\"room9\",\"sign\":{\"tip\":1,\"open_sign\":1},"
                + "\"app_tabs\":{\"tab_list\":[{\"type\":\"home\"},{\"type\":\"mine\"}]}}"));
        // up_mode 1 is a forced update; isHaveNewVersion compares "update" with a hidden string, so none is offered
        server.answer("/v1/init/app-update", ok("{\"update\":\"Yes\",\"up_mode\":1,\"new_version\":\"9.9\"}"));
        open();
        presenter.init();
        // Waits for four requests and the tab selection, then runs 500 ms more so a late request
        // would still be counted before the exact list is compared.
        runUntil(() -> requests().size() >= 4 && view.calls.contains("selectTab 1"));
        Host.run(500);

        assertEquals(Arrays.asList("showInitLoadingView", "hideInitLoadingView", "setTabs 2", "selectTab 1"), view.calls);
        // The init answer is kept in YRBaseBizAppLike's init data and read back here.
        AppInitDataBean init = YRBaseBizAppLike.getInstance().getAppInitDataBean();
        assertEquals("room9", init.getYunXinChatRoomId());
        assertEquals(1, init.getOpenSign());
        // the log upload finds no file: its path is relative, so nothing goes to /v1/upload/report
        assertEquals(Arrays.asList("GET /v1/init/app-update", "GET /v1/init/index", "GET /v1/init/start", "GET /v1/user/info"),
                requests().stream().sorted().collect(Collectors.toList()));
    }

    @Test
    public void aLogFileFoundOnInitIsUploadedThenReportedWithTheUsersPhone() throws Exception {
        // The phone saved on the user becomes the mobile value expected in the report.
        UserInfo user = users().getUserInfo();
        user.setPhoneNumber("13800138000");
        users().saveUserInfo(user);
        server.answer("/v1/upload/report", ok("{\"images\":\"https://cdn.example/log1\"}"));
        // the log's path is the package name between two hidden strings: relative to the working folder
        File log = new File(RuntimeEnvironment.getApplication().getPackageName());
        // The log is written where the app looks for it and deleted in finally, even if the wait
        // fails, so later tests find no log.
        Files.write(log.toPath(), "crash at 12:00".getBytes(StandardCharsets.UTF_8));
        try {
            open();
            presenter.init();
            // Waiting for the report also covers the upload, since the report carries the upload's
            // image URL.
            runUntil(() -> requests().stream().anyMatch(r -> r.startsWith("POST /v1/report/app-log")));
        } finally {
            log.delete();
        }

        List<String> posts = requests().stream().filter(r -> r.startsWith("POST /v1/")).collect(Collectors.toList());
        // Exactly two POSTs: the upload carrying the file's text, then the report.
        assertEquals(2, posts.size());
        // The report form is URL-encoded, so the CDN URL's colon and slashes appear as %3A and
        // %2F.
        assertTrue(posts.get(0), posts.get(0).startsWith("POST /v1/upload/report") && posts.get(0).contains("crash at 12:00"));
        // the reason is a hidden string: it goes empty
        assertEquals("POST /v1/report/app-log mobile=13800138000&other_reason=&images=https%3A%2F%2Fcdn.example%2Flog1", posts.get(1));
    }

    @Test
    public void failedInitShowsTheFailViewWithTheServersMessage() throws Exception {
        // Code 500 with the message busy; the message reaches the fail view unchanged.
        server.answer("/v1/init/index", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        open();
        presenter.init();
        // Two calls are enough: loading shown, then failure.
        runUntil(() -> view.calls.size() >= 2);

        assertEquals(Arrays.asList("showInitLoadingView", "showInitFailedView busy"), view.calls);
    }

    @Test
    public void tabsAreSetOnceAndTheRefreshOnlyMovesTheSignDot() throws Exception {
        // index returns one tab, and refresh returns a sign tip of 0.
        server.answer("/v1/init/index", ok("{\"app_tabs\":{\"tab_list\":[{\"type\":\"home\"}]}}"));
        server.answer("/v1/init/refresh", ok("{\"sign\":{\"tip\":0}}"));
        open();
        presenter.init();
        runUntil(() -> view.calls.contains("setTabs 1"));
        // A second init after the tabs are set; the test then expects two hideInitLoadingView
        // calls but still only one setTabs.
        presenter.init();
        runUntil(() -> Collections.frequency(view.calls, "hideInitLoadingView") == 2);
        // The wait after this call ends once "selectTab 0" is recorded.
        presenter.onViewDestroyed();
        runUntil(() -> view.calls.contains("selectTab 0"));

        assertEquals(1, Collections.frequency(view.calls, "setTabs 1"));
        // With the tabs already set, the repeated init still sends GET /v1/init/refresh.
        assertTrue(requests().contains("GET /v1/init/refresh"));
    }

    @Test
    public void userRefreshStoresTheUserAndCoversADoNotDisturbGoddessOncePerStart() throws Exception {
        UserInfo goddess = users().getUserInfo();
        goddess.setGoddess(true);
        users().saveUserInfo(goddess);
        // Allows the do-not-disturb cover for this start.
        BaseBizCacheHelper.setThisStartIfShowNoDisturb(RuntimeEnvironment.getApplication(), true); // as the splash does
        // With a goddess user and is_disturb 2, showBanner follows the first refresh only.
        server.answer("/v1/user/info", ok("{\"nickname\":\"Zoe\",\"balance\":50,\"is_recharge\":1,\"is_disturb\":2}"));
        open();

        EventBus.getDefault().post(new RefreshUserInfoEvent());
        runUntil(() -> view.calls.contains("showBanner"));
        // A second refresh reaches the server but adds no second showBanner.
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        runUntil(() -> Collections.frequency(requests(), "GET /v1/user/info") == 2);
        // Extra time so that a late second showBanner would be caught.
        Host.run(500);

        assertEquals(Collections.singletonList("showBanner"), view.calls);
        UserInfo stored = users().getUserInfo();
        assertEquals("Zoe", stored.getNickname());
        assertEquals(50, stored.getBalance());
        assertTrue(stored.getIsRecharge());
        // The stored user keeps its id 7 even though the answer does not carry one.
        assertEquals("7", stored.getUserId());
    }

    @Test
    public void coverButtonTurnsDoNotDisturbOffAndToastsTheAnswer() throws Exception {
        // The message "turned off" comes back as a toast.
        server.answer("/v1/user/setting", "{\"code\":200,\"message\":\"turned off\",\"data\":null}");
        open();
        // The test expects this call to send the setting with value=1 and then call the view's
        // showLoginDialog.
        presenter.showLoginDialog();
        runUntil(() -> view.calls.contains("showLoginDialog"));

        // the setting's field name is a hidden string: the server gets an empty field
        assertEquals(Collections.singletonList("POST /v1/user/setting value=1&field="), requests());
        assertEquals(Collections.singletonList("turned off"), view.toasts);
    }

    @Test
    public void locationIsSentAndOtherModulesEventsReachTheShell() throws Exception {
        open();
        // The location is sent URL-encoded, so its comma becomes %2C.
        presenter.loadData("30.1,120.2");
        MsgCenterUnReadMsgCountChangeEvent unread = new MsgCenterUnReadMsgCountChangeEvent();
        // An unread count of 5 reaches the view as "showTabIndex 5".
        unread.setUnReadMsgCount(5);
        EventBus.getDefault().post(unread);
        // The stream URL and the id pass straight through to showMessage.
        EventBus.getDefault().post(new FloatingWindowEvent("rtmp://live/1", "42"));
        // Only the location request is expected; the events send none.
        runUntil(() -> requests().size() == 1);

        assertEquals(Collections.singletonList("POST /v1/home/update-cur-location location=30.1%2C120.2"), requests());
        assertEquals(Arrays.asList("showTabIndex 5", "showMessage rtmp://live/1 42"), view.calls);
    }

    private void open() {
        // Uses the application as context and the shared Shell as view; each call replaces
        // presenter.
        presenter = new MainPresenter(RuntimeEnvironment.getApplication(), view);
    }

    private static UserInfoManager users() {
        return UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Wraps data in a success envelope with code 200 and an empty message; for example, ok("null")
     * gives {"code":200,"message":"","data":null}.
     */
    static String ok(String data) {
        return "{\"code\":200,\"message\":\"\",\"data\":" + data + "}";
    }

    static void runUntil(BooleanSupplier condition) {
        // Polls up to 50 times, running the host 200 ms each time, so a condition that never holds
        // stops after about 10 s of host time without failing, and the assertions that follow
        // report it.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Host.run(200);
        }
    }

    private List<String> requests() {
        List<String> all = server.requests();
        // A view over the server's list, from the mark to its current end.
        return all.subList(seen, all.size());
    }
}
