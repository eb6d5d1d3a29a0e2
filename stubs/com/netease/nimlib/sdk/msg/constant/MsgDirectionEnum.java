package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NIM SDK's MsgDirectionEnum: lets the app's code run; no IM service. The values
 * are real data.
 */
public enum MsgDirectionEnum {
    Out(0),
    In(1);

    private final int value;

    MsgDirectionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
