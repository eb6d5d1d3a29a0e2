package com.netease.neliveplayer.util.storage;

/**
 * Stand-in for the NetEase live-player SDK's StorageType: the kinds of SDK storage, each a
 * sub-directory of the SDK root (StoragePaths).
 */
public enum StorageType {
    /** Downloaded files, e.g. cached HLS indexes. */
    TYPE_FILE("file");

    final String directoryName;

    StorageType(String directoryName) {
        this.directoryName = directoryName;
    }
}
