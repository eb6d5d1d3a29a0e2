package com.netease.nimlib.sdk.avchat.constant;

/**
 * Stand-in for the NIM SDK's AVChatType (kind of call): lets the app's code run; no IM service.
 * The values are real data.
 */
public enum AVChatType {
    UNKNOWN(-1),
    AUDIO(1),
    VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
