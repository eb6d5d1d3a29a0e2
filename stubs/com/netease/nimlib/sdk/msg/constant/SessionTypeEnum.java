package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NIM SDK's SessionTypeEnum: lets the app's code run; no IM service. The values
 * are real data.
 */
public enum SessionTypeEnum {
    None(-1),
    P2P(0),
    Team(1),
    ChatRoom(10002);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
