/*
 * Drives LiveInviteTaskManager directly. recommend puts a delay of 1 and the given anchors into
 * the app's init data, opens an activity and starts the task; the tests then read the requests to
 * /v1/live/anchor-recommend and the screen started from the current activity. trackPages runs
 * before each test so ActivityStatusHelper follows this test's application and opened() has a
 * current activity to ask.
 */
package com.dallazo.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dallazo.messagecenter.business.liveinvited.LiveInviteTaskManager;
import com.dallazo.messagecenter.business.liveinvited.LiveInvitedActivity;
import com.dallazo.messagecenter.util.ActivityStatusHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivatia.base.YRBaseBizAppLike;
import com.pelvora.usermanager.model.AppInitDataBean;
import com.pelvora.usermanager.model.RecommendAnchorBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import testsupport.Host;

/**
 * The live-room invitation: once the main screen has the recommended anchors (MainPresenter
 * starts the task), after the interval the next live one is asked for and the popup opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveInviteTest extends MsgTestBase {

    /**
     * Parses the anchors with a Gson TypeToken for a List of RecommendAnchorBean, stores them in
     * the shared init data, then starts the task and runs the host for 1500 to pass the delay.
     */
    private void recommend(String anchorsJson) {
        AppInitDataBean init = YRBaseBizAppLike.getInstance().getAppInitDataBean();
        init.setDelayStartLiveInvitedTime(1);
        List<RecommendAnchorBean> anchors = new Gson().fromJson(anchorsJson,
                new TypeToken<List<RecommendAnchorBean>>() { }.getType());
        init.setRecommendAnchorDataList(anchors);
        // Opens an activity so ActivityStatusHelper has a current activity for the popup to be
        // started from.
        Robolectric.buildActivity(Activity.class).setup();
        LiveInviteTaskManager.getInstance(RuntimeEnvironment.getApplication()).startTask();
        Host.run(1500);
    }

    @Test
    public void liveAnchorIsOfferedAndClosingThePopupFinishesIt() throws Exception {
        login(false, false, 0);
        // An answer with a record_id marks the anchor as live, so the popup is started.
        server.answer("/v1/live/anchor-recommend", ok("{\"record_id\":\"r10\"}"));
        recommend("[{\"uid\":\"10\",\"nickname\":\"Ivy\"}]");
        runUntil(() -> requests().contains("POST /v1/live/anchor-recommend uid=10"));
        Host.run(300);

        Intent popup = opened();
        assertEquals(LiveInvitedActivity.class.getName(), popup.getComponent().getClassName());
        // name and record id share the hidden key "": the record id wins
        assertEquals("r10", popup.getStringExtra(LiveInvitedActivity.EXTRA_KEY_NAME));

        // The popup is built from the intent that was started, so it shows what that intent
        // carries; the close button finishes it.
        LiveInvitedActivity screen = Robolectric.buildActivity(LiveInvitedActivity.class, popup).setup().get();
        assertEquals("r10", text(screen.getWindow().getDecorView(), R.id.tv_name));
        screen.findViewById(R.id.iv_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anchorsNotLiveAreSkippedOneAfterAnother() throws Exception {
        login(false, false, 0);
        // Null data means the anchor is not live: the task moves on to the next one, asking uid 9
        // then uid 10 in list order, and opens no popup.
        server.answer("/v1/live/anchor-recommend", ok("null"));
        recommend("[{\"uid\":\"9\",\"nickname\":\"Zoe\"},{\"uid\":\"10\",\"nickname\":\"Ivy\"}]");
        runUntil(() -> requests().size() >= 2);
        Host.run(500);
        assertEquals(Arrays.asList("POST /v1/live/anchor-recommend uid=9", "POST /v1/live/anchor-recommend uid=10"),
                requests());
        assertNull(opened());
    }

    @Test
    public void goddessesGetNoInvitation() throws Exception {
        // With a goddess logged in, the task sends no request and opens nothing even after the
        // delay has passed.
        login(true, false, 0);
        server.answer("/v1/live/anchor-recommend", ok("{\"record_id\":\"r9\"}"));
        recommend("[{\"uid\":\"9\",\"nickname\":\"Zoe\"}]");
        Host.run(1000);
        assertEquals(Arrays.asList(), requests());
        assertNull(opened());
    }

    @Before
    public void trackThisApplicationsPages() throws Exception {
        trackPages();
    }

    /**
     * The next screen started from the current activity, or null when none was started.
     */
    private static Intent opened() {
        return Host.nextScreen(ActivityStatusHelper.getCurrentShowActivity());
    }
}
