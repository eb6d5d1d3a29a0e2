/*
 * Opens two screens with Robolectric against the API server. The interaction screen loads page 1
 * when it starts; tests read its LoadingView through loadingState and clear the list through the
 * top-bar menu dialog. The remark screen gets uid 8 in its intent, shows the length of the typed
 * text, and posts the remark: on success it toasts and finishes, on refusal it toasts and stays
 * open.
 */
package com.dallazo.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallazo.messagecenter.business.interaction.view.InteractionMessagesActivity;
import com.dallazo.messagecenter.business.secret.EditRemarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import testsupport.Host;

/**
 * Interaction messages (InteractionMessagesActivity, opened from the conversations header) and
 * Editing a contact's remark (EditRemarkActivity, opened with the uid as the secret list builds it).
 */
@RunWith(RobolectricTestRunner.class)
public class InteractionAndRemarkTest extends MsgTestBase {

    /**
     * setup() resumes the activity, which starts the page-1 load; the test waits for the request
     * and lets the answer arrive before returning.
     */
    private InteractionMessagesActivity openInteractions() {
        InteractionMessagesActivity screen = Robolectric.buildActivity(InteractionMessagesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InteractionMessagesActivity.class)).setup().get();
        runUntil(() -> requests().contains("GET /v1/inter/index?page=1"));
        Host.run(300);
        return screen;
    }

    @Test
    public void emptyInteractionsShowEmptyAndTheMenuClearsThem() throws Exception {
        login(false, false, 0);
        // An empty data list gives the empty state, and the clear call answers with null data.
        server.answer("/v1/inter/index", ok("[]"));
        server.answer("/v1/inter/clear", ok("null"));
        InteractionMessagesActivity screen = openInteractions();
        View loading = screen.findViewById(R.id.loading_init);
        assertEquals("empty", loadingState(loading));

        screen.findViewById(R.id.iv_top_bar_menu).performClick();
        // The latest dialog is the menu that the top-bar click just opened; ll_clear in it sends
        // the clear request.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_clear).performClick();
        runUntil(() -> requests().contains("POST /v1/inter/clear"));
        Host.run(300);

        // After a successful clear the menu dialog is dismissed and the view still shows empty.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("empty", loadingState(loading));
    }

    @Test
    public void interactionErrorsShowTheFailViewWithTheServerText() throws Exception {
        login(false, false, 0);
        // Errors from both calls show in the same fail view: the list's "later" first, then the
        // clear's "no right" replaces it.
        server.answer("/v1/inter/index", "{\"code\":500,\"message\":\"later\",\"data\":null}");
        server.answer("/v1/inter/clear", "{\"code\":403,\"message\":\"no right\",\"data\":null}");
        InteractionMessagesActivity screen = openInteractions();
        View loading = screen.findViewById(R.id.loading_init);
        assertEquals("fail:later", loadingState(loading));

        screen.findViewById(R.id.iv_top_bar_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_clear).performClick();
        runUntil(() -> requests().contains("POST /v1/inter/clear"));
        Host.run(300);
        assertEquals("fail:no right", loadingState(loading));
    }

    private EditRemarkActivity openRemark() {
        // The uid is put in as the string "8" and goes out as uid=8.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditRemarkActivity.class).putExtra("", "8");
        return Robolectric.buildActivity(EditRemarkActivity.class, intent).setup().get();
    }

    @Test
    public void remarkIsCountedSentAndTheScreenCloses() throws Exception {
        login(true, false, 0);
        server.answer("/v1/home/set-user-remark", "{\"code\":200,\"message\":\"saved\",\"data\":null}");
        EditRemarkActivity screen = openRemark();

        ((EditText) screen.findViewById(R.id.et_content)).setText("Lil");
        // tv_index shows the length of the text: "Lil" has 3 characters.
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_index)).getText().toString());
        screen.findViewById(R.id.tv_btn_confirm).performClick();
        // On success the screen finishes itself, which ends the wait.
        runUntil(screen::isFinishing);

        // Exactly one request since @Before: the remark post carrying the uid and the typed text.
        assertEquals(Collections.singletonList("POST /v1/home/set-user-remark uid=8&remark=Lil"), requests());
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedRemarkIsToastedAndTheScreenStays() throws Exception {
        login(true, false, 0);
        server.answer("/v1/home/set-user-remark", "{\"code\":400,\"message\":\"too long\",\"data\":null}");
        EditRemarkActivity screen = openRemark();

        ((EditText) screen.findViewById(R.id.et_content)).setText("x");
        screen.findViewById(R.id.tv_btn_confirm).performClick();
        // A code 400 answer toasts the server message "too long".
        runUntil(() -> "too long".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(!screen.isFinishing());
    }
}
