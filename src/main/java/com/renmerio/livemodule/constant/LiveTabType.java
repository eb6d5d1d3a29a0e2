/*
 * Maps each type string from the live page's tab list to a fixed tab with its display title.
 */
package com.renmerio.livemodule.constant;

/**
 * 直播页顶部的固定子tab：服务端下发的 tab_list 里每一项的 type 对应一个值，
 * select 字段给出默认选中的 type。
 */
public enum LiveTabType {
    RECOMMEND("recommend", "推荐"),
    FOCUS("focus", "关注"),
    NEW("new", "新人");

    private final String type;
    private final String name;

    LiveTabType(String type, String name) {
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
     * Linear scan over the three values; returns null for an unknown type or a null argument,
     * because equals(null) is false.
     */
    public static LiveTabType getInstanceByType(String type) {
        for (LiveTabType tabType : values()) {
            if (tabType.type.equals(type)) {
                return tabType;
            }
        }
        return null;
    }
}
