/*
 * Drives the privilege settings screen with stubbed server answers. Each test stubs the settings
 * load, opens the screen through the navigation helper's openHideSettingPage, taps a switch and
 * then checks the requests the server logged. The VIP flag in the stored user decides whether a
 * tap posts a change or opens the VIP dialog, so the VIP tests save that flag before the screen
 * opens. The helpers answer, open, started and sent come from UserInfoTestBase.
 */
package com.miroza.userinfo.business.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.UserInfoTestBase;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Host;

/**
 * Privilege settings (HideSettingActivity, from the Mine tab's grid): GET /v1/init/index; a MiZu VIP's
 * switches go to POST /v1/user/set-rice-notice, anyone else gets the VIP dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HideSettingTest extends UserInfoTestBase {

    /**
     * Settings answer with online_notice 2 and gift_notice 1. With it, the first test finds
     * if_hiden_room selected and the second finds if_hide_gift not selected, so a notice value of
     * 2 shows as a selected switch.
     */
    private static final String NOTICES = "{\"rice\":{\"online_notice\":2,\"recharge_notice\":1,\"gift_notice\":1}}";

    @Test
    public void nonVipGetsTheVipDialogAndNothingIsSent() throws Exception {
        answer("/v1/init/index", NOTICES);
        HideSettingActivity privilege = open(HideSettingActivity.class, started(NavigationHelper2::openHideSettingPage));
        assertTrue(privilege.findViewById(R.id.if_hiden_room).isSelected());

        privilege.findViewById(R.id.if_hide_gift).performClick();
        // Lets queued work run before the dialog is looked up by its tag.
        Host.run(500);
        assertNotNull(privilege.getSupportFragmentManager().findFragmentByTag(HideSettingDialog.class.getSimpleName()));
        assertTrue(sent("POST /v1/user/set-rice-notice").isEmpty());
    }

    @Test
    public void vipSwitchesAreSentAndReloaded() throws Exception {
        UserInfo vip = UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo();
        vip.setMiZuVip(true);
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(vip);
        answer("/v1/init/index", NOTICES);
        HideSettingActivity privilege = open(HideSettingActivity.class, started(NavigationHelper2::openHideSettingPage));
        assertFalse(privilege.findViewById(R.id.if_hide_gift).isSelected());

        // The reload that follows a post is stubbed before the tap with gift_notice 2. The gift
        // switch's selected state at the end therefore comes from the reloaded settings.
        answer("/v1/init/index", "{\"rice\":{\"online_notice\":2,\"recharge_notice\":1,\"gift_notice\":2}}");
        privilege.findViewById(R.id.if_hide_gift).performClick();
        Host.run(1500);
        privilege.findViewById(R.id.if_hiden_room).performClick();
        Host.run(1500);

        // Each tap posts the switch's type and its new status. The gift switch (type 2) goes from
        // unselected to status 2, and the room switch (type 1), which started selected, goes to
        // status 1.
        assertEquals(List.of("POST /v1/user/set-rice-notice type=2&status=2", "POST /v1/user/set-rice-notice type=1&status=1"),
                sent("POST /v1/user/set-rice-notice"));
        assertTrue(privilege.findViewById(R.id.if_hide_gift).isSelected());
        // Three loads: one when the screen opens and one after each of the two posts.
        assertEquals(3, sent("GET /v1/init/index").size());
    }

    @Test
    public void vipTappingASwitchWhenTheSettingsFailedToLoadSendsNothing() throws Exception {
        UserInfo vip = UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo();
        vip.setMiZuVip(true);
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(vip);
        // A code 500 envelope makes the settings load fail, so the screen holds no settings when
        // the switch is tapped.
        server.answer("/v1/init/index", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        HideSettingActivity privilege = open(HideSettingActivity.class, started(NavigationHelper2::openHideSettingPage));

        privilege.findViewById(R.id.if_hide_gift).performClick();
        Host.run(500);
        assertTrue(sent("POST /v1/user/set-rice-notice").isEmpty());
        // The failed load and the ignored tap leave the screen open.
        assertFalse(privilege.isFinishing());
    }
}
