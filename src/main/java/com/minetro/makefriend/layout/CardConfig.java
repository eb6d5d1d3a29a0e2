/*
 * Shared static settings for the card stack; the fields stay 0 until initConfig runs, which
 * converts 15dp into pixels for the device.
 */
package com.minetro.makefriend.layout;

import android.content.Context;

import com.evdedex.tool.DensityUtil;

/**
 * 层叠卡片的参数：最多显示几张、每层缩小多少、每层上移多少像素
 */
public class CardConfig {
    // 屏幕上最多同时显示的卡片数
    public static int MAX_SHOW_COUNT;
    // 每一层卡片比上一层缩小的比例
    public static float SCALE_GAP;
    // 每一层卡片比上一层上移的像素
    public static int TRANS_Y_GAP;

    /**
     * Must run before any layout code reads these fields; calling it again recomputes the pixel
     * gap for the new context's density.
     */
    public static void initConfig(Context context) {
        MAX_SHOW_COUNT = 4;
        SCALE_GAP = 0.05f;
        TRANS_Y_GAP = DensityUtil.dp2px(context, 15.0F);
    }
}
