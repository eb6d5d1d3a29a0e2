package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.dialog.liveuserinfo.UserInfoDialog;
import com.dranonor.agora.medal.list.MedalListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import testsupport.Host;

/**
 * Medals: in a room's user card (UserInfoDialog, as the user lists open it) a tap on the medal count
 * opens MedalListDialog, which loads GET /v1/medal/check-lists and shows a cell per medal, the worn
 * mark on a worn one. The card's argument keys are all "" (UserInfoDialog:59-63), so its ids read as
 * null and the list is asked with no uid.
 */
@RunWith(RobolectricTestRunner.class)
public class MedalListTest extends AgoraTestBase {

    @Test
    public void theCardsMedalCountOpensTheMedalList() throws IOException {
        // medal_num 2 is the count the card shows. It matches the two entries of check-lists.
        server.answer("/v1/live/user-info", "{\"code\":200,\"message\":\"\",\"data\":{\"uid\":\"7\","
                + "\"nickname\":\"Mia\",\"medal_num\":2}}");
        // Status 1 marks the worn medal. The second medal has no sub_type.
        server.answer("/v1/medal/check-lists", "{\"code\":200,\"message\":\"\",\"data\":["
                + "{\"id\":1,\"name\":\"Star\",\"status\":1,\"sub_type\":3},{\"id\":2,\"name\":\"Moon\",\"status\":0}]}");
        // A bare FragmentActivity hosts the card, so only the card's and the list's requests run.
        FragmentActivity room = opened(Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        // These ids do not reach the request (see the class comment), so check-lists is matched
        // with no query.
        UserInfoDialog card = UserInfoDialog.newInstance("7", "55", "100", false);
        card.show(room.getSupportFragmentManager(), UserInfoDialog.class.getSimpleName());
        Host.run(3000);
        assertEquals("2", ((TextView) card.getDialog().findViewById(R.id.tv_medal_number)).getText().toString());

        card.getDialog().findViewById(R.id.rl_medal).performClick();
        Host.run(3000);

        assertTrue(requests().toString(), requests().contains("GET /v1/medal/check-lists"));
        MedalListDialog medals = null;
        // The list dialog is found by type, not by tag. If none is found, `medals` stays null and
        // the next line throws.
        for (Object f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof MedalListDialog) {
                medals = (MedalListDialog) f;
            }
        }
        RecyclerView list = medals.getDialog().findViewById(R.id.rl_medal_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Holders exist only for laid-out rows. Both medals fit, so neither holder is null.
        View worn = list.findViewHolderForAdapterPosition(0).itemView;
        View other = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Star", ((TextView) worn.findViewById(R.id.tv_medal_name)).getText().toString());
        assertEquals(View.VISIBLE, worn.findViewById(R.id.iv_medal_status).getVisibility());
        assertEquals("Moon", ((TextView) other.findViewById(R.id.tv_medal_name)).getText().toString());
        assertEquals(View.GONE, other.findViewById(R.id.iv_medal_status).getVisibility());
    }
}
