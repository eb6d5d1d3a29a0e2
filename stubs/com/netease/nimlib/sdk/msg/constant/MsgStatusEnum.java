package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NIM SDK's MsgStatusEnum: lets the app's code run; no IM service. The values
 * are real data.
 */
public enum MsgStatusEnum {
    draft(-1),
    sending(0),
    success(1),
    fail(2),
    read(3),
    unread(4);

    private final int value;

    MsgStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
