package com.pelvora.usermanager.type;

/**
 * The gender a user chose at sign-up, as the server's gender field codes it (1 boy, 2 girl).
 */
public enum Gender {
    Man(1),
    WuMan(2);

    private final int type;

    Gender(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 0 or any code other than 1 and 2 gives null, so callers must handle a missing gender.
     */
    public static Gender getInstanceByType(int type) {
        for (Gender gender : values()) {
            if (gender.type == type) {
                return gender;
            }
        }
        return null;
    }
}
