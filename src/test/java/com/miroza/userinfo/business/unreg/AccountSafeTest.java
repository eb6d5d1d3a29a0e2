/*
 * Reaches the account and security screen from settings through the intent the setting_password
 * entry starts. It then posts a WeChatBindEvent carrying a code on the default EventBus. The
 * screen must send that code to /v1/login/bind-wechat and finish once the code 200 answer arrives.
 */
package com.miroza.userinfo.business.unreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.miroza.userinfo.R;
import com.miroza.userinfo.UserInfoTestBase;
import com.miroza.userinfo.business.setting.SettingActivity;
import com.pelvora.usermanager.event.WeChatBindEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Host;

/**
 * Account and security (AccountSafeActivity, from the settings' entry): the WeChat code arrives as a
 * WeChatBindEvent and is bound through POST /v1/login/bind-wechat.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeTest extends UserInfoTestBase {

    @Test
    public void weChatCodeIsBound() throws Exception {
        // A mobile is set but there is no wechat key, so WeChat starts unbound on the account
        // screen.
        answer("/v1/user/system", "{\"gender\":1,\"mobile\":\"13800138000\"}");
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.setting_password).performClick();
        Intent next = Host.nextScreen(settings);
        assertEquals(AccountSafeActivity.class.getName(), next.getComponent().getClassName());
        AccountSafeActivity safe = open(AccountSafeActivity.class, next);
        assertEquals(false, safe.findViewById(R.id.wei_bind_state).isSelected());

        // Registered before the event, since the bind request goes out in response to it.
        server.answer("/v1/login/bind-wechat", "{\"code\":200,\"message\":\"\",\"data\":null}");
        EventBus.getDefault().post(new WeChatBindEvent("wx-code-1"));
        Host.run(1500);

        // The recorded body holds exactly the code the event carried.
        assertEquals("POST /v1/login/bind-wechat code=wx-code-1", sent("POST /v1/login/bind-wechat").get(0));
        assertTrue(safe.isFinishing());
    }
}
