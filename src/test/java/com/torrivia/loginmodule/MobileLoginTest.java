package com.torrivia.loginmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mivatia.base.bean.AppInitEvent;
import com.mjaa.aajm.R;
import com.torrivia.loginmodule.business.mobilelogin.MobileLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * Phone + SMS code login, as the login-type screen opens it (LoginNavigator.openFallbackLogin).
 * The job stops at MobileLoginActivity.isValidPhone: its pattern is a hidden string that decodes to
 * "", so every typed phone number is rejected; neither the SMS code (/v1/login/sms) nor the login
 * chain (v1/login/token, v1/login/mobile-list, v1/login/index, /v1/login/mobile) is ever requested.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileLoginTest {

    private static ApiServer server;
    /**
     * The request count at setUp. The server is shared, so requests() skips anything earlier tests
     * sent.
     */
    private int mark;

    @BeforeClass
    public static void startApiServer() throws IOException {
        server = new ApiServer(Files.createTempDirectory("mobile-login-api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopApiServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        Host.install();
        // as on a device, a screen the manifest does not declare can't be started
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // what the launch screen posts before any login screen opens: the SDKs get set up
        EventBus.getDefault().post(new AppInitEvent());
        mark = server.requests().size();
    }

    private List<String> requests() {
        List<String> all = server.requests();
        return all.subList(mark, all.size());
    }

    private static MobileLoginActivity openLogin() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened the way the login-type screen opens it, so the screen gets the same intent
        // extras.
        LoginNavigator.openFallbackLogin(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(MobileLoginActivity.class, intent).setup().get();
    }

    @Test
    public void realPhoneNumberIsRejectedSoNoSmsCodeIsRequested() {
        MobileLoginActivity screen = openLogin();
        // When opened this way the screen shows its back button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.back_img).getVisibility());
        Button getCode = screen.findViewById(R.id.get_code_bt);
        // The button label is kept so the test can show that no countdown replaced it.
        String label = getCode.getText().toString();

        ((EditText) screen.findViewById(R.id.phoneNumber)).setText("13800138000");
        getCode.performClick();
        // Long enough for an SMS request or a countdown tick to appear if one had started.
        Host.run(1500);

        assertEquals(screen.getString(R.string.login_mobile_format_error), ShadowToast.getTextOfLatestToast());
        assertTrue(requests().isEmpty());
        // no countdown started
        assertEquals(label, getCode.getText().toString());
        // The button stays clickable; a running countdown would be the thing to lock it.
        assertTrue(getCode.isClickable());
    }

    @Test
    public void loginAsksForTheAgreementFirstThenStopsAtThePhoneCheck() {
        MobileLoginActivity screen = openLogin();
        ((EditText) screen.findViewById(R.id.phoneNumber)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.input_resist_code)).setText("1234");

        screen.findViewById(R.id.tv_agreement).performClick(); // unticks the agreement
        // The agreement is checked before the phone number: with it unticked, the agreement toast
        // shows instead of the format error.
        screen.findViewById(R.id.login_bt).performClick();
        assertEquals(screen.getString(R.string.login_please_agree_the_agreement), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.tv_agreement).performClick(); // ticks it again
        screen.findViewById(R.id.login_bt).performClick();
        Host.run(1500);

        // Once the agreement is ticked, the phone check rejects the number and the login request
        // is never sent.
        assertEquals(screen.getString(R.string.login_mobile_format_error), ShadowToast.getTextOfLatestToast());
        assertTrue(requests().isEmpty());
        // No screen opens after the rejection.
        assertNull(Host.nextScreen(screen));
    }
}
