package com.netease.nim.uikit.dict;

/**
 * The app fork's types of the global chat-room broadcasts (the "msg_type" of a RoomMsgBean): an
 * HTML banner, or the default that is not shown. The server's numbers do not appear in the
 * sources; they are numbered in order here, the default taking 0 (what an absent type reads as).
 */
public enum RoomMsgType {
    ROOM_TOAST_DEFAULT(0),
    ROOM_TOAST_HTML(1);

    private final int type;

    RoomMsgType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The type with this number; ROOM_TOAST_DEFAULT for a number it does not know.
     */
    public static RoomMsgType getInstance(int type) {
        for (RoomMsgType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        // Unknown numbers fall back to the default, which is not shown, so callers never get null.
        return ROOM_TOAST_DEFAULT;
    }

    /**
     * The type written as a number in text (as the broadcast JSON carries it); ROOM_TOAST_DEFAULT
     * for text that is not a known number.
     */
    public static RoomMsgType getInstance(String type) {
        // A missing type reads as the default, like an absent number.
        if (type == null) {
            return ROOM_TOAST_DEFAULT;
        }
        try {
            // Surrounding spaces are trimmed, so " 1 " gives ROOM_TOAST_HTML; "1.0", empty text or
            // an out-of-range number falls to the default.
            return getInstance(Integer.parseInt(type.trim()));
        } catch (NumberFormatException e) {
            return ROOM_TOAST_DEFAULT;
        }
    }
}
