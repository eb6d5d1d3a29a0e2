/*
 * Each constant pairs a mipmap icon with a Chinese label for one grid cell. The label is final,
 * but the icon can change at runtime.
 */
package com.miroza.userinfo.model;

import com.miroza.userinfo.R;

/**
 * The entries of the Mine tab's function grid: icon and label. The do-not-disturb icon is set
 * from the current setting before the grid is shown.
 */
public enum FunctionType {
    VIP(R.mipmap.userinfo_star_icon_vip, "会员中心"),
    MYCALL(R.mipmap.userinfo_star_icon_mycall, "我的通话"),
    BAG(R.mipmap.userinfo_star_icon_bag, "背包"),
    WELFARE(R.mipmap.userinfo_star_icon_welfare, "福利中心"),
    OPENLIVE(R.mipmap.userinfo_star_icon_kb, "我要开播"),
    ANCHOR(R.mipmap.userinfo_star_icon_anchor, "主播认证"),
    LEVEL(R.mipmap.userinfo_star_icon_level, "我的等级"),
    BEAUTY(R.mipmap.userinfo_star_icon_beauty, "美颜设置"),
    PRIVILEGE(R.mipmap.userinfo_star_icon_privilege_set, "特权设置"),
    /**
     * Starts with the unselected icon. This is only the initial value until setResId replaces it.
     */
    NODISTURB(R.mipmap.userinfo_star_icon_nodisturb_unselect, "勿扰模式"),
    SERVICE(R.mipmap.userinfo_star_icon_service, "在线客服"),
    FEEDBACK(R.mipmap.userinfo_star_icon_feedback, "意见反馈"),
    SYSTEM(R.mipmap.userinfo_star_icon_set, "设置"),
    WEBVIEWTEST(R.mipmap.userinfo_star_icon_webview_test, "网页测试");

    /**
     * Not final. setResId changes the icon on the single shared enum constant, so every reader of
     * NODISTURB sees the new icon until it is set again or the process ends.
     */
    private int resId;
    private final String functionName;

    FunctionType(int resId, String functionName) {
        this.resId = resId;
        this.functionName = functionName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getFunctionName() {
        return functionName;
    }
}
