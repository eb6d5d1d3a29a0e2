/*
 * Shows BackRecommendDialog for anchor 55 on top of a bare FragmentActivity. The server answers
 * with two anchors: one live, with online_status 4 and online_num 88, and one with online_status 1
 * and no count. After Host.run lets the load finish, the test checks the request, the two cards
 * and which card shows the online count. It then clicks close and expects onCloseConfirm to fire
 * and the fragment to be gone.
 */
package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.dialog.liveuserinfo.backrecommend.BackRecommendDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import testsupport.Host;

/**
 * Back-recommend: leaving a room shows BackRecommendDialog for the anchor the way
 * LiveRoomDialogManager.showUserCardDialog does (getInstance(anchorId), close listener, show). It loads
 * GET /v1/follow/leave-live-recommend, shows one card per anchor (online count only for a live one),
 * and "close" tells the room to leave with the floating window, then closes.
 * (From the room it never comes: AppSettingsStore.checkAndUpdateLastDate, README.)
 */
@RunWith(RobolectricTestRunner.class)
public class BackRecommendTest extends AgoraTestBase {

    @Test
    public void showsTheRecommendedAnchorsAndCloseLeavesTheRoom() throws IOException {
        // The body is returned for this path whatever query is added; the anchor_id in the request
        // is checked separately.
        server.answer("/v1/follow/leave-live-recommend", "{\"code\":200,\"message\":\"\",\"data\":["
                + "{\"user_id\":\"7\",\"nickname\":\"Mia\",\"record_id\":\"70\",\"online_status\":4,\"online_num\":88},"
                + "{\"user_id\":\"8\",\"nickname\":\"Lu\",\"online_status\":1}]}");
        // The activity exists only to give the dialog a fragment manager. It is registered so
        // closeScreens destroys it after the test.
        FragmentActivity room = opened(Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals but can still write into an array.
        boolean[] leftWithWindow = {false};
        BackRecommendDialog dialog = BackRecommendDialog.getInstance("55");
        dialog.setCloseListener(new BackRecommendDialog.OnCloseListener() {
            @Override
            public void onCloseNoWindow() {
            }

            @Override
            public void onCloseConfirm() {
                leftWithWindow[0] = true;
            }
        });
        dialog.show(room.getSupportFragmentManager(), BackRecommendDialog.class.getSimpleName());
        // Gives the request and its answer time to arrive before the list is read.
        Host.run(3000);

        // The id given to getInstance reaches the server as the anchor_id query parameter.
        assertTrue(requests().contains("GET /v1/follow/leave-live-recommend?anchor_id=55"));
        RecyclerView list = dialog.getDialog().findViewById(R.id.rv_recommend_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so both
        // rows must be on screen by now.
        View live = list.findViewHolderForAdapterPosition(0).itemView;
        View away = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Mia", ((TextView) live.findViewById(R.id.tv_anchor_name)).getText().toString());
        // The numeric online_num 88 is shown as the text "88".
        assertEquals("88", ((TextView) live.findViewById(R.id.tv_active_number)).getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_online_number).getVisibility());
        assertEquals("Lu", ((TextView) away.findViewById(R.id.tv_anchor_name)).getText().toString());
        // The second anchor's online_status is 1 and it has no online_num, and its card hides the
        // online-number block entirely.
        assertEquals(View.GONE, away.findViewById(R.id.ll_online_number).getVisibility());

        dialog.getDialog().findViewById(R.id.iv_close).performClick();
        // Lets the close click's work settle before checking the listener and whether the fragment
        // is still added.
        Host.run(500);
        assertTrue(leftWithWindow[0]);
        assertFalse(dialog.isAdded());
    }
}
