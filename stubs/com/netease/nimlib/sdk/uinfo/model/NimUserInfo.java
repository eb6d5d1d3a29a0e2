package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

/**
 * Stand-in for the NIM SDK's NimUserInfo (an IM account's profile with the app's extension map):
 * lets the app's code run; no IM service, so UserService.getUserInfo answers null.
 */
public interface NimUserInfo extends UserInfo {

    Map<String, Object> getExtensionMap();
}
