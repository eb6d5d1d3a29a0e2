/*
 * Opens the report screen for user 88 through NavigationHelper2.openReportPage and checks that the
 * reasons list and the text hint come from report-info. A first submit, with no reason chosen and
 * nothing typed, must send nothing. After the second reason is picked and text is typed, the POST
 * must carry the target id, the chosen reason id and the encoded text. The server's message is
 * then toasted and the screen finishes.
 */
package com.miroza.userinfo.business.personal.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.UserInfoTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Host;

/**
 * Report a user (ReportActivity, opened by NavigationHelper2.openReportPage from the homepage's
 * menu): reasons from GET /v1/home-page/report-info; submit POST /v1/report/report.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends UserInfoTestBase {

    @Test
    public void reasonsLoadAndSubmitSendsTheChosenReasonAndText() throws Exception {
        // Two reasons, with ids 3 and 5; row 1 is the second one, so choosing it sends
        // system_reason_ids=5.
        answer("/v1/home-page/report-info", "{\"replenish_info\":\"tell us more\",\"system_reason_lists\":"
                + "[{\"id\":3,\"name\":\"spam\"},{\"id\":5,\"name\":\"rude\"}]}");
        ReportActivity report = open(ReportActivity.class, started(a -> NavigationHelper2.openReportPage(a, "88")));

        assertTrue(requests().toString(), requests().get(0).startsWith("GET /v1/home-page/report-info"));
        RecyclerView reasons = report.findViewById(R.id.rv_system_reason);
        assertEquals(2, reasons.getAdapter().getItemCount());
        assertEquals("rude", ((android.widget.TextView) row(reasons, 1).findViewById(R.id.reason)).getText().toString());
        EditText text = report.findViewById(R.id.et_supplementary);
        assertEquals("tell us more", text.getHint().toString());

        report.findViewById(R.id.tv_submit).performClick(); // nothing chosen or typed: nothing sent
        // Gives any submit time to go out before checking that none did.
        Host.run(500);
        assertTrue(sent("POST /v1/report/report").isEmpty());

        row(reasons, 1).performClick();
        // A short run lets the click mark the row's tip_view as selected.
        Host.run(100);
        assertTrue(row(reasons, 1).findViewById(R.id.tip_view).isSelected());
        text.setText("keeps calling");
        // Answered only before the real submit.
        server.answer("/v1/report/report", "{\"code\":200,\"message\":\"thanks\",\"data\":null}");
        report.findViewById(R.id.tv_submit).performClick();
        Host.run(1500);

        String post = sent("POST /v1/report/report").get(0);
        // The space in the typed text is recorded as %20 in the form body.
        assertTrue(post, post.contains("to_user_id=88") && post.contains("system_reason_ids=5")
                && post.contains("other_reason=keeps%20calling"));
        assertEquals("thanks", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }
}
