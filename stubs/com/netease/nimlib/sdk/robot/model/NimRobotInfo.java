package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Stand-in for the NIM SDK's NimRobotInfo (a robot account): lets the app's code run; no IM
 * service, so no account is ever a robot.
 */
public interface NimRobotInfo extends UserInfo {
}
