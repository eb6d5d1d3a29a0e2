package com.belrora.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.mivatia.base.bean.AppInitEvent;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/**
 * App update prompt (job 13). NavigationHelper2.routeWithUpdateAppInfo puts its six strings under the key ""
 * and navigates the route "": the screen is opened here with the Intent those puts leave (one extra, the
 * force flag, since the keys collide). Every field then holds "false", so the version line shows it, and the
 * update button stops at isNetworkAvailable (getSystemService("") is null): a toast, no download.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Before
    public void setUp() {
        Host.install();
        EventBus.getDefault().post(new AppInitEvent());
        UserInfo user = new UserInfo();
        user.setUserId("100");
        user.setAuthorization("auth");
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
    }

    @Test
    public void updateTapToastsNoNetworkAndStartsNoDownloadWhileBackStaysBlocked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUpdateActivity.class)
                .putExtra("", "false"); // what the caller's six withString("", ...) leave
        AppUpdateActivity screen = Robolectric.buildActivity(AppUpdateActivity.class, intent).setup().get();

        assertEquals("false", ((TextView) screen.findViewById(R.id.tv_new_version)).getText().toString());
        // The close button is visible even though back is blocked later in this test.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_close).getVisibility());

        screen.findViewById(R.id.btn_update).performClick();
        // Lets work posted by the click run before toasts are counted.
        Host.run(500);
        // Exactly one toast, and the button is still shown, so no download started.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_update).getVisibility());

        // Back is consumed without finishing the screen; only the close button finishes it.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.iv_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
