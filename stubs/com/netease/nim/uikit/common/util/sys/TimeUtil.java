package com.netease.nim.uikit.common.util.sys;

import java.util.Locale;

/**
 * Working replacement of NIM UIKit's TimeUtil, written from its callers: durations of calls and
 * videos.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** Milliseconds to whole seconds, rounded to the nearest second. */
    public static long getSecondsByMilliseconds(long milliseconds) {
        return (milliseconds + 500) / 1000;
    }

    /** Seconds as "mm:ss", or "hh:mm:ss" from an hour on. */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int hours = time / 3600;
        int minutes = time % 3600 / 60;
        int seconds = time % 60;
        if (hours == 0) {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
