/*
 * Reaches GameListDialog through the anchor's own flow. The server answers init, build, start,
 * user-info and the game list. The open-room page is opened and its start button pressed.
 * LiveRoomActivity is then built from the Intent that the page started, and its luck-game button
 * is clicked. Each Host.run between steps lets the previous request finish before the next click.
 * The test looks the dialog up by its class's simple name as fragment tag and expects two rows in
 * the server's order. A private text(View, int) helper reads rows instead of whole screens.
 */
package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.business.live.liveroom.LiveRoomActivity;
import com.dranonor.agora.business.live.liveroom.pk.view.pkdialog.GameListDialog;
import com.dranonor.agora.business.openliveroom.OpenLiveRoomSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import testsupport.Host;

/**
 * The game list (GameListDialog, GET /v1/live/h5game-lists). The call screens close on open (their
 * permissions are hidden strings), so the list is opened where the program still reaches it: the
 * luck-game button of the anchor's live room, which the open-room page's start button opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListTest extends AgoraTestBase {

    @Test
    public void luckGameButtonShowsTheGamesAsRows() throws IOException {
        server.answer("/v1/live/init", "{\"code\":200,\"message\":\"\",\"data\":{\"title\":\"Games\"}}");
        // The build answer supplies the room id, record id and push URL that the page passes on to
        // the room screen.
        server.answer("/v1/live/build", "{\"code\":200,\"message\":\"\",\"data\":{\"room_id\":\"77\","
                + "\"record_id\":\"88\",\"agora_url\":\"rtmp://push.example/live/77\"}}");
        server.answer("/v1/live/start", "{\"code\":200,\"message\":\"\",\"data\":{\"record_id\":\"88\","
                + "\"room_id\":\"77\",\"anchor_id\":\"100\",\"anchor_nickname\":\"Mira\",\"draw_data\":{\"status\":0}}}");
        server.answer("/v1/live/user-info", "{\"code\":200,\"message\":\"\",\"data\":{\"is_manager\":0}}");
        // Two games of different types, in the order the rows must show them.
        server.answer("/v1/live/h5game-lists", "{\"code\":200,\"message\":\"\",\"data\":["
                + "{\"title\":\"Wheel\",\"type\":\"h5\",\"url\":\"http://127.0.0.1:1/wheel\",\"scale\":\"0.75\"},"
                + "{\"title\":\"Box\",\"type\":\"box\",\"url\":\"\",\"scale\":\"1\"}]}");
        OpenLiveRoomSettingActivity setting = opened(Robolectric.buildActivity(OpenLiveRoomSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenLiveRoomSettingActivity.class)).setup()).get();
        Host.run(1000);
        // Clicked only after the init answer has had a second to arrive.
        setting.findViewById(R.id.im_open_liveroom).performClick();
        Host.run(2000);
        // Building the room from the Intent the page started keeps exactly the extras the page
        // put.
        LiveRoomActivity room = opened(Robolectric.buildActivity(LiveRoomActivity.class,
                Host.nextScreen(setting)).setup()).get();
        Host.run(2000);

        room.findViewById(R.id.im_liveroom_luckgame).performClick();
        Host.run(2000);
        // The message lists every request since login, to show what was sent if the game-list call
        // is missing.
        assertTrue(requests().toString(), requests().contains("GET /v1/live/h5game-lists"));
        // The dialog was added with its class's simple name as tag, which is how it is found here.
        DialogFragment games = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag(GameListDialog.class.getSimpleName());
        RecyclerView list = games.getDialog().findViewById(R.id.rv_games);
        // getChildCount counts rows that are laid out, so 2 means both games were bound to views,
        // not only held by the adapter.
        assertEquals(2, list.getChildCount());
        assertEquals("Wheel", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("Box", text(list.getChildAt(1), R.id.tv_name));
    }

    /**
     * Overloads the inherited text(Activity, int); a row is a View, so calls with a row resolve to
     * this one.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
