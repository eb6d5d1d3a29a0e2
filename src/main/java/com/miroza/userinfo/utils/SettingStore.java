/*
 * Saves and reads a single boolean flag through SpUtils under two constant keys, which are decoded
 * once when the class loads; a read returns false when nothing has been stored.
 */
package com.miroza.userinfo.utils;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.evdedex.tool.SpUtils;

public class SettingStore {

    private static final String prefKey      = StringHelper.decode("");
    private static final String prefValueKey = StringHelper.decode("");

    public static void putFlag(Context context, boolean flag) {
        SpUtils.putValue(context, prefKey, prefValueKey, flag);
    }

    public static boolean getFlag(Context context) {
        return SpUtils.getBoolean2(context, prefKey, prefValueKey, false);
    }
}
