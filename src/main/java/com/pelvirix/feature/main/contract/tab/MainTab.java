/*
 * Each constant joins the server's tab type string to a label, an animated selected drawable and a
 * static unselected mipmap. getInstanceByType maps the server's type to a constant.
 */
package com.pelvirix.feature.main.contract.tab;

import com.mjaa.aajm.R;

/***********************************
 * 主页底部tab：首页、直播、消息、私密、我的
 * type 与服务端 app_tabs.tab_list 里每一项的 type（以及 default_tab）对应，
 * 也用作 tab 页 Fragment 的 tag；选中图标是逐帧动画（animation-list）。
 **********************************/
public enum MainTab {
    Home("home", "首页", R.drawable.main_ic_bottom_home_selected, R.mipmap.main_ic_bottom_home_unselect),
    Live("live", "直播", R.drawable.main_ic_bottom_live_selected, R.mipmap.main_ic_bottom_live_unselect),
    Message("message", "消息", R.drawable.main_ic_bottom_message_selected, R.mipmap.main_ic_bottom_message_unselect),
    Private("private", "私密", R.drawable.main_ic_private_room_selected, R.mipmap.main_ic_bottom_private_room_unselect),
    Personal("personal", "我的", R.drawable.main_ic_bottom_personal_selected, R.mipmap.main_ic_bottom_personal_unselect);

    /**
     * Also serves as the tab page's fragment tag, so changing it breaks lookups of fragments
     * already added under the old tag.
     */
    private final String type;
    /**
     * Shadows nothing in Enum: name() still returns the constant name such as Home, while getName
     * returns the Chinese label.
     */
    private final String name;
    private final int selectImageResId;
    private final int unSelectImageResId;

    MainTab(String type, String name, int selectImageResId, int unSelectImageResId) {
        this.type = type;
        this.name = name;
        this.selectImageResId = selectImageResId;
        this.unSelectImageResId = unSelectImageResId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getSelectImageResId() {
        return selectImageResId;
    }

    public int getUnSelectImageResId() {
        return unSelectImageResId;
    }

    /**
     * 按服务端下发的 type 找 tab，未知的 type 返回 null
     */
    public static MainTab getInstanceByType(String type) {
        for (MainTab tab : values()) {
            // equals is called on the constant's own type, so a null argument matches nothing and
            // returns null. Matching is case-sensitive.
            if (tab.type.equals(type)) {
                return tab;
            }
        }
        return null;
    }
}
