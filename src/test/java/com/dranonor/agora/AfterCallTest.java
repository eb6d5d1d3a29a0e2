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
 * J24 callee's after-call page. Only a route opens it (AppNavigator's route names are ""), so it is
 * opened with the one extra the page reads, KEY_INFO holding the call's JSON. It shows the caller and
 * the call's duration and earnings; "confirm" saves the typed remark for the caller
 * (POST /v1/home/set-user-remark) and toasts the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterCallTest {

    private static ApiServer server;
    private int mark;

    private static final java.util.List<ActivityController<?>> OPEN = new java.util.ArrayList<>();

    private static <T extends android.app.Activity> ActivityController<T> opened(ActivityController<T> screen) {
        OPEN.add(screen);
        return screen;
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : OPEN) {
            screen.pause().stop().destroy();
        }
        OPEN.clear();
    }

    @BeforeClass
    public static void startApiServer() throws IOException {
        server = new ApiServer(Files.createTempDirectory("aftercall-api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopApiServer() {
        server.stop();
    }

    @Before
    public void logIn() throws IOException {
        Host.install();
        EventBus.getDefault().post(new AppInitEvent());
        UserInfo user = new UserInfo();
        user.setUserId("100");
        user.setAuthorization("auth");
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        mark = server.requests().size();
    }

    private List<String> requests() {
        List<String> all = server.requests();
        return all.subList(mark, all.size());
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCallAndSavesTheRemarkForTheCaller() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangUpCallInInfoActivity.class)
                .putExtra(HangUpCallInInfoActivity.KEY_INFO, "{\"user_id\":321,\"nickname\":\"Mia\","
                        + "\"duration\":\"03:10\",\"gold\":\"180\",\"gold_name\":\"coins\"}");
        HangUpCallInInfoActivity page = opened(Robolectric.buildActivity(HangUpCallInInfoActivity.class, intent).setup()).get();

        assertEquals("Mia", text(page, R.id.nickname));
        assertEquals("03:10", text(page, R.id.duration));
        assertEquals("180", text(page, R.id.gold));
        assertEquals("coins", text(page, R.id.gold_name));

        server.answer("/v1/home/set-user-remark", "{\"code\":200,\"message\":\"saved\",\"data\":null}");
        ((TextView) page.findViewById(R.id.et_content)).setText("nice talk");
        page.findViewById(R.id.tv_btn_confirm).performClick();
        Host.run(2000);

        assertTrue(requests().toString(), requests().stream().anyMatch(r -> r.startsWith("POST /v1/home/set-user-remark")
                && r.contains("uid=321") && r.contains("remark=nice%20talk")));
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
