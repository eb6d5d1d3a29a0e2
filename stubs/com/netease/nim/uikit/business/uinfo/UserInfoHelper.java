package com.netease.nim.uikit.business.uinfo;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for NIM UIKit's UserInfoHelper: lets the app's code run; no IM service, so no profile
 * is known and a chat's title is its account, as the UIKit shows it for an unknown user.
 */
public final class UserInfoHelper {

    private UserInfoHelper() {
    }

    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        return id;
    }
}
