package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NIM SDK's AttachStatusEnum (attachment transfer state): lets the app's code
 * run; no IM service. The values are real data.
 */
public enum AttachStatusEnum {
    def(0),
    transferring(1),
    transferred(2),
    fail(3);

    private final int value;

    AttachStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
