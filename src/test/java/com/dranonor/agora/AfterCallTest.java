/*
 * Checks the after-call pages by opening each activity directly with its JSON extra and reading
 * the shown text. For the callee page it also types a remark, taps confirm and looks in the
 * recorded requests for the remark post. Two tests send a second intent to the same controller,
 * checking that the reused page shows the new call and that the callee page then posts for the new
 * caller.
 */
package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dranonor.agora.business.hangup.HangUpCallInInfoActivity;
import com.dranonor.agora.business.hangup.HangUpCallOutInfoActivity;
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
 * Callee's after-call page. Only a route opens it (AppNavigator's route names are ""), so it is
 * opened with the one extra the page reads, KEY_INFO holding the call's JSON. It shows the caller and
 * the call's duration and earnings; "confirm" saves the typed remark for the caller
 * (POST /v1/home/set-user-remark) and toasts the server's answer. The caller's page
 * (HangUpCallOutInfoActivity, extra EXTRA_INFO_JSON) shows the same call figures. A page that is
 * reused for the next call (onNewIntent) shows and acts on that call.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterCallTest extends AgoraTestBase {

    @Test
    public void showsTheCallAndSavesTheRemarkForTheCaller() throws IOException {
        // user_id 321 in this JSON must come back as uid in the remark request; the other fields
        // are the texts checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangUpCallInInfoActivity.class)
                .putExtra(HangUpCallInInfoActivity.KEY_INFO, "{\"user_id\":321,\"nickname\":\"Mia\","
                        + "\"duration\":\"03:10\",\"gold\":\"180\",\"gold_name\":\"coins\"}");
        HangUpCallInInfoActivity page = opened(Robolectric.buildActivity(HangUpCallInInfoActivity.class, intent).setup()).get();

        assertEquals("Mia", text(page, R.id.nickname));
        assertEquals("03:10", text(page, R.id.duration));
        assertEquals("180", text(page, R.id.gold));
        assertEquals("coins", text(page, R.id.gold_name));

        // Stubbed after opening and before confirm. Its message "saved" is what the toast must
        // show.
        server.answer("/v1/home/set-user-remark", "{\"code\":200,\"message\":\"saved\",\"data\":null}");
        ((TextView) page.findViewById(R.id.et_content)).setText("nice talk");
        page.findViewById(R.id.tv_btn_confirm).performClick();
        Host.run(2000);

        // The remark is matched URL-encoded, with the space in "nice talk" sent as %20. Passing
        // the request list as the failure message shows what was actually sent when the match
        // fails.
        assertTrue(requests().toString(), requests().stream().anyMatch(r -> r.startsWith("POST /v1/home/set-user-remark")
                && r.contains("uid=321") && r.contains("remark=nice%20talk")));
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reusedCalleePageShowsTheNextCallAndSavesItsCallersRemark() throws IOException {
        ActivityController<HangUpCallInInfoActivity> screen = opened(Robolectric.buildActivity(HangUpCallInInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HangUpCallInInfoActivity.class).putExtra(HangUpCallInInfoActivity.KEY_INFO,
                        "{\"user_id\":321,\"nickname\":\"Mia\",\"duration\":\"03:10\",\"gold\":\"180\"}")).setup());
        // newIntent delivers Lea's call, user 654, to the same activity instance.
        screen.newIntent(new Intent(RuntimeEnvironment.getApplication(), HangUpCallInInfoActivity.class)
                .putExtra(HangUpCallInInfoActivity.KEY_INFO, "{\"user_id\":654,\"nickname\":\"Lea\",\"duration\":\"00:45\",\"gold\":\"40\"}"));
        HangUpCallInInfoActivity page = screen.get();

        assertEquals("Lea", text(page, R.id.nickname));
        assertEquals("00:45", text(page, R.id.duration));
        assertEquals("40", text(page, R.id.gold));
        server.answer("/v1/home/set-user-remark", "{\"code\":200,\"message\":\"saved\",\"data\":null}");
        // No remark is typed here. The check is only that the post names the new caller's uid 654,
        // not the first caller's 321.
        page.findViewById(R.id.tv_btn_confirm).performClick();
        Host.run(2000);
        assertTrue(requests().toString(), requests().stream().anyMatch(r -> r.startsWith("POST /v1/home/set-user-remark")
                && r.contains("uid=654")));
    }

    @Test
    public void reusedCallerPageShowsTheNextCall() {
        // This page reads original_gold into the gold view, as the check for 40 below shows.
        ActivityController<HangUpCallOutInfoActivity> screen = opened(Robolectric.buildActivity(HangUpCallOutInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HangUpCallOutInfoActivity.class).putExtra(HangUpCallOutInfoActivity.EXTRA_INFO_JSON,
                        "{\"user_id\":321,\"nickname\":\"Mia\",\"duration\":\"03:10\",\"original_gold\":\"180\"}")).setup());
        screen.newIntent(new Intent(RuntimeEnvironment.getApplication(), HangUpCallOutInfoActivity.class)
                .putExtra(HangUpCallOutInfoActivity.EXTRA_INFO_JSON, "{\"user_id\":654,\"nickname\":\"Lea\",\"duration\":\"00:45\",\"original_gold\":\"40\"}"));

        assertEquals("Lea", text(screen.get(), R.id.nickname));
        assertEquals("00:45", text(screen.get(), R.id.duration));
        assertEquals("40", text(screen.get(), R.id.gold));
    }
}
