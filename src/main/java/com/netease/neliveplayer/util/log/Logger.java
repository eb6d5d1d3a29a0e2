/*
 * Writes log messages to logcat, to a timestamped file and to an optional SDK callback. Each
 * public level method funnels into log, which queues the logcat and file work onto one background
 * thread so writes keep call order and do not hold up the caller. The callback runs synchronously
 * instead. init must run before any file output, since it sets the directory, the minimum level
 * and a file name that stays fixed until the next init.
 */
package com.netease.neliveplayer.util.log;

import android.text.TextUtils;
import android.util.Log;

import com.netease.neliveplayer.PlayerSdk;
import com.netease.neliveplayer.util.storage.StorageManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Logger {
    private static String logDir;
    private static String logFileName;

    /**
     * 日志等级
     *
     * @see Log
     */
    private static AtomicInteger level = new AtomicInteger(Log.DEBUG);
    /**
     * 日志回调开关，设置false 回调会停止
     */
    private static boolean callbackEnabled = true;
    /**
     * 文件日志和logcat日志输出开关，设置false 写本地会停止
     */
    private static boolean asyncEnabled = true;

    /**
     * Used only on the executor thread, so this SimpleDateFormat is never touched by two threads
     * at once.
     */
    private static final DateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());

    private static final DateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
    /**
     * A single thread keeps queued entries in submission order and serializes appends to the one
     * file.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static void init(String logPath, int loggerLevel) {
        level.set(loggerLevel);
        logDir = logPath;
        // The name has one-second resolution, so two inits within the same second append to the
        // same file.
        logFileName = fileNameFormat.format(new Date()) + ".log";
    }

    public static void warn(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    /**
     * Opens the file in append mode and writes the whole entry; returns false for empty content or
     * path, or when the write throws.
     */
    private static boolean appendToFile(String content, String filePath) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        StorageManager.getInstance().ensureReady();
        boolean result = true;
        try {
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(filePath, true));
            bufferedWriter.write(content);
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public static String getLogFilePath() {
        // Needs init to have set logDir; the directory is created on demand so the first append
        // finds it.
        File file = new File(logDir);

        if (!file.exists()) {
            file.mkdirs();
        }
        // Adds a slash only when missing, so logs and logs/ both give logs/ followed by the file
        // name.
        return logDir + (logDir.endsWith("/") ? "" : "/") + logFileName;
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void verbose(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    private static void log(final int priority,
                            final String tag,
                            final String msg,
                            final Throwable tr) {
        if (asyncEnabled) {
            // Time and thread id are taken on the caller thread so the entry shows when and where
            // log was called, not when the queue reached it.
            final long date = System.currentTimeMillis();
            final long threadId = Thread.currentThread().getId();

            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    final String date2String = timeFormat.format(new Date(date));
                    final String realMsg = threadId + "/" + msg + "\n" + Log.getStackTraceString(tr);

                    // Logcat gets every message regardless of level, prefixed by the thread id and
                    // followed by any stack trace.
                    Log.println(priority, tag, realMsg);

                    // Android priorities rise from VERBOSE 2 to ASSERT 7; with level DEBUG (3),
                    // info (4) is written and verbose (2) is not.
                    if (level.intValue() <= priority) {
                        if (!TextUtils.isEmpty(logDir)) {
                            StringBuilder msgBuilder = new StringBuilder();

                            msgBuilder.append(date2String).append(": ")
                                    .append(tag).append(": ").append(msg).append("\n");

                            if (tr != null) {
                                msgBuilder.append(Log.getStackTraceString(tr)).append("\n");
                            }

                            appendToFile(msgBuilder.toString(), getLogFilePath());
                        }
                    }
                }
            });
        }

        // The callback runs on the caller thread with the same level filter but ignores the async
        // switch.
        if (callbackEnabled && PlayerSdk.getLogCallback() != null && level.intValue() <= priority) {
            if (PlayerSdk.getLogCallback() != null) {
                PlayerSdk.getLogCallback().onLog(priority, tag, msg);
            }
        }
    }

    public static void disable() {
        // ASSERT is the highest priority, so file output and callbacks stop for every level method
        // here while logcat output continues.
        level.set(Log.ASSERT);
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }
}
