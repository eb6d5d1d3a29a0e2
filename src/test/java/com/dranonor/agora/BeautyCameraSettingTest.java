package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.dranonor.agora.business.beauty.BeautyCameraSettingActivity;
import com.dranonor.agora.business.openliveroom.OpenLiveRoomSettingActivity;
import com.prireren.agora.bean.BeautyOptionsItem;
import com.prireren.agora.event.ResetBeautyOptionsEvent;
import com.prireren.agora.event.UpdateBeautyOptionsEvent;
import com.quanevia.uikit.dialog.CommonAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import beauty.sdk.core.option.BeautyOption;
import beauty.sdk.core.settings.BeautySettings;

/**
 * Beauty camera settings: the screen shows the saved beauty switch (on by default); a toggle changes it
 * on screen only, and leaving unsaved asks first; "save" stores it, so the screen opened again shows
 * the saved state. "Save" also stores the effect values the beauty panel set (the SDK's panel posts
 * UpdateBeautyOptionsEvent; its stand-in is empty, so the test posts them). The open-room page keeps
 * its own copy of the values and reloads it on ResetBeautyOptionsEvent (nothing in the program posts
 * it; the SDK would), leaving the stored values as they are.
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
        assertTrue(screen.findViewById(R.id.tv_switch_beauty_on_off).isSelected());

        screen.findViewById(R.id.tv_switch_beauty_on_off).performClick();
        assertFalse(screen.findViewById(R.id.tv_switch_beauty_on_off).isSelected());
        screen.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CommonAlertDialog && ask.isShowing());
        assertFalse(screen.isFinishing());
        ask.dismiss();
        assertTrue(open().findViewById(R.id.tv_switch_beauty_on_off).isSelected());

        screen.findViewById(R.id.iv_save).performClick();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertFalse(open().findViewById(R.id.tv_switch_beauty_on_off).isSelected());
    }

    @Test
    public void openRoomPageReloadsTheSavedBeautyValuesWithoutWritingBackItsOldOnes() throws IOException {
        BeautyCameraSettingActivity screen = open();
        for (BeautyOption option : BeautyOption.values()) {
            BeautyOptionsItem item = new BeautyOptionsItem();
            item.setBeautyOptionTabItem(option);
            item.setProgress(0.2f);
            UpdateBeautyOptionsEvent moved = new UpdateBeautyOptionsEvent();
            moved.setBeautyOptionsItem(item);
            EventBus.getDefault().post(moved);
        }
        server.answer("/v1/live/init", "{\"code\":200,\"message\":\"\",\"data\":{\"title\":\"Evening talk\"}}");
        // the open-room page loads the stored values (the stand-in's 0.5) before the camera page saves
        opened(Robolectric.buildActivity(OpenLiveRoomSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenLiveRoomSettingActivity.class)).setup());
        screen.findViewById(R.id.iv_save).performClick();
        assertEquals(0.2f, BeautySettings.getOptionValue(RuntimeEnvironment.getApplication(), BeautyOption.BIG_EYE), 0f);

        EventBus.getDefault().post(new ResetBeautyOptionsEvent());
        for (BeautyOption option : BeautyOption.values()) {
            assertEquals(option.name(), 0.2f, BeautySettings.getOptionValue(RuntimeEnvironment.getApplication(), option), 0f);
        }
    }
}
