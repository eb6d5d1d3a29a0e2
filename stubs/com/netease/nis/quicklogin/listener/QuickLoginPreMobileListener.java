package com.netease.nis.quicklogin.listener;

/**
 * Stand-in for the NetEase Yidun quick-login SDK's pre-fetch listener, written from its callers.
 * With the stand-in QuickLogin only onGetMobileNumberError is ever called.
 */
public interface QuickLoginPreMobileListener {

    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
