package com.netease.neliveplayer.util.storage;

import android.content.Context;

import com.netease.neliveplayer.PlayerSdk;

import java.io.File;

/**
 * Stand-in for the NetEase live-player SDK's StoragePaths, written from its callers: the SDK root
 * directory (no trailing slash; NativeLibLoader appends "/...") and one directory per
 * StorageType (with a trailing slash; MediaDecryption appends a file name). The root is
 * "neliveplayer" under the app's files directory, or under java.io.tmpdir while the SDK has no
 * context.
 */
public final class StoragePaths {
    private static final String ROOT_NAME = "neliveplayer";

    private StoragePaths() {
    }

    public static String getRootDir() {
        Context context = PlayerSdk.getContext();
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, ROOT_NAME).getAbsolutePath();
    }

    public static String getDirectoryPath(StorageType type) {
        return getRootDir() + "/" + type.directoryName + "/";
    }
}
