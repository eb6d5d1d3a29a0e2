package com.luck.picture.lib.tools;

import java.util.Locale;

/**
 * Working replacement of PictureSelector 2.2.x's tools.DateUtils, written from its callers.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** A duration in milliseconds as "mm:ss" (minutes go past 59 rather than adding hours). */
    public static String timeParse(long duration) {
        long totalSeconds = Math.max(0L, duration) / 1000L;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60L, totalSeconds % 60L);
    }
}
