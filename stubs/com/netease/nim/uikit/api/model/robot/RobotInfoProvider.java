package com.netease.nim.uikit.api.model.robot;

import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

/**
 * Stand-in for NIM UIKit's RobotInfoProvider: lets the app's code run; no IM service, so no
 * account is a robot (getRobotByAccount answers null).
 */
public interface RobotInfoProvider {

    NimRobotInfo getRobotByAccount(String account);
}
