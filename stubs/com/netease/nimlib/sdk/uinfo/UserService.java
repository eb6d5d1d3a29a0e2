package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Stand-in for the NIM SDK's UserService: lets the app's code run; no IM service. Got through
 * NIMClient.getService; it has no profile cached, so getUserInfo answers null (as the SDK does
 * for an account it has not fetched).
 */
public interface UserService {

    NimUserInfo getUserInfo(String account);
}
