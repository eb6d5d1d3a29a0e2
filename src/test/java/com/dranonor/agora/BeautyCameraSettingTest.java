package com.dranonor.agora;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.dranonor.agora.business.beauty.BeautyCameraSettingActivity;
import com.quanevia.uikit.dialog.CommonAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Beauty camera settings: the screen shows the saved beauty switch (on by default); a toggle changes it
 * on screen only, and leaving unsaved asks first; "save" stores it, so the screen opened again shows
 * the saved state.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyCameraSettingTest extends AgoraTestBase {

    private BeautyCameraSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeautyCameraSettingActivity.class);
        return opened(Robolectric.buildActivity(BeautyCameraSettingActivity.class, intent).setup()).get();
    }

    @Test
    public void aToggledSwitchIsKeptOnlyWhenSaved() {
        BeautyCameraSettingActivity screen = open();
        // Selected means beauty is on, the default when nothing has been saved.
        assertTrue(screen.findViewById(R.id.tv_switch_beauty_on_off).isSelected());

        screen.findViewById(R.id.tv_switch_beauty_on_off).performClick();
        assertFalse(screen.findViewById(R.id.tv_switch_beauty_on_off).isSelected());
        // Back with an unsaved toggle asks first instead of finishing.
        screen.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CommonAlertDialog && ask.isShowing());
        assertFalse(screen.isFinishing());
        // Dismissing the ask saves nothing: a newly opened screen still shows beauty on.
        ask.dismiss();
        assertTrue(open().findViewById(R.id.tv_switch_beauty_on_off).isSelected());

        // After save, back finishes without asking, and a new screen shows the saved off state.
        screen.findViewById(R.id.iv_save).performClick();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertFalse(open().findViewById(R.id.tv_switch_beauty_on_off).isSelected());
    }
}
