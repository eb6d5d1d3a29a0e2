package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dranonor.agora.business.hangup.HangUpCallInInfoActivity;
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
 * (POST /v1/home/set-user-remark) and toasts the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterCallTest extends AgoraTestBase {

    @Test
    public void showsTheCallAndSavesTheRemarkForTheCaller() throws IOException {
        // user_id 321 from this JSON must come back as uid=321 in the remark request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangUpCallInInfoActivity.class)
                .putExtra(HangUpCallInInfoActivity.KEY_INFO, "{\"user_id\":321,\"nickname\":\"Mia\","
                        + "\"duration\":\"03:10\",\"gold\":\"180\",\"gold_name\":\"coins\"}");
        // opened() registers the screen so that AgoraTestBase destroys it after the test.
        HangUpCallInInfoActivity page = opened(Robolectric.buildActivity(HangUpCallInInfoActivity.class, intent).setup()).get();

        assertEquals("Mia", text(page, R.id.nickname));
        assertEquals("03:10", text(page, R.id.duration));
        assertEquals("180", text(page, R.id.gold));
        assertEquals("coins", text(page, R.id.gold_name));

        // Answered before the click; the page must toast this message.
        server.answer("/v1/home/set-user-remark", "{\"code\":200,\"message\":\"saved\",\"data\":null}");
        ((TextView) page.findViewById(R.id.et_content)).setText("nice talk");
        page.findViewById(R.id.tv_btn_confirm).performClick();
        // Gives the request and its callback time to finish.
        Host.run(2000);

        // The remark is sent URL-encoded, with the space as %20; the request list is the failure
        // message.
        assertTrue(requests().toString(), requests().stream().anyMatch(r -> r.startsWith("POST /v1/home/set-user-remark")
                && r.contains("uid=321") && r.contains("remark=nice%20talk")));
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
