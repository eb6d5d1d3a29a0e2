/*
 * Robolectric tests for the certification entry screen and the two certification boards, built on
 * the open, started, answer, server.answer, sent and requests helpers of UserInfoTestBase. The
 * entry is opened through NavigationHelper2 with a mobile number. With a number, it offers the two
 * certification choices, gated by the agreement tick; with no number, it shows the bind-phone
 * popup. Each board loads its status first and posts a submission only in the ready case. It then
 * shows a success dialog, and dismissing that dialog finishes the screen. Answers are replaced
 * between opens, so one test checks a board that is not ready and then a ready one.
 */
package com.miroza.userinfo.business.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mivatia.base.pop.BindPhonePop;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.UserInfoTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/**
 * Anchor authentication entry (AuthSelectTypeActivity, from the Mine tab's anchor item with the
 * user's mobile), make-friend certification (AuthenticationActivity: GET /v1/user/goddess-auth-info,
 * POST /v1/user/goddess-auth) and live certification (AuthLiveActivity: also GET
 * /v1/user/goddess-live-auth-res, POST /v1/user/goddess-live-auth).
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest extends UserInfoTestBase {

    /**
     * The status set that the tests use as the ready case, in which commit on either board posts
     * once.
     */
    private static final String ALL_PASSED = "{\"realname_status\":1,\"call_image_status\":1,\"goddess_auth_video_status\":0,"
            + "\"goddess_auth_image_status\":0,\"join_status\":1,\"goddess_status\":0}";

    /**
     * Opens the entry screen the way the app does, through NavigationHelper2 with the given
     * mobile.
     */
    private static AuthSelectTypeActivity entry(String mobile) {
        return open(AuthSelectTypeActivity.class, started(a -> NavigationHelper2.openAuthSelectTypePage(a, mobile)));
    }

    @Test
    public void withAPhoneTheChosenCertificationOpensUnlessTheAgreementIsUnticked() throws Exception {
        AuthSelectTypeActivity select = entry("13800138000");
        select.findViewById(R.id.rl_friend).performClick();
        // Each row opens its own board: rl_friend opens AuthenticationActivity and rl_live opens
        // AuthLiveActivity.
        Intent friend = Host.nextScreen(select);
        assertEquals(AuthenticationActivity.class.getName(), friend.getComponent().getClassName());
        select.findViewById(R.id.rl_live).performClick();
        assertEquals(AuthLiveActivity.class.getName(), Host.nextScreen(select).getComponent().getClassName());

        // Tapping the agreement icon unticks it. Both taps after that are refused, each with one
        // toast, and no screen starts.
        select.findViewById(R.id.iv_agreement).performClick();
        int toasts = ShadowToast.shownToastCount();
        select.findViewById(R.id.rl_friend).performClick();
        select.findViewById(R.id.rl_live).performClick();
        assertNull(Host.nextScreen(select));
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutAPhoneTheBindPhonePopupShowsAndClosesTheScreen() throws Exception {
        // With no mobile number, the screen shows the bind-phone popup instead of the choices.
        AuthSelectTypeActivity select = entry("");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(popup), popup instanceof BindPhonePop && popup.isShowing());

        // Cancelling the popup also finishes the entry screen.
        popup.findViewById(com.mivatia.base.R.id.iv_cancel).performClick();
        Host.run(100);
        assertTrue(select.isFinishing());
    }

    @Test
    public void makeFriendCertificationShowsItsStepsAndSubmitsWhenAllPassed() throws Exception {
        // An already certified status (goddess_status 1) with no type chosen: the base and type
        // marks, the hidden bottom bar and a commit that sends nothing follow from it.
        answer("/v1/user/goddess-auth-info", "{\"realname_status\":1,\"join_status\":0,\"call_image_status\":1,"
                + "\"goddess_auth_image_status\":1,\"goddess_auth_video_status\":0,\"call_video_status\":0,\"goddess_status\":1}");
        AuthenticationActivity board = open(AuthenticationActivity.class);
        assertEquals("GET /v1/user/goddess-auth-info", requests().get(0));
        assertEquals(View.INVISIBLE, board.findViewById(R.id.tv_base_authentication).getVisibility());
        assertEquals(View.VISIBLE, board.findViewById(R.id.tv_type_rz).getVisibility());
        assertEquals(View.INVISIBLE, board.findViewById(R.id.tv_cover).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.iv_images_rz).getVisibility());
        assertEquals(View.INVISIBLE, board.findViewById(R.id.tv_talent_rz).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.iv_mouth_rz).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.rl_bottom).getVisibility()); // certified
        board.findViewById(R.id.tv_commit).performClick(); // not all passed (no type): nothing sent
        Host.run(500);
        assertTrue(sent("POST /v1/user/goddess-auth").isEmpty());

        // Reopening with ALL_PASSED gives a board whose commit posts once and then shows the
        // success dialog.
        answer("/v1/user/goddess-auth-info", ALL_PASSED);
        board = open(AuthenticationActivity.class);
        answer("/v1/user/goddess-auth", "{}");
        board.findViewById(R.id.tv_commit).performClick();
        Host.run(1500);
        assertEquals(1, sent("POST /v1/user/goddess-auth").size());
        submitted(board);
    }

    @Test
    public void liveCertificationLoadsItsStatusAndSubmitsWhenAllPassed() throws Exception {
        answer("/v1/user/goddess-auth-info", "{\"realname_status\":1,\"join_status\":0}");
        answer("/v1/user/goddess-live-auth-res", "{\"goddess_status\":1}");
        AuthLiveActivity live = open(AuthLiveActivity.class);
        // The live board loads the shared info first and its own live status second.
        assertEquals(java.util.List.of("GET /v1/user/goddess-auth-info", "GET /v1/user/goddess-live-auth-res"), requests());
        assertEquals(View.INVISIBLE, live.findViewById(R.id.tv_base_authentication).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.tv_type_rz).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.rl_bottom).getVisibility());
        live.findViewById(R.id.tv_commit).performClick(); // no type yet: nothing sent
        Host.run(500);
        assertTrue(sent("POST /v1/user/goddess-live-auth").isEmpty());

        answer("/v1/user/goddess-auth-info", ALL_PASSED);
        live = open(AuthLiveActivity.class);
        answer("/v1/user/goddess-live-auth", "{}");
        live.findViewById(R.id.tv_commit).performClick();
        Host.run(1500);
        assertEquals(1, sent("POST /v1/user/goddess-live-auth").size());
        submitted(live);
    }

    @Test
    public void certificationRowsDoNothingWhenTheInfoFailedToLoad() throws Exception {
        // server.answer sends this full body, so the board receives an error envelope with code
        // 500 and no data.
        server.answer("/v1/user/goddess-auth-info", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        AuthenticationActivity board = open(AuthenticationActivity.class);
        board.findViewById(R.id.ll_base_auth).performClick();
        board.findViewById(R.id.tv_commit).performClick();
        AuthLiveActivity live = open(AuthLiveActivity.class);
        live.findViewById(R.id.ll_type_rz).performClick();
        live.findViewById(R.id.tv_commit).performClick();
        Host.run(500);
        // With no loaded info, neither the rows nor commit start a screen or post anything.
        assertNull(Host.nextScreen(board));
        assertNull(Host.nextScreen(live));
        assertTrue(sent("POST /v1/user/goddess-auth").isEmpty());
        assertTrue(sent("POST /v1/user/goddess-live-auth").isEmpty());
    }

    /** The success dialog shows; closing it closes the screen. */
    private static void submitted(android.app.Activity screen) {
        // The dialog's toString is the failure message, so a wrong or missing dialog shows what
        // appeared instead.
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(success), success instanceof com.miroza.userinfo.business.authentication.dialog.AuthenSuccessDialogAlt);
        // Dismissing the dialog is what must finish the screen.
        success.dismiss();
        Host.run(100);
        assertTrue(screen.isFinishing());
    }
}
