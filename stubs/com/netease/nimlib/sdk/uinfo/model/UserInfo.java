package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

/**
 * Stand-in for the NIM SDK's UserInfo (what an IM account shows): lets the app's code run; no IM
 * service, so the stand-in never hands one out.
 */
public interface UserInfo extends Serializable {

    String getAccount();

    String getName();

    String getAvatar();
}
