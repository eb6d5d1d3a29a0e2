/*
 * Fixed list of level-tier pictures, grouped by constant prefix: ENTER, LEVEL, MOUNT, HEAD_FRAME
 * and CHAT_FRAME. Each constant pairs a mipmap drawable id with a display label. Labels repeat
 * across the groups, so only the constant name tells which privilege a tier belongs to. The groups
 * differ in size (seven, seven, six, seven and five), so code that steps through tiers by index
 * cannot assume equal lengths.
 */
package com.miroza.userinfo.entity;

import com.miroza.userinfo.R;

/**
 * The level tiers of each user-level privilege (entry effect, level card, mount, head frame,
 * chat frame): the tier's picture and its level range, listed in PowerDetailDialog.
 */
public enum FrameType {
    /**
     * Entry-effect tiers: seven of them, in steps of five levels from 1 to 35.
     */
    ENTER_1_5(R.mipmap.userinfo_entry_bg_lv1_5, "Lv.1-5"),
    ENTER_6_10(R.mipmap.userinfo_entry_bg_lv6_10, "Lv.6-10"),
    ENTER_11_15(R.mipmap.userinfo_entry_bg_lv11_15, "Lv.11-15"),
    ENTER_16_20(R.mipmap.userinfo_entry_bg_lv16_20, "Lv.16-20"),
    ENTER_21_25(R.mipmap.userinfo_entry_bg_lv21_25, "Lv.21-25"),
    ENTER_26_30(R.mipmap.userinfo_entry_bg_lv26_30, "Lv.26-30"),
    ENTER_31_35(R.mipmap.userinfo_entry_bg_lv31_35, "Lv.31-35"),
    LEVEL_1_5(R.mipmap.userinfo_host_level_01_05, "Lv.1-5"),
    LEVEL_6_10(R.mipmap.userinfo_host_level_06_10, "Lv.6-10"),
    LEVEL_11_15(R.mipmap.userinfo_host_level_11_15, "Lv.11-15"),
    LEVEL_16_20(R.mipmap.userinfo_host_level_16_20, "Lv.16-20"),
    LEVEL_21_25(R.mipmap.userinfo_host_level_21_25, "Lv.21-25"),
    LEVEL_26_30(R.mipmap.userinfo_host_level_26_30, "Lv.26-30"),
    LEVEL_31_35(R.mipmap.userinfo_host_level_31_35, "Lv.31-35"),
    /**
     * Mount tiers end at Lv.26-30, one fewer than the entry tiers.
     */
    MOUNT_1_5(R.mipmap.userinfo_mount_lv1_5, "Lv.1-5"),
    MOUNT_6_10(R.mipmap.userinfo_mount_lv6_10, "Lv.6-10"),
    MOUNT_11_15(R.mipmap.userinfo_mount_lv11_15, "Lv.11-15"),
    MOUNT_16_20(R.mipmap.userinfo_mount_lv16_20, "Lv.16-20"),
    MOUNT_21_25(R.mipmap.userinfo_mount_lv21_25, "Lv.21-25"),
    MOUNT_26_30(R.mipmap.userinfo_mount_lv26_30, "Lv.26-30"),
    HEAD_FRAME_1_5(R.mipmap.userinfo_headframe_newer, "Lv.1-5"),
    HEAD_FRAME_6_10(R.mipmap.userinfo_headframe_lv6, "Lv.6-10"),
    HEAD_FRAME_11_15(R.mipmap.userinfo_headframe_lv11, "Lv.11-15"),
    HEAD_FRAME_16_20(R.mipmap.userinfo_headframe_lv16, "Lv.16-20"),
    HEAD_FRAME_21_25(R.mipmap.userinfo_headframe_lv21, "Lv.21-25"),
    HEAD_FRAME_26_30(R.mipmap.userinfo_headframe_lv26, "Lv.26-30"),
    HEAD_FRAME_31_35(R.mipmap.userinfo_headframe_lv30, "Lv.31-35"),
    /**
     * Chat frames start at Lv.11-15, so levels below 11 have no chat-frame tier here.
     */
    CHAT_FRAME_11_15(R.mipmap.userinfo_chatframe_lv10_14, "Lv.11-15"),
    CHAT_FRAME_16_20(R.mipmap.userinfo_chatframe_lv16_20, "Lv.16-20"),
    CHAT_FRAME_21_25(R.mipmap.userinfo_chatframe_lv21_25, "Lv.21-25"),
    CHAT_FRAME_26_30(R.mipmap.userinfo_chatframe_lv26_30, "Lv.26-30"),
    CHAT_FRAME_31_35(R.mipmap.userinfo_chatframe_lv31_35, "Lv.31-35");

    private final int icon;
    /**
     * Display label only; nothing here parses it into level numbers.
     */
    private final String title;

    FrameType(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
