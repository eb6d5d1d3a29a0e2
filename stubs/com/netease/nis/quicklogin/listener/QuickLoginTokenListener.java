package com.netease.nis.quicklogin.listener;

/**
 * Stand-in for the NetEase Yidun quick-login SDK's one-pass token listener, written from its
 * callers. With the stand-in QuickLogin only onGetTokenError is ever called.
 */
public interface QuickLoginTokenListener {

    void onGetTokenSuccess(String YDToken, String accessToken);

    void onGetTokenError(String YDToken, String msg);
}
