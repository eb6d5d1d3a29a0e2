package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.LoginInfo;

/**
 * Stand-in for the NIM SDK's AuthService: lets the app's code run; no IM service. Got through
 * NIMClient.getService: login answers onFailed (never signed in), logout does nothing.
 */
public interface AuthService {

    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
