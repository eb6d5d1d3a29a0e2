package com.netease.neliveplayer.proxy.uploadlog;

/**
 * Stand-in for the NetEase live-player SDK's UploadLogEntry: one row of the upload_log table
 * (columns id, sdkInfo, sdkLog, status, createTime), as UploadLogDatabase reads and writes it.
 */
public class UploadLogEntry {
    public int id;
    public String sdkInfo;
    public String sdkLog;
    public int status;
    public String createTime;

    public UploadLogEntry() {
    }
}
