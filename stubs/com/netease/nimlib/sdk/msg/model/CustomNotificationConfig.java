package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Stand-in for the NIM SDK's CustomNotificationConfig: lets the app's code run; no IM service. A
 * plain holder of the switches the app sets.
 */
public class CustomNotificationConfig implements Serializable {

    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
