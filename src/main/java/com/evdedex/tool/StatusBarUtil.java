/*
 * Looks up the status bar height in pixels from the framework's dimension resources.
 */
package com.evdedex.tool;

import android.content.Context;

/**
 * 状态栏
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension by name; 0 comes back when the resource is not found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        return 0;
    }
}
