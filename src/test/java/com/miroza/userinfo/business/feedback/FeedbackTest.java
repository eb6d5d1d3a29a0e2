/*
 * Robolectric tests for the feedback screen opened through NavigationHelper2. They cover how the
 * text length gates submit, which form fields are posted, and how the image picker's add tile
 * behaves. Submissions are read back from the stub server's log through sent.
 */
package com.miroza.userinfo.business.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;

import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.UserInfoTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Host;

/** Feedback (FeedbackActivity, from the Mine tab's grid): POST /v1/report/feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends UserInfoTestBase {

    @Test
    public void shortTextIsRefusedAndTheFeedbackIsSent() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class, started(NavigationHelper2::openFeedbackPage));
        EditText content = feedback.findViewById(R.id.et_import);

        // Nine characters are refused, so nothing is posted.
        content.setText("too short");
        feedback.findViewById(R.id.iv_submit).performClick();
        Host.run(500);
        assertTrue(sent("POST /v1/report/feedback").isEmpty());

        content.setText("the call dropped twice today");
        server.answer("/v1/report/feedback", "{\"code\":200,\"message\":\"\",\"data\":null}");
        feedback.findViewById(R.id.iv_submit).performClick();
        Host.run(1500);

        String post = sent("POST /v1/report/feedback").get(0);
        // The text is posted URL-encoded as other_reason, with spaces as %20, and an images field
        // is sent even though no picture was added.
        assertTrue(post, post.contains("other_reason=the%20call%20dropped%20twice%20today") && post.contains("images="));
        // A successful post finishes the screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aCancelledPickerLeavesTheAddTile() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class, started(NavigationHelper2::openFeedbackPage));
        RecyclerView media = feedback.findViewById(R.id.rcy_images);
        // With no pictures, the list holds only the add tile at index 0, and tapping it starts the
        // PictureSelector pick action.
        row(media, 0).performClick();
        Intent picker = Host.nextScreen(feedback);
        assertEquals(PictureSelector.ACTION_PICK, picker.getAction());

        // Returning RESULT_CANCELED with no data must leave the add tile as the only item, still
        // able to open the picker.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_CANCELED, null);
        Host.run(100);
        assertEquals(1, media.getAdapter().getItemCount());
        row(media, 0).performClick(); // the add tile still opens the picker
        assertNotNull(Host.nextScreen(feedback));
    }
}
