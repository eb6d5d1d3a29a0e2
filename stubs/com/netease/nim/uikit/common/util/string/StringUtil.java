package com.netease.nim.uikit.common.util.string;

import java.util.Locale;

/**
 * Working replacement of NIM UIKit's StringUtil, written from its callers: a 0..1 fraction as a
 * whole percentage ("42%").
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String getPercentString(float percent) {
        return String.format(Locale.US, "%d%%", (int) (percent * 100));
    }
}
