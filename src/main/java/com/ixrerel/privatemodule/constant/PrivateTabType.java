/*
 * Maps the server's tab type strings to the two tabs of the private page.
 */
package com.ixrerel.privatemodule.constant;

/**
 * 私房页顶部的子tab：服务端下发的 tab_list 里每一项的 type 对应推荐或视频，
 * select 字段给出默认选中的 type；名称是页签标题。
 */
public enum PrivateTabType {
    RECOMMEND("recommend", "推荐"),
    VIDEO("video", "视频");

    private final String type;
    private final String name;

    PrivateTabType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Matches type exactly and case-sensitively; an unknown or null type returns null, so callers
     * must handle a missing tab.
     */
    public static PrivateTabType getInstanceByType(String type) {
        for (PrivateTabType tabType : values()) {
            if (tabType.type.equals(type)) {
                return tabType;
            }
        }
        return null;
    }
}
