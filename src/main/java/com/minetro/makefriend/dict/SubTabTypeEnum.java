/*
 * Fixed sub-tabs of the make-friend page; each constant pairs a server type string with its tab
 * title, and it can be looked up by either one.
 */
package com.minetro.makefriend.dict;

/**
 * 交友页顶部的固定子tab：服务端下发的 tab_list 里每一项的 type 对应一个值，
 * select 字段给出默认选中的 type；name 是页签标题。
 */
public enum SubTabTypeEnum {
    RECOMMEND("recommend", "推荐"),
    FOCUS("focus", "关注"),
    NEW("new", "新人");

    private final String type;
    private final String name;

    SubTabTypeEnum(String type, String name) {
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
     * Exact, case-sensitive match on type; a null or unknown type returns null.
     */
    public static SubTabTypeEnum getInstanceByType(String type) {
        for (SubTabTypeEnum tabType : values()) {
            if (tabType.type.equals(type)) {
                return tabType;
            }
        }
        return null;
    }

    /**
     * Reverse lookup by tab title, so "关注" gives FOCUS; an unknown title returns null.
     */
    public static SubTabTypeEnum getInstanceByName(String name) {
        for (SubTabTypeEnum tabType : values()) {
            if (tabType.name.equals(name)) {
                return tabType;
            }
        }
        return null;
    }
}
