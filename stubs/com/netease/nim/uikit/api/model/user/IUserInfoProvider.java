package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;

/**
 * Stand-in for NIM UIKit's IUserInfoProvider: lets the app's code run; no IM service. The stand-in
 * UIKit's provider knows no user: getUserInfo answers null and getUserInfoAsync answers
 * onResult(false, null, code).
 */
public interface IUserInfoProvider<T> {

    T getUserInfo(String account);

    void getUserInfoAsync(String account, SimpleCallback<T> callback);
}
