/*
 * Tests the pieces MainActivity shows, each mounted in Screen, a minimal base activity whose
 * content is an empty FrameLayout. One local API server serves the whole class. setUp stores a
 * logged-in user, builds and starts a Screen, makes a PopupQueue on it and records in seen how
 * many requests were already logged, so requests() returns only this test's calls. Queue tests
 * enqueue popups, run host time so a dialog can appear, and read it through shown(). tearDown
 * clears the queue and takes the Screen through pause, stop and destroy.
 */
package com.pelvirix;

import static com.pelvirix.MainPresenterTest.ok;
import static com.pelvirix.MainPresenterTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.bean.AppInitEvent;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.util.BaseBizCacheHelper;
import com.mjaa.aajm.R;
import com.pelvirix.home.popup.PopupQueue;
import com.pelvirix.home.popup.SayHelloDialog;
import com.pelvirix.home.popup.YoungPeopleTipDialog;
import com.pelvirix.live.floating.NoDisturbCoverView;
import com.pelvirix.main.bean.HelloGoddessRespBean;
import com.pelvirix.main.bean.WonderfulRecommendBean;
import com.pelvirix.main.contract.MainPresenter;
import com.pelvirix.ui.main.home.floating.FloatingLiveView;
import com.pelvirix.ui.main.home.floating.dialog.WonderfulRecommendDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;
import com.quanevia.uikit.dialog.TipDialog;
import com.stx.xhb.xbanner.XBanner;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * What MainActivity puts on screen, each piece in a plain host activity the way MainActivity joins it
 * (MainActivity itself stops at BottomTabAdapter's Color.parseColor("")): the popup queue with
 * the say-hello, wonderful-recommend and youngsters dialogs, the do-not-disturb cover
 * and the floating live view.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPopupsTest {

    /**
     * No layout id and no presenter. The FrameLayout set as content gives the cover and the
     * floating view a parent to attach to.
     */
    public static class Screen extends YRBaseActivity<YRBaseContract.BasePresenter> {
        @Override protected int getLayoutId() { return 0; }
        @Override protected YRBaseContract.BasePresenter initPresenter() { return null; }
        @Override protected void initEventAndData(Bundle savedInstanceState) {
            setContentView(new FrameLayout(this));
        }
    }

    private static ApiServer server;
    private ActivityController<Screen> controller;
    private Screen screen;
    private PopupQueue queue;
    /**
     * Size of the server's request log when the test began. requests() drops every entry before
     * it.
     */
    private int seen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(Files.createTempDirectory("popups-api").toFile(), 0);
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
        controller = Robolectric.buildActivity(Screen.class).setup();
        screen = controller.get();
        queue = new PopupQueue(screen, null, null);
        seen = server.requests().size();
    }

    @After
    public void tearDown() {
        queue.clearAll();
        controller.pause().stop().destroy();
    }

    /**
     * Four goddesses in list order Ann, Bea, Cat and Dot, with ids 11 to 14. Only Ann and Cat
     * carry an online_status.
     */
    private static List<HelloGoddessRespBean.DataBean> goddesses() {
        return new Gson().fromJson("[{\"id\":11,\"nickname\":\"Ann\",\"online_status\":1},{\"id\":12,\"nickname\":\"Bea\"},"
                + "{\"id\":13,\"nickname\":\"Cat\",\"online_status\":3},{\"id\":14,\"nickname\":\"Dot\"}]",
                new TypeToken<List<HelloGoddessRespBean.DataBean>>() { }.getType());
    }

    /**
     * Returns the latest dialog only while it is showing, so a dismissed dialog counts as none.
     */
    private static Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void sayHelloListsTheGoddessesWithTheFirstThreeTickedAndGreetsThem() throws Exception {
        server.answer("/v1/home/say-hello-goddess", "{\"code\":200,\"message\":\"greeted\",\"data\":null}");
        queue.enqueueSayHello(goddesses());
        // The tests run just over two seconds of host time after enqueueing before they expect a
        // dialog.
        Host.run(2100);

        Dialog dialog = shown();
        assertTrue(dialog instanceof SayHelloDialog);
        RecyclerView list = dialog.findViewById(R.id.rcy_goddess);
        assertEquals(4, list.getChildCount());
        assertEquals("Dot", ((TextView) list.getChildAt(3).findViewById(R.id.tv_name)).getText().toString());
        // The first three entries start ticked and the fourth does not.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(3).findViewById(R.id.iv_selected).getVisibility());

        dialog.findViewById(R.id.iv_hit_them_up).performClick();
        // Waits until the server's message greeted is the latest toast, which shows the post has
        // come back.
        runUntil(() -> "greeted".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertFalse(dialog.isShowing());
        // the id separator is a hidden string: the ids 13, 12, 11 run together and the last digit is cut
        assertEquals(Collections.singletonList("POST /v1/home/say-hello-goddess goddess=13121"), requests());
    }

    @Test
    public void sayHelloNeedsThreeTickedGoddesses() throws Exception {
        queue.enqueueSayHello(goddesses());
        Host.run(2100);
        Dialog dialog = shown();
        RecyclerView list = dialog.findViewById(R.id.rcy_goddess);

        // Unticking the first entry leaves only two ticked, so the greet button sends nothing and
        // the dialog stays open.
        list.getChildAt(0).performClick();
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.iv_selected).getVisibility());
        dialog.findViewById(R.id.iv_hit_them_up).performClick();
        Host.run(500);

        assertTrue(dialog.isShowing());
        assertEquals(Collections.emptyList(), requests());
    }

    @Test
    public void queueShowsOneDialogAtATimeAndTheNextAfterTheFirstCloses() throws Exception {
        List<WonderfulRecommendBean> movies = new Gson().fromJson("[{\"movie_id\":5,\"images\":\"a.png\"},{\"movie_id\":6,\"images\":\"b.png\"}]",
                new TypeToken<List<WonderfulRecommendBean>>() { }.getType());
        queue.enqueueRecommendDialog(movies);
        queue.enqueueYoungPeopleTip();
        Host.run(2100);

        Dialog recommend = shown();
        assertTrue(recommend instanceof WonderfulRecommendDialog);
        // The banner's inner ViewPager holds one page per movie, which makes two here.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) ((XBanner) recommend.findViewById(R.id.xbanner)).getChildAt(0))
                .getAdapter().getCount());
        // Another wait does not bring up the queued tip while the recommend dialog is still open.
        Host.run(2100);
        assertTrue(shown() == recommend);

        // Closing the first dialog lets the queue show the young-people tip after the next wait.
        recommend.findViewById(R.id.iv_close).performClick();
        assertFalse(recommend.isShowing());
        Host.run(2100);
        Dialog tip = shown();
        assertTrue(tip instanceof YoungPeopleTipDialog);
        tip.findViewById(R.id.youngpeople_close_btn).performClick();
        assertFalse(tip.isShowing());
    }

    @Test
    public void goingToTheYoungstersPageFromTheTipLetsTheNextPopupShow() throws Exception {
        queue.enqueueYoungPeopleTip();
        queue.enqueueSayHello(goddesses());
        Host.run(2100);
        Dialog tip = shown();
        assertTrue(tip instanceof YoungPeopleTipDialog);

        // The go button also closes the tip, and the queued say-hello dialog follows it.
        tip.findViewById(R.id.youngpeople_goto_btn).performClick();
        assertFalse(tip.isShowing());
        Host.run(2100);
        assertTrue(shown() instanceof SayHelloDialog);
    }

    @Test
    public void aRouteInTheQueueHoldsItUntilTheScreenResumes() throws Exception {
        queue.enqueueRoute(); // the youngsters page, by a route that is a hidden string
        queue.enqueueYoungPeopleTip();
        // With a route at the head of the queue, no dialog shows even after the wait.
        Host.run(2500);
        assertNull(shown());

        queue.onDialogClosed(); // what MainActivity.onResume does
        // showNext after onDialogClosed lets the queued tip come up.
        queue.showNext();
        Host.run(2100);
        assertTrue(shown() instanceof YoungPeopleTipDialog);
    }

    @Test
    public void doNotDisturbCoverAsksTheServerToTurnItOffAndCloses() throws Exception {
        server.answer("/v1/user/setting", "{\"code\":200,\"message\":\"turned off\",\"data\":null}");
        // MainPresenterTest.Shell records the view calls and toasts that the presenter makes.
        MainPresenterTest.Shell view = new MainPresenterTest.Shell();
        MainPresenter presenter = new MainPresenter(screen, view);
        // The cover attaches into the Screen's content frame.
        NoDisturbCoverView cover = new NoDisturbCoverView(screen, (FrameLayout) screen.findViewById(android.R.id.content), view, presenter);

        cover.showCover();
        View layer = screen.findViewById(R.id.ll_close_no_disturb);
        assertEquals(View.VISIBLE, layer.getVisibility());
        screen.findViewById(R.id.btn_close_no_disturb).performClick();
        // Waits until the view has recorded showLoginDialog, which is the sign used here that the
        // setting request has been handled.
        runUntil(() -> view.calls.contains("showLoginDialog"));
        // the setting's field name is a hidden string: the server gets an empty field
        assertEquals(Collections.singletonList("POST /v1/user/setting value=1&field="), requests());
        // The server's message is toasted through the view.
        assertEquals(Collections.singletonList("turned off"), view.toasts);

        // The close icon both hides the layer and detaches it from the window.
        screen.findViewById(R.id.iv_close_no_disturb).performClick();
        assertEquals(View.INVISIBLE, layer.getVisibility());
        assertFalse(layer.isAttachedToWindow());
        // Ends the presenter built for this test.
        presenter.onDestroy();
    }

    @Test
    public void floatingLiveShowsWhenSwitchedOnAndItsFirstCloseExplainsTheSetting() throws Exception {
        // The floating view attaches into the same content frame.
        FloatingLiveView floating = new FloatingLiveView(screen, (FrameLayout) screen.findViewById(android.R.id.content));

        floating.showLive("rtmp://live/1", "42");
        View card = screen.findViewById(R.id.card_floating_bg);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The first close removes the card and opens a TipDialog about the floating-window
        // setting.
        screen.findViewById(R.id.iv_close).performClick();
        assertFalse(card.isAttachedToWindow());
        Dialog tip = shown();
        assertTrue(tip instanceof TipDialog);

        tip.dismiss();
        // With the live-window setting turned off, showLive does not put the card back.
        BaseBizCacheHelper.setLiveWindowOnOff(screen, false);
        floating.showLive("rtmp://live/2", "43");
        assertFalse(card.isAttachedToWindow());
    }

    /**
     * Only the requests logged after setUp recorded seen.
     */
    private List<String> requests() {
        List<String> all = server.requests();
        return all.subList(seen, all.size());
    }
}
