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
 * Recharge task: the live room opens it with a plain Intent (PortraitLiveManager, not yet in the
 * build). It loads GET /v1/task/recharge-info and shows the user's recharged sum. Every task row sets
 * its status colour with Color.parseColor("") (RechargeTaskAdapter:54/64/68/74), so a non-empty task
 * list throws when laid out and no claim (POST /v1/task/recharge-reward) can be tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTaskTest extends AgoraTestBase {

    @Test
    public void loadsTheTasksAndShowsTheRechargedSum() throws IOException {
        // The task list is empty on purpose: any task row throws when laid out, so only the sum
        // can be checked.
        server.answer("/v1/task/recharge-info", "{\"code\":200,\"message\":\"\",\"data\":{\"user_money\":\"68\","
                + "\"list\":[]}}");
        // A plain Intent with no extras, as the live room opens it.
        RechargeTaskActivity screen = opened(Robolectric.buildActivity(RechargeTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeTaskActivity.class)).setup()).get();
        Host.run(3000);

        assertTrue(requests().contains("GET /v1/task/recharge-info"));
        // user_money arrives as a string and is shown unchanged.
        assertEquals("68", text(screen, R.id.tv_user_recharge_money));
        // No rows, so there is nothing to claim.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_task_list)).getAdapter().getItemCount());
    }
}
