package com.miroza.userinfo.constant;

/**
 * Income channel of the MiLi pages: live room or make-friend calls. The type is the channel's
 * tab position on the MiLi income page.
 */
public enum ChannelType {
    Live(0, "直播"),
    MakeFriend(1, "交友");

    /**
     * Tab index on the MiLi income page: Live is 0 and MakeFriend is 1.
     */
    private final int type;
    private final String name;

    ChannelType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
