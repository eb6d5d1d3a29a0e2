/*
 * Maps the two call sides to their int codes and back.
 */
package com.dranonor.agora.constant;

/** 通话的一方: 主叫 (CALL) 或接听 (ACCEPT) */
public enum CallMode {
    CALL(1),
    ACCEPT(2);

    private final int type;

    CallMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** 没有对应的类型时为 null */
    public static CallMode getInstance(int type) {
        // Linear search: getInstance(2) gives ACCEPT and getInstance(3) gives null.
        for (CallMode mode : values()) {
            if (mode.type == type) {
                return mode;
            }
        }
        return null;
    }
}
