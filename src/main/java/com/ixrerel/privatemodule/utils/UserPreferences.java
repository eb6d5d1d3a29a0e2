/*
 * Stores one string and one long for each signed-in user in a single preferences file through
 * SpUtils. Each method looks up the current user id and appends it to a fixed key prefix, so a
 * value saved under one user is not read back after switching to another.
 */
package com.ixrerel.privatemodule.utils;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.SpUtils;

public class UserPreferences {
    /**
     * Decoded once when the class loads and shared by all methods; keys are built as prefix plus
     * user id.
     */
    private static final String PREFS_NAME = StringHelper.decode("");
    private static final String STRING_KEY_PREFIX = StringHelper.decode("");
    private static final String LONG_KEY_PREFIX = StringHelper.decode("");

    public static String getString(Context context) {
        String user = UserInfoManager.getInstance(context).getUserId();
        // Returns an empty string when nothing has been saved for this user.
        return SpUtils.getString2(context, PREFS_NAME, STRING_KEY_PREFIX + user, "");
    }

    public static void setString(Context context, String name) {
        String user = UserInfoManager.getInstance(context).getUserId();
        SpUtils.putValue(context, PREFS_NAME, STRING_KEY_PREFIX + user, (Object) name);
    }

    public static long getLong(Context context) {
        String user = UserInfoManager.getInstance(context).getUserId();
        // Defaults to 0 when nothing has been stored for this user.
        return SpUtils.getLong2(context, PREFS_NAME, LONG_KEY_PREFIX + user, 0L);
    }

    public static void setLong(Context context, long password) {
        String user = UserInfoManager.getInstance(context).getUserId();
        SpUtils.putValue(context, PREFS_NAME, LONG_KEY_PREFIX + user, password);
    }

}
