package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.business.rechargetask.RechargeTaskActivity;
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
 * J15 recharge task: the live room opens it with a plain Intent (PortraitLiveManager, not yet in the
 * build). It loads GET /v1/task/recharge-info and shows the user's recharged sum. Every task row sets
 * its status colour with Color.parseColor("") (RechargeTaskAdapter:54/64/68/74), so a non-empty task
 * list throws when laid out and no claim (POST /v1/task/recharge-reward) can be tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTaskTest {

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
        server = new ApiServer(Files.createTempDirectory("rechargetask-api").toFile(), 0);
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

    @Test
    public void loadsTheTasksAndShowsTheRechargedSum() throws IOException {
        server.answer("/v1/task/recharge-info", "{\"code\":200,\"message\":\"\",\"data\":{\"user_money\":\"68\","
                + "\"list\":[]}}");
        RechargeTaskActivity screen = opened(Robolectric.buildActivity(RechargeTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeTaskActivity.class)).setup()).get();
        Host.run(3000);

        List<String> all = server.requests();
        assertTrue(all.subList(mark, all.size()).contains("GET /v1/task/recharge-info"));
        assertEquals("68", ((TextView) screen.findViewById(R.id.tv_user_recharge_money)).getText().toString());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_task_list)).getAdapter().getItemCount());
    }
}
