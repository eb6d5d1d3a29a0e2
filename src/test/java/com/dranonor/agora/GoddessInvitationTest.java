/*
 * Opens GoddessInvitationActivity with call type 1, the account goddess-7 and the channel
 * channel-3, then waits for its first load. The success test checks the GET that carries the call
 * type and the invite text shown on screen. It then checks that refuse posts un-invite with type=1
 * and the user's own account me-100, not goddess-7, and closes the screen. The failure test
 * answers both calls with code 500. The fields stay empty, the screen stays open after the failed
 * load, refuse still posts and closes, and neither server message appears as a toast.
 */
package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dranonor.agora.business.goddess.GoddessInvitationActivity;
import com.pelvora.usermanager.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import testsupport.Host;

/**
 * A goddess's call invitation. NavigationHelper.toGoddessInvitationActivityIndex opens it by the route
 * "", so it is opened here with the extras that opener puts (type, account, channel, all under the key
 * ""). The screen loads GET /v1/chat/invite-info and shows it; refuse sends POST /v1/chat/un-invite with
 * the user's own IM account and closes. Accept stops before the server (README).
 */
@RunWith(RobolectricTestRunner.class)
public class GoddessInvitationTest extends AgoraTestBase {

    /**
     * Each test queues its server answers before calling this, because the screen's first request
     * goes out while it is being set up.
     */
    private GoddessInvitationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoddessInvitationActivity.class)
                .putExtra(GoddessInvitationActivity.EXTRA_TYPE, 1)
                .putExtra(GoddessInvitationActivity.EXTRA_ACCID, "goddess-7")
                .putExtra(GoddessInvitationActivity.EXTRA_CHANNEL, "channel-3");
        GoddessInvitationActivity screen = opened(Robolectric.buildActivity(GoddessInvitationActivity.class, intent).setup()).get();
        // Lets the invite-info request and its answer finish before the caller reads the screen.
        Host.run(2000);
        return screen;
    }

    @Test
    public void showsTheInviteAndRefuseSendsUnInviteAndCloses() throws IOException {
        // Set on the user saved at login, before the screen opens, because the refuse request must
        // carry this account as to_yunxin_accid.
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().setYunxinAccid("me-100");
        server.answer("/v1/chat/invite-info", "{\"code\":200,\"message\":\"\",\"data\":{\"nickname\":\"Luna\","
                + "\"hello\":\"Shall we talk?\",\"system_tips\":\"Be kind\",\"call_bg_status\":2,"
                + "\"comment_list\":[{\"nickname\":\"Tom\",\"content\":\"sweet voice\"}]}}");
        server.answer("/v1/chat/un-invite", "{\"code\":200,\"message\":\"\",\"data\":null}");
        GoddessInvitationActivity screen = open();

        // Matched by prefix, because other parameters may follow call_type in the query; the value
        // 1 comes from EXTRA_TYPE.
        assertTrue(requests().toString(), requests().stream().anyMatch(r -> r.startsWith("GET /v1/chat/invite-info?call_type=1")));
        assertEquals("Luna", text(screen, R.id.tv_nickname));
        assertEquals("Shall we talk?", text(screen, R.id.tv_hello));
        assertEquals("Be kind", text(screen, R.id.tv_system_tips));
        // One comment entry is shown as the nickname, a colon, a space, then the content.
        assertEquals("Tom: sweet voice", text(screen, R.id.tv_comments));

        screen.findViewById(R.id.tv_refuse).performClick();
        Host.run(2000);
        // Each parameter is checked with contains, so their order in the request does not matter.
        assertTrue(requests().toString(), requests().stream().anyMatch(r -> r.startsWith("POST /v1/chat/un-invite")
                && r.contains("type=1") && r.contains("to_yunxin_accid=me-100")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void serverRefusalsAreNotToastedAndAFailedRefuseStillCloses() throws IOException {
        server.answer("/v1/chat/invite-info", "{\"code\":500,\"message\":\"gone\",\"data\":null}");
        server.answer("/v1/chat/un-invite", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        // Clears toasts from earlier, so a null latest toast at the end means this test showed
        // none.
        ShadowToast.reset();
        GoddessInvitationActivity screen = open();

        // With code 500 and no data, the nickname field stays empty and the screen does not close
        // on its own.
        assertEquals("", text(screen, R.id.tv_nickname));
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.tv_refuse).performClick();
        Host.run(2000);
        assertTrue(requests().stream().anyMatch(r -> r.startsWith("POST /v1/chat/un-invite")));
        assertTrue(screen.isFinishing());
        // Neither "gone" nor "busy" was toasted, even though both calls failed.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
