/*
 * Signals a finished login by posting LoginSuccessEvent, which each open BaseLoginActivity answers
 * by finishing.
 */
package com.torrivia.loginmodule;

import com.pelvora.usermanager.event.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录成功后的会话处理：用户信息和请求 token 保存好之后调用，通知各模块（登录云信 IM，关闭登录页）。
 */
public class LoginSession {

    public static void saveSession() {
        EventBus.getDefault().post(new LoginSuccessEvent());
    }
}
