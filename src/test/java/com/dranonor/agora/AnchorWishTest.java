/*
 * Opens the wish setting activity by class, waits for its main-info load, then checks the shown
 * fields and what a submit tap sends. open builds a new activity on each call, so a test can stub
 * main-info again and reopen to get a different loaded wish. Each check of what was sent searches
 * the recorded requests.
 */
package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranonor.agora.business.wish.AnchorWishSettingActivity;
import com.mivatia.base.bean.AppInitEvent;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * Anchor wish: the setting page (reached by route only, so opened with its class) loads
 * GET /v1/live-lottery/main-info, shows the prize, count, scope and the fee (coin x count) and
 * publishes with POST /v1/live-lottery/set-draw; the server's text is toasted and 200 closes the page.
 * A wish without a join way, or with no wish loaded, is refused before any request.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorWishTest extends AgoraTestBase {

    /**
     * Builds and sets up a fresh page, then waits with Host.run(3000) before returning, so callers
     * check the page after its load.
     */
    private static AnchorWishSettingActivity open() {
        AnchorWishSettingActivity page = opened(Robolectric.buildActivity(AnchorWishSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnchorWishSettingActivity.class)).setup()).get();
        Host.run(3000);
        return page;
    }

    @Test
    public void showsTheSavedWishAndPublishesIt() throws IOException {
        // coin 50 times prize_num 3 gives the fee 150 checked below. The ids, scope, join fields
        // and delay are expected back in the set-draw post.
        server.answer("/v1/live-lottery/main-info", "{\"code\":200,\"message\":\"\",\"data\":{\"prize_id\":\"9\","
                + "\"prize_name\":\"Teddy\",\"prize_num\":\"3\",\"coin\":\"50\",\"scope\":\"2\",\"scope_name\":\"fans\","
                + "\"join_type\":\"1\",\"join_gift_id\":\"17\",\"open_gift_num\":\"10\",\"delay_time\":\"30\"}}");
        AnchorWishSettingActivity page = open();

        assertTrue(requests().contains("GET /v1/live-lottery/main-info"));
        assertEquals("Teddy", text(page, R.id.tv_lottery_rewards));
        assertEquals("3", text(page, R.id.tv_number_of_rewards));
        assertEquals("fans", text(page, R.id.tv_participants));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_fee_info).getVisibility());
        // Only the start of the fee text is checked: 50 × 3 = 150.
        assertTrue(text(page, R.id.tv_fee_info).startsWith("150"));

        server.answer("/v1/live-lottery/set-draw", "{\"code\":200,\"message\":\"published\",\"data\":null}");
        page.findViewById(R.id.tv_submit).performClick();
        Host.run(2000);

        // Each field loaded from main-info is expected back as a form field of the post.
        assertTrue(requests().toString(), requests().stream().anyMatch(r -> r.startsWith("POST /v1/live-lottery/set-draw")
                && r.contains("prize_id=9") && r.contains("prize_num=3") && r.contains("scope=2")
                && r.contains("join_type=1") && r.contains("join_gift_id=17") && r.contains("open_gift_num=10")
                && r.contains("delay_time=30")));
        assertEquals("published", ShadowToast.getTextOfLatestToast());
        // Code 200 finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWishWithoutJoinWayIsNotSentAndARefusalKeepsThePage() throws IOException {
        // This wish has no join_type, so the submit tap sends no POST. With no coin and no
        // prize_num, the fee line is GONE.
        server.answer("/v1/live-lottery/main-info", "{\"code\":200,\"message\":\"\",\"data\":{\"prize_name\":\"Teddy\","
                + "\"scope\":\"2\"}}");
        AnchorWishSettingActivity page = open();
        page.findViewById(R.id.tv_submit).performClick();
        Host.run(1000);
        assertTrue(requests().stream().noneMatch(r -> r.startsWith("POST")));
        assertEquals(View.GONE, page.findViewById(R.id.tv_fee_info).getVisibility());

        // The second page has a join way, so it posts. set-draw answers 1006, whose message is
        // toasted while the page stays open.
        server.answer("/v1/live-lottery/main-info", "{\"code\":200,\"message\":\"\",\"data\":{\"join_type\":\"1\","
                + "\"scope\":\"2\"}}");
        server.answer("/v1/live-lottery/set-draw", "{\"code\":1006,\"message\":\"a wish is running\",\"data\":null}");
        page = open();
        page.findViewById(R.id.tv_submit).performClick();
        Host.run(2000);
        assertEquals("a wish is running", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void submittingWhenTheLoadFailedSendsNothing() throws IOException {
        // A failed load leaves no wish, so submit must not post set-draw and the page must stay
        // open.
        server.answer("/v1/live-lottery/main-info", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        AnchorWishSettingActivity page = open();

        page.findViewById(R.id.tv_submit).performClick();
        Host.run(1000);
        assertTrue(requests().stream().noneMatch(r -> r.startsWith("POST /v1/live-lottery/set-draw")));
        assertFalse(page.isFinishing());
    }
}
