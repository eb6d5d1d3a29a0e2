package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

/**
 * Working replacement of NIM UIKit's ScreenUtil, written from its callers: dp to pixels with the
 * display's density.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int dip2px(float dipValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }
}
