/*
 * Checks the call's treasure box screen against the test server's canned answers. openFromCallTip
 * shows a type-1 CallTipDialog, taps its gift button, opens the activity that tap started and runs
 * the host loop so the list load comes back. The first test reads the prices and balance, then
 * taps the bronze box and checks the draw request and the new balance. The second checks the fail
 * view on an error code, and that a status-0 config finishes the screen. Each test sets its list
 * answer before opening, because the load is sent during setup.
 */
package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranonor.agora.business.p2p.game.GameTreasure.GameTreasureBoxActivity;
import com.dranonor.agora.dialog.CallTipDialog;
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

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * Treasure box: the call's reward tip (CallTipDialog, type 1) opens the box screen for the call
 * partner. It loads POST /v1/lottery-activity/list, shows the four box prices and the balance, and a
 * box tap draws it (POST /v1/lottery-activity/draw with scene, count, partner and box id) and shows the
 * new balance. A failed load shows the fail view; a closed activity (status != 1) closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TreasureBoxTest extends AgoraTestBase {

    /**
     * The boxes are listed out of price order, so the price assertions show that each price is
     * placed by its coin value: the 100-coin box, id 44, is listed last yet must show as bronze.
     */
    private static final String BOXES = "\"list\":[{\"id\":41,\"coin\":5000},{\"id\":42,\"coin\":1000},"
            + "{\"id\":43,\"coin\":2000},{\"id\":44,\"coin\":100}]";

    /**
     * Callers must answer /v1/lottery-activity/list first. The partner account passed here is what
     * the draw later sends as to_yunxin_accid.
     */
    private static GameTreasureBoxActivity openFromCallTip(String partner) {
        Activity call = Robolectric.buildActivity(Activity.class).setup().get();
        CallTipDialog tip = new CallTipDialog(call, partner, 1);
        tip.show();
        tip.findViewById(R.id.iv_send_gift).performClick();
        // The tip starts the box screen from the plain call activity, so the intent is taken from
        // that activity's shadow rather than built by hand.
        Intent intent = shadowOf(call).getNextStartedActivity();
        GameTreasureBoxActivity box = opened(Robolectric.buildActivity(GameTreasureBoxActivity.class, intent).setup()).get();
        Host.run(3000);
        return box;
    }

    @Test
    public void showsTheBoxesAndDrawsTheTappedOneForThePartner() throws IOException {
        server.answer("/v1/lottery-activity/list", "{\"code\":200,\"message\":\"\",\"data\":{\"balance\":3000,"
                + "\"config\":{\"status\":1,\"exchange_status\":0}," + BOXES + "}}");
        GameTreasureBoxActivity box = openFromCallTip("acc_7");

        assertTrue(requests().contains("POST /v1/lottery-activity/list"));
        assertEquals("100", text(box, R.id.tv_bronze_price));
        assertEquals("1000", text(box, R.id.tv_silver_price));
        assertEquals("2000", text(box, R.id.tv_gold_price));
        assertEquals("5000", text(box, R.id.tv_diamond_price));
        assertEquals("3000", text(box, R.id.tv_money));
        assertEquals(View.GONE, box.findViewById(R.id.rl_prop_exchange_dialog).getVisibility());

        // The draw answer can be set after opening, because no draw is sent until a box is tapped.
        server.answer("/v1/lottery-activity/draw", "{\"code\":200,\"message\":\"\",\"data\":{\"balance\":2900,"
                + "\"prize_list\":[]}}");
        box.findViewById(R.id.si_bronze).performClick();
        Host.run(1000);

        // aid=44 ties the bronze cell to the id of the 100-coin box. scene=1 and num=1 are the
        // fixed scene and count for a single tap.
        assertTrue(requests().toString(), requests().stream().anyMatch(r -> r.startsWith("POST /v1/lottery-activity/draw")
                && r.contains("scene=1") && r.contains("num=1") && r.contains("to_yunxin_accid=acc_7")
                && r.contains("aid=44")));
        assertEquals("2900", text(box, R.id.tv_money));
    }

    @Test
    public void failedLoadShowsTheFailViewAndAClosedActivityClosesTheScreen() throws IOException {
        server.answer("/v1/lottery-activity/list", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        GameTreasureBoxActivity box = openFromCallTip("acc_7");
        // On a failed load, the loading container stays shown with the fail text inside it, and
        // the screen stays open.
        assertEquals(View.VISIBLE, box.findViewById(R.id.loading_init).getVisibility());
        assertEquals(View.VISIBLE, box.findViewById(com.quanevia.uikit.R.id.tv_data_fail).getVisibility());
        assertTrue(!box.isFinishing());

        // Status 0 marks the activity as closed while the balance and boxes are still present. So
        // finishing the screen depends only on the config status, not on missing data.
        server.answer("/v1/lottery-activity/list", "{\"code\":200,\"message\":\"\",\"data\":{\"balance\":3000,"
                + "\"config\":{\"status\":0}," + BOXES + "}}");
        box = openFromCallTip("acc_7");
        assertTrue(box.isFinishing());
    }
}
