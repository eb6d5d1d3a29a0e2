package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * Stand-in for the NIM SDK's UserServiceObserve: lets the app's code run; no IM service. Got
 * through NIMClient.getService; registering does nothing and no profile update ever arrives.
 */
public interface UserServiceObserve {

    void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register);
}
