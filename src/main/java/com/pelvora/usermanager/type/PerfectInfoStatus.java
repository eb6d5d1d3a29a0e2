package com.pelvora.usermanager.type;

/**
 * Whether a new account has finished its profile (perfect_info_status of the login answers).
 */
public enum PerfectInfoStatus {
    NotSelectSex(0),
    HaveSelectSex(1);

    private final int type;

    PerfectInfoStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Matches on the number, so it no longer depends on declaration order.
     */
    public static PerfectInfoStatus getInstanceByType(int type) {
        for (PerfectInfoStatus status : values()) {
            if (status.type == type) {
                return status;
            }
        }
        // An unknown number counts as NotSelectSex, so unexpected values are treated as an
        // unfinished profile and never return null.
        return NotSelectSex;
    }
}
