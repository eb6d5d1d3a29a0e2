/*
 * Logs an error message at error level under the class's simple name; a null message is logged as
 * "null".
 */
package com.evdedex.tool;

import android.util.Log;

/**
 * 上报（记录）未在界面处理的错误信息
 */
public class ErrorReporter {
    private static final String TAG = ErrorReporter.class.getSimpleName();

    public static void report(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
