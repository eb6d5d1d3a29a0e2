package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.dranonor.agora.business.task.P2pTaskPopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Host;

/**
 * The in-call task page: the call view opens it with a plain Intent (CallingViewHelper). It shows the
 * daily, weekly and newcomer tabs and loads GET /v1/task/jy-anchor-info; its close button closes it. A task
 * row sets its colour with Color.parseColor("") (TaskListAdapter:43), so the answer here has no rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTaskPageTest extends AgoraTestBase {

    @Test
    public void loadsTheCallTasksInThreeTabsAndCloses() throws Exception {
        // All three task lists are empty, so the page builds no task row and never reaches the row
        // colour parse.
        server.answer("/v1/task/jy-anchor-info", "{\"code\":200,\"message\":\"\",\"data\":{\"daily_task\":[],"
                + "\"week_task\":[],\"new_task\":[]}}");
        P2pTaskPopActivity page = opened(Robolectric.buildActivity(P2pTaskPopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), P2pTaskPopActivity.class)).setup()).get();
        // Lets the anchor-info request and its answer finish before the page is checked.
        Host.run(2000);

        assertTrue(requests().contains("GET /v1/task/jy-anchor-info"));
        // There is one page per tab (daily, weekly and newcomer), and the count stays 3 even with
        // every list empty.
        assertEquals(3, ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter().getCount());
        page.findViewById(R.id.rl_finish).performClick();
        assertTrue(page.isFinishing());
    }
}
