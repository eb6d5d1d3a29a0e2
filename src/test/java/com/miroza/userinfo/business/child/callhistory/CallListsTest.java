package com.miroza.userinfo.business.child.callhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.UserInfoTestBase;
import com.miroza.userinfo.business.child.callhistory.usercalllist.CallListsRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J24 my calls for a non-goddess (CallListsRecordActivity, from the Mine tab's grid): GET /v1/chat/list. */
@RunWith(RobolectricTestRunner.class)
public class CallListsTest extends UserInfoTestBase {

    @Test
    public void listsTheCalls() throws Exception {
        answer("/v1/chat/list", "[{\"user_id\":11,\"nickname\":\"Ann\",\"call_date\":\"12-01 20:00\",\"duration\":\"03:10\",\"type\":1}]");
        CallListsRecordActivity calls = open(CallListsRecordActivity.class, started(NavigationHelper2::openCallListsRecordPage));

        assertTrue(requests().toString(), requests().get(requests().size() - 1).startsWith("GET /v1/chat/list?page=1"));
        assertEquals(View.GONE, calls.findViewById(R.id.loading_init).getVisibility());
        View row = row((RecyclerView) calls.findViewById(R.id.rv_video_list), 0);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.f_like_id)).getText().toString());
        assertEquals("12-01 20:00", ((TextView) row.findViewById(R.id.time)).getText().toString());
        assertEquals("03:10", ((TextView) row.findViewById(R.id.call_ime)).getText().toString());
    }
}
