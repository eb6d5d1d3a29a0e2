package com.netease.neliveplayer.hwdecode;

import android.content.Context;

/**
 * Stand-in for the NetEase live-player SDK's HwDecodePrefs, written from its caller
 * (HwDecodeChecker): keeps the hardware-decode results in the app's SharedPreferences.
 */
public final class HwDecodePrefs {
    private static final String PREFS_NAME = "neliveplayer_hwdecode";

    private HwDecodePrefs() {
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
