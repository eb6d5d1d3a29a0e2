package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Stand-in for the NIM SDK's AuthServiceObserver: lets the app's code run; no IM service. Got
 * through NIMClient.getService; registering does nothing and no status change is ever reported.
 */
public interface AuthServiceObserver {

    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
