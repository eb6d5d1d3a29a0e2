/*
 * Maps the server's home sub-tab type strings to constants. getInstanceByType returns null for an
 * unknown or null type and compares case-sensitively.
 */
package com.pelvirix.home.ui.tab;

/**
 * 首页顶部的子tab：交友、私密、发现
 * type 与服务端首页 tab 的 tab_list 里每一项的 type（以及 select）对应。
 */
public enum TabType {
    MakeFriend("makefriend"),
    Private("private"),
    Discover("discover");

    private final String type;

    TabType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static TabType getInstanceByType(String type) {
        for (TabType tabType : values()) {
            if (tabType.type.equals(type)) {
                return tabType;
            }
        }
        return null;
    }
}
