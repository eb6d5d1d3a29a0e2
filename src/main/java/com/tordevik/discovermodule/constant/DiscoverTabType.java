/*
 * Maps the discover page's tab type strings, and their display titles, to the four fixed tabs,
 * with a lookup in each direction.
 */
package com.tordevik.discovermodule.constant;

/**
 * 发现页顶部的子tab：服务端下发的 tab_list 里每一项的 type 对应推荐或动态，
 * select 字段给出默认选中的 type；女神另有“我的视频”“我的动态”两页。
 * 名称也是页签标题，按标题可找回对应的 tab。
 */
public enum DiscoverTabType {
    RECOMMEND("recommend", "推荐"),
    DYNAMIC("dynamic", "动态"),
    MYVIDEO("my_video", "我的视频"),
    MYDYNAMIC("my_dynamic", "我的动态");

    private final String type;
    private final String name;

    DiscoverTabType(String type, String name) {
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
     * Returns null when no type matches, a null argument included, so callers must handle a
     * missing tab.
     */
    public static DiscoverTabType getInstanceByType(String type) {
        for (DiscoverTabType tabType : values()) {
            if (tabType.type.equals(type)) {
                return tabType;
            }
        }
        return null;
    }

    /**
     * Matches the exact title text, so a changed or translated label returns null.
     */
    public static DiscoverTabType getInstanceByName(String name) {
        for (DiscoverTabType tabType : values()) {
            if (tabType.name.equals(name)) {
                return tabType;
            }
        }
        return null;
    }
}
