/*
 * Opens the profile editor through NavigationHelper2.openEditMyDataPage with a canned modify-info
 * answer and checks that each field is filled from it. It then follows the nickname row into
 * ModifyActivity, types a new value and saves from the top bar. Robolectric does not pass activity
 * results between screens by itself, so the editor's result is delivered to the profile screen by
 * hand. After that the test checks the updated field, the single setting POST and the toast.
 */
package com.miroza.userinfo.business.child.editmydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.UserInfoTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Host;

/**
 * Edit my profile (EditMyDataActivity, from the Mine tab's header): GET /v1/user/modify-info; a field
 * is typed in ModifyActivity, saved from its top bar's menu, and sent through POST /v1/user/setting.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends UserInfoTestBase {

    @Test
    public void loadsTheProfileAndSavesANicknameTypedInTheEditor() throws Exception {
        // Set before open(), because modify-info is the first request the screen makes, as
        // requests().get(0) checks below.
        answer("/v1/user/modify-info", "{\"nickname\":\"Rose\",\"per_sign\":\"hi\",\"user_id\":1234,\"height\":\"170\","
                + "\"wechat\":\"wx_rose\",\"age\":20,\"tips\":\"under review\",\"album\":[]}");
        EditMyDataActivity edit = open(EditMyDataActivity.class, started(NavigationHelper2::openEditMyDataPage));

        assertTrue(requests().toString(), requests().get(0).startsWith("GET /v1/user/modify-info"));
        assertEquals("Rose", text(edit, R.id.edit_name));
        assertTrue(edit.findViewById(R.id.edit_name).getHeight() > 0); // the rows above leave it room
        assertEquals("hi", text(edit, R.id.signature));
        assertEquals("1234", text(edit, R.id.tv_id));
        assertEquals("wx_rose", text(edit, R.id.wechat_text));
        assertEquals("under review", text(edit, R.id.edit_tip));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.iv_img).getVisibility()); // no photos: the add icon

        edit.findViewById(R.id.edit_nickname).performClick();
        // The intent the click started is used twice: to open the editor, and again as the request
        // intent when the result is delivered back.
        Intent toEditor = Host.nextScreen(edit);
        assertEquals(ModifyActivity.class.getName(), toEditor.getComponent().getClassName());
        ModifyActivity editor = open(ModifyActivity.class, toEditor);
        // The current nickname is shown as the hint of et_content, not as its text.
        assertEquals("Rose", ((EditText) editor.findViewById(R.id.et_content)).getHint().toString());
        // The save action sits in the uikit library's top bar, so its id comes from that library's
        // R class.
        View save = editor.findViewById(com.quanevia.uikit.R.id.tv_top_bar_menu);
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals(editor.getString(R.string.userinfo_save), text(editor, com.quanevia.uikit.R.id.tv_top_bar_menu));

        ((EditText) editor.findViewById(R.id.et_content)).setText("Lily");
        // Registered before the save click; the one POST asserted later is sent after the click
        // and the result delivery.
        server.answer("/v1/user/setting", "{\"code\":200,\"message\":\"saved\",\"data\":null}");
        save.performClick();
        // The editor finishes with RESULT_OK on the click itself, before any Host.run.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Hands the editor's result intent to the profile screen, paired with the same intent that
        // opened the editor.
        shadowOf(edit).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        Host.run(1500);

        assertEquals("Lily", text(edit, R.id.edit_name));
        assertEquals(1, sent("POST /v1/user/setting").size());
        // The recorded form body carries the typed nickname as value=Lily.
        assertTrue(sent("POST /v1/user/setting").get(0), sent("POST /v1/user/setting").get(0).contains("value=Lily"));
        // The toast shows the message field of the setting answer.
        assertEquals("saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
