/*
 * Empties the app's internal and external cache directories by recursively deleting their
 * contents, keeping the two directories themselves.
 */
package com.dallazo.messagecenter.util;

import android.content.Context;

import java.io.File;

/**
 * 退出登录时清理本应用的缓存目录（内部与外部 cache）
 */
public class CacheHelper {

    private CacheHelper() {
    }

    public static void clearAllCache(Context context) {
        if (context == null) {
            return;
        }
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null directory, as when external storage is unavailable, or a plain file is ignored.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                deleteContents(child);
            }
            child.delete();
        }
    }
}
