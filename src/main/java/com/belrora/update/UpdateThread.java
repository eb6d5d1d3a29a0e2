/*
 * Runs one update step on a background thread. It first resolves the target file in the update
 * directory and gives up if storage is unavailable. If a file of this app's package is already
 * there, it installs it, checking the digest when one was given. Otherwise it starts a download
 * through UpdateUtils. Any exception, whether caught around the download or escaping run, ends in
 * the callback's onFailure, so the callback must be non-null.
 */
package com.belrora.update;

import android.content.Context;
import android.util.Log;

import com.pelvirix.StringHelper;

import java.io.File;

public class UpdateThread extends Thread implements Thread.UncaughtExceptionHandler {

    private Context context;
    private String fileName;
    private String url;
    private String expectedDigest;
    private UpdateUtils.DownloadCallback callback;

    public UpdateThread(Context context, String fileName, String url, String expectedDigest, UpdateUtils.DownloadCallback callback) {
        this.context = context;
        this.fileName = fileName;
        this.url = url;
        this.expectedDigest = expectedDigest;
        this.callback = callback;
        // Registering itself as the handler routes exceptions that escape run to the callback
        // instead of letting them go unreported.
        setUncaughtExceptionHandler(this);
    }

    public void cancel() {
        // Sets the flag shared with every UpdateUtils download; only the OkHttp read loop checks
        // it, and that loop resets it when a new transfer starts.
        UpdateUtils.cancelled = true;
        Log.d(UpdateThread.class.getSimpleName(), StringHelper.decode(""));
    }

    public void startDownload() {
        super.start();
        Log.d(UpdateThread.class.getSimpleName(), StringHelper.decode(""));
    }

    @Override
    public void run() {
        // The thread was built without a Runnable, so this inherited call does nothing.
        super.run();
        File file = UpdateUtils.getDownloadFile(fileName);
        if (file == null)
            return;

        boolean isComplateApk = UpdateUtils.installIfValid(context, fileName);
        if (isComplateApk) {
            if (expectedDigest != null) {
                UpdateUtils.installVerified(context, file, expectedDigest);
            } else
                UpdateUtils.install(context, file);
        } else {
            try {
                // Passing false for fromBrowser sends the request to the system DownloadManager
                // path.
                UpdateUtils.downloadWithOkHttp(context, url, file, false, callback, fileName);
            } catch (Exception e) {
                Log.d(UpdateThread.class.getSimpleName(), StringHelper.decode("") + e.getMessage());
                callback.onFailure();
            }
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.d(UpdateThread.class.getSimpleName(), StringHelper.decode("") + e.getMessage());
        callback.onFailure();
    }
}
