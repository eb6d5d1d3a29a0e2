package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NIM SDK's MsgTypeEnum: lets the app's code run; no IM service. The values are
 * real data.
 */
public enum MsgTypeEnum {
    undef(-1),
    text(0),
    image(1),
    audio(2),
    video(3),
    location(4),
    file(6),
    avchat(7),
    notification(5),
    tip(10),
    robot(11),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
