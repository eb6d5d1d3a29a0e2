package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.dranonor.agora.business.p2p.video.view.P2PVideoChatActivity;
import com.evdedex.agora.business.p2p.preview.receive.ReceiveP2PAVChatPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Host;

/**
 * The call gate's receive preview. NavigationHelper.toReceiveP2PVideoChatActivity opens it by the route
 * "" with the chat type and the call info (both under the key ""), so it is opened here with those extras.
 * It hands the call info on to the video call screen as an accepted call and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CallGateReceiveTest extends AgoraTestBase {

    @Test
    public void receivePreviewOpensTheVideoCallWithTheCallInfo() {
        // Only the room id is set; it is how the test tells that the same call info was handed on.
        AgoraCallInfoData call = new AgoraCallInfoData();
        call.setRoom_id("room-9");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveP2PAVChatPreviewActivity.class)
                .putExtra(ReceiveP2PAVChatPreviewActivity.EXTRA_CHAT_TYPE, 1)
                .putExtra(ReceiveP2PAVChatPreviewActivity.EXTRA_CALL_INFO, call);
        // setup() alone must forward to the video call; no click is needed.
        ReceiveP2PAVChatPreviewActivity gate = opened(Robolectric.buildActivity(ReceiveP2PAVChatPreviewActivity.class, intent).setup()).get();

        Intent next = Host.nextScreen(gate);
        assertEquals(P2PVideoChatActivity.class.getName(), next.getComponent().getClassName());
        AgoraCallInfoData passed = (AgoraCallInfoData) next.getSerializableExtra(P2PVideoChatActivity.EXTRA_CALL_INFO);
        assertEquals("room-9", passed.getRoom_id());
        // The gate closes itself once it has handed the call on.
        assertTrue(gate.isFinishing());
    }
}
