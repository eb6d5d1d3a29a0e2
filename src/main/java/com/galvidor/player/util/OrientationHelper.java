/*
 * Reads an activity's screen orientation and flips it; switchOrientation requests the opposite
 * fixed orientation, which then stays locked until another orientation is requested.
 */
package com.galvidor.player.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class OrientationHelper {

    /**
     * 当前是否横屏
     */
    public static boolean isLandscape(Activity activity) {
        // Any value other than landscape counts as portrait here, so switchOrientation then
        // requests landscape.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 横竖屏切换
     */
    public static void switchOrientation(Activity activity) {
        if (isLandscape(activity)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
