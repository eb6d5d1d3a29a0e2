/*
 * Keeps the privacy-agreement flag in SpUtils storage. setPrivacyAgreed only writes true, and
 * nothing here clears it.
 */
package com.torrivia.loginmodule.util;

import android.content.Context;

import com.evdedex.tool.SpUtils;

import com.pelvirix.StringHelper;

/**
 * 隐私权限相关
 */
public class PrivacyPrefs {
    private static final String prefFile = StringHelper.decode("");
    private static final String prefKey = StringHelper.decode("");

    public static void setPrivacyAgreed(Context context) {
        SpUtils.putValue(context, prefFile, prefKey, true);
    }

    public static boolean isPrivacyAgreed(Context context) {
        // Reads the same file and key that setPrivacyAgreed writes.
        return SpUtils.getBoolean3(context, prefFile, prefKey);
    }

}
