/*
 * Static logging helpers that write to Logcat only after initLogger has enabled debug mode; until
 * then every call is a no-op. Null messages are logged as "null".
 */
package com.evdedex.tool;

import android.content.Context;
import android.util.Log;

/**
 * 日志工具：initLogger 打开调试后才输出
 */
public class LogUtils {
    private static final String TAG = LogUtils.class.getSimpleName();
    /**
     * Shared switch read by every logging method; false until initLogger sets it.
     */
    private static boolean debug;

    public static void initLogger(Context context, boolean isDebug) {
        // Only the flag is stored; the context is not kept.
        debug = isDebug;
    }

    public static void logInfo(String msg) {
        logInfo(TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void logDebug(String msg) {
        logDebug(TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        if (debug) {
            // Verbose level, always under this class's own tag.
            Log.v(TAG, String.valueOf(msg));
        }
    }

    /**
     * Short aliases that forward to logDebug.
     */
    public static void d(String msg) {
        logDebug(TAG, msg);
    }

    public static void d(String tag, String msg) {
        logDebug(tag, msg);
    }
}
