package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.business.live.liveroom.pk.view.PKArenaActivity;
import com.dranonor.agora.business.live.liveroom.pk.view.pkdialog.PkUserListFragment;
import com.dranonor.agora.event.PKFlagChangeEvent;
import com.quanevia.uikit.dialog.CommonAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import testsupport.Host;

/**
 * PK arena: the anchor's PK button opens PKArenaActivity with (0, pk_flag, pk_rank_status)
 * (LiveRoomActivity:306-309; the keys are all "", so the last value is read for every extra). With
 * rank status 0 the send panel shows. "Appoint" lists the online anchors in two tabs
 * (GET /v1/pk/pk-user-list, anchor_type 1 and 2); back returns to the panel, where "refuse invitations"
 * posts /v1/pk/modify status=2, tells the room (PKFlagChangeEvent) and shows the notice.
 */
@RunWith(RobolectricTestRunner.class)
public class PkArenaTest extends AgoraTestBase {

    /**
     * Filled only while this test is registered on the EventBus; the refusal must add exactly one
     * flag.
     */
    private final List<Integer> flags = new ArrayList<>();

    @Subscribe
    public void onFlag(PKFlagChangeEvent event) {
        flags.add(event.getFlag());
    }

    @Test
    public void appointListsTheOnlineAnchorsAndRefuseTurnsInvitationsOff() throws IOException {
        server.answer("/v1/pk/pk-user-list", "{\"code\":200,\"message\":\"\",\"data\":{\"list\":["
                + "{\"uid\":\"7\",\"nickname\":\"Mia\",\"anchor_grade\":5},{\"uid\":\"8\",\"nickname\":\"Lu\",\"anchor_grade\":9}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PKArenaActivity.class);
        intent.putExtra(PKArenaActivity.EXTRA_PK_MODE, 0);
        intent.putExtra(PKArenaActivity.EXTRA_PK_STATUS, 1);
        // All three extras are written under the same key, so the last value (0) is what is read
        // for each, and rank status 0 brings up the send panel.
        intent.putExtra(PKArenaActivity.EXTRA_PK_POSITION, 0);
        PKArenaActivity arena = opened(Robolectric.buildActivity(PKArenaActivity.class, intent).setup()).get();
        // Registered after setup so only events from the clicks are counted; unregistered in
        // finally so a failing assertion cannot leave this subscriber on the bus for later tests.
        EventBus.getDefault().register(this);
        try {
            arena.findViewById(R.id.tv_pk_by_appoint).performClick();
            Host.run(3000);

            // Both tabs load at once, each asking for page 1 with its own anchor_type.
            assertTrue(requests().toString(), requests().contains("GET /v1/pk/pk-user-list?page=1&anchor_type=1"));
            assertTrue(requests().contains("GET /v1/pk/pk-user-list?page=1&anchor_type=2"));
            RecyclerView anchors = arena.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof PkUserListFragment).findFirst().get().getView().findViewById(R.id.rv_user_list);
            // the list asks for page 2 when its end shows; the stand-in answers each path with one list
            assertEquals("Mia", ((TextView) anchors.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.tv_anchor)).getText().toString());
            assertEquals("Lu", ((TextView) anchors.findViewHolderForAdapterPosition(1).itemView
                    .findViewById(R.id.tv_anchor)).getText().toString());

            // The refuse button is on the send panel, so back must come first.
            arena.findViewById(R.id.iv_back).performClick();
            arena.findViewById(R.id.ll_refuse_invited).performClick();
            Host.run(2000);

            assertTrue(requests().toString(), requests().contains("POST /v1/pk/modify status=2"));
            // Selected means invitations are now refused.
            assertTrue(arena.findViewById(R.id.iv_refuse_invited).isSelected());
            // One event with flag 2, matching the status=2 just posted.
            assertEquals(List.of(2), flags);
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice instanceof CommonAlertDialog && notice.isShowing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
