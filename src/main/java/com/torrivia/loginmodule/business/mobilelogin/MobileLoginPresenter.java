/*
 * Actions the login screen hands to its presenter: phone login, sending SMS codes, QQ, WeChat and
 * guest login, starting the countdown, and handling forwarded activity results.
 */
package com.torrivia.loginmodule.business.mobilelogin;

import android.content.Intent;

import com.mivatia.base.mvp.YRBaseContract;

public interface MobileLoginPresenter extends YRBaseContract.BasePresenter {

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void loginWithPhone(String phone, String code, String nickName, String avatarUrl, String channel);

    void sendVerificationCode(String phone);

    void startCountDown();

    void loginWithQq();

    void loginWithWechat();

    void guestLogin();
}
