package com.netease.neliveplayer.util.storage;

import java.io.File;

/**
 * Stand-in for the NetEase live-player SDK's StorageManager, written from its callers: creates the
 * SDK's storage directories (StoragePaths) before files are written there.
 */
public final class StorageManager {
    private static final StorageManager instance = new StorageManager();

    private volatile boolean ready;

    private StorageManager() {
    }

    public static StorageManager getInstance() {
        return instance;
    }

    /** Creates every storage directory that is missing. */
    public synchronized void prepare() {
        boolean ok = true;
        for (StorageType type : StorageType.values()) {
            File dir = new File(StoragePaths.getDirectoryPath(type));
            if (!dir.isDirectory() && !dir.mkdirs()) {
                ok = false;
            }
        }
        ready = ok;
    }

    /** Prepares the storage once; later calls return at once. */
    public void ensureReady() {
        if (!ready) {
            prepare();
        }
    }
}
