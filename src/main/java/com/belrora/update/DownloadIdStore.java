/*
 * Holds the last DownloadManager id in a process-wide static field; zero means none recorded.
 */
package com.belrora.update;

public class DownloadIdStore {
    private static long downloadId = 0L;

    public static long getDownloadId() {
        return downloadId;
    }

    public static void setDownloadId(long downloadId) {
        DownloadIdStore.downloadId = downloadId;
    }
}
