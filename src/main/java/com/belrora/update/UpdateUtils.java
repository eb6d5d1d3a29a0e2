/*
 * Finds, downloads, checks and installs an update apk for the running app. Every path starts from
 * getDownloadFile, which maps a name to a file in the update directory on external storage, or to
 * null when storage is not in the expected state. A download goes either to the system
 * DownloadManager, whose id is kept in DownloadIdStore so a running download is reused rather than
 * duplicated, or to an OkHttp stream that reports percent progress and stops on the shared
 * cancelled flag. installIfValid only checks that an existing file is an archive of this app's
 * package. install and installVerified launch an activity with the file's URI, the latter after
 * comparing digests.
 */
package com.belrora.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateUtils {

    /**
     * A single client is shared by every OkHttp download.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Volatile because it is set from UpdateThread.cancel on one thread and read in the OkHttp
     * response callback on another.
     */
    public static volatile boolean cancelled = false;
    /**
     * Appended to the external storage root path in getDownloadFile.
     */
    public static final String dirName = StringHelper.decode("");


    /**
     * check old apk file exist
     */
    public static boolean fileExists(String fileName) {
        // Also false when storage is unavailable, because getDownloadFile then returns null.
        boolean isExists = false;
        File file = getDownloadFile(fileName);
        if (file != null && file.exists())
            return isExists = true;
        return isExists;
    }

    /**
     * Downloads with DownloadManager, or with OkHttp when fromBrowser is set.
     */
    public static void downloadWithOkHttp(Context context, String url, File file, boolean fromBrowser, final DownloadCallback callback, String fileName) throws Exception {
        // With fromBrowser false, DownloadManager handles the whole transfer and this method
        // returns at once, so the OkHttp code below runs only when fromBrowser is true.
        if (!fromBrowser) {
            downloadWithManager(context, url, fileName, callback);
            return;
        }
        if (!fromBrowser && file.exists() && file.isFile()) {
            boolean succ = file.delete();
        }

        final Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = httpClient.newCall(request);
        // The request runs asynchronously, so this method returns before any bytes arrive, and the
        // callbacks below run on OkHttp's worker thread, not the caller's.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    final byte[] buf = new byte[1024 * 1024];
                    inputStream = response.body().byteStream();
                    final long total = response.body().contentLength();
                    long sum = 0;
                    int len;
                    fileOutputStream = new FileOutputStream(file);
                    // Cleared at the start of each transfer, so a cancel issued before the
                    // response arrived has no effect on this one.
                    cancelled = false;
                    int progress = 0;
                    while ((len = inputStream.read(buf)) != -1) {
                        if (cancelled) {
                            break;
                        }
                        fileOutputStream.write(buf, 0, len);
                        fileOutputStream.flush();
                        sum += len;
                        // Integer percent from float math: 5,242,880 of 10,485,760 bytes gives 50.
                        // onProgress fires only when this whole number changes, so there are at
                        // most about a hundred calls however many chunks are read.
                        int newProgress = (int) (sum * 100.0f / total);
                        if (progress != newProgress) {
                            progress = newProgress;
                            callback.onProgress(progress);
                        }
                    }
                    callback.onSuccess();
                } catch (IOException e) {
                    callback.onFailure();
                } finally {
                    // Errors while closing are ignored, so they cannot turn a finished transfer
                    // into a failure.
                    try {
                        if (inputStream != null)
                            inputStream.close();
                        if (fileOutputStream != null)
                            fileOutputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Checks that the downloaded apk exists and belongs to this app.
     */
    public static boolean installIfValid(Context context, String fileName) {
        // Despite its name, this only checks the file and installs nothing: it returns true just
        // when the file exists, is a regular file and parses as a package named like this app.
        File file = getDownloadFile(fileName);
        boolean fileExist = false;
        if (file == null)
            return false;

        if (file.exists() && file.isFile())
            fileExist = true;

        if (fileExist && file != null && file.isFile())
            return isSameAppPackage(context, file.getPath());
        else
            return false;
    }

    /**
     * Reuses a download that is still running under the stored id. Otherwise it clears any old
     * file and manager entry, enqueues a new request to the same file and stores the new id.
     */
    private static void downloadWithManager(Context context, String url, String fileName, DownloadCallback callback) {
        DownloadManager downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(StringHelper.decode(""));
        File file = getDownloadFile(fileName);

        if (file == null) {
            callback.onFailure();
            Log.e(StringHelper.decode(""), StringHelper.decode(""));
            return;
        }

        // The id lives only in a static field, so after a process restart it reads 0 and an
        // existing file is treated as a leftover.
        long downloadId = DownloadIdStore.getDownloadId();
        boolean isDownloading = false;
        if (file.exists()) {
            Log.e(StringHelper.decode(""), StringHelper.decode("") + downloadId);
            if (DownloadIdStore.getDownloadId() != 0L) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                // If the manager has no row for this id, isDownloading stays false and the old
                // file and entry are cleared below.
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(StringHelper.decode("")));
                    if (status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PAUSED || status == DownloadManager.STATUS_PENDING)
                        isDownloading = true;
                }
                if (cursor != null)
                    cursor.close();
                if (isDownloading) {
                    // The caller gets the existing id and no second request is queued.
                    callback.onStart(downloadId);
                    return;
                } else {
                    // A finished, failed or unknown download is cleared: its file is deleted, its
                    // entry removed and the stored id reset, before a fresh request is made.
                    file.delete();
                    downloadManager.remove(downloadId);
                    DownloadIdStore.setDownloadId(0);
                }
            } else {
                // A file with no recorded id is treated as a leftover and deleted.
                boolean delete = file.delete();
            }
        }


        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        // The system notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The destination is the same path getDownloadFile returns, so a later installIfValid call
        // finds the finished file.
        request.setDestinationUri(Uri.fromFile(file));
        downloadId = downloadManager.enqueue(request);
        callback.onStart(downloadId);
        // Stored so the next call can tell whether this download is still running.
        DownloadIdStore.setDownloadId(downloadId);
        Log.e(StringHelper.decode(""), StringHelper.decode("") + downloadId);
    }

    /**
     * install apk file
     */
    private static void installApk(Context context, File file) {
        Uri uri;
        Intent intent = new Intent(StringHelper.decode(""));
        // NEW_TASK lets the activity start even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Below Android N a plain file URI is used; from N on, FileProvider gives a content URI
        // with a read grant. Its authority, the package name plus a suffix, must match a
        // FileProvider declared by the app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String authority = context.getApplicationContext().getPackageName() + StringHelper.decode("");
            uri = FileProvider.getUriForFile(context, authority, file);
        }
        String type = StringHelper.decode("");
        intent.setDataAndType(uri, type);
        context.startActivity(intent);
    }

    /**
     * Returns the file in the update directory, or null when external storage is unavailable.
     */
    public static File getDownloadFile(String fileName) {
        String path;
        String externalStorageState = Environment.getExternalStorageState();
        File storagePath;
        File file;
        // Any other storage state returns null. mkdirs ignores its result, so an existing
        // directory is fine.
        if (externalStorageState.equals(StringHelper.decode(""))) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            path = externalStorageDirectory.getPath() + dirName;
            storagePath = new File(path);
            storagePath.mkdirs();
        } else
            return null;
        // The name is wrapped between a separator and a suffix, so callers pass the bare name.
        file = new File(storagePath.getPath() + StringHelper.decode("") + fileName + StringHelper.decode(""));
        return file;
    }

    /**
     * compare same apk
     */
    public static boolean isSameAppPackage(Context context, String filePath) {
        // The archive must carry the package name of the running application for the check to
        // pass.
        String packageName = YRBaseBizAppLike.getInstance().getPackageName();
        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            // A file that cannot be parsed as a package gives null info and a false result; any
            // exception is printed and also gives false.
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);

            if (info != null) {
                String apkPackageName = info.packageName;
                if (apkPackageName.equals(packageName)) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * install apk
     */
    public static void install(Context context, File file) {

        // Returns silently on a null or missing file, without telling the caller.
        if (file == null)
            return;
        if (file != null && !file.exists())
            return;
        installApk(context, file);
    }

    /**
     * Installs the apk after checking its digest, if one is given.
     */
    public static void installVerified(Context context, File file, String expectedDigest) {
        if (file == null)
            return;
        if (file != null && !file.exists())
            return;

        // A null or empty digest skips the check. A mismatch shows a short toast and installs
        // nothing.
        if (!TextUtils.isEmpty(expectedDigest) && !checkDigest(file, expectedDigest)) {
            Toast.makeText(context, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
            return;
        }
        installApk(context, file);
    }

    /**
     * Streams the file through MessageDigest and compares the lowercase hex result with the
     * expected value, also lowercased, so case does not matter. Any exception gives false.
     */
    private static boolean checkDigest(File file, String expectedDigest) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringHelper.decode(""));
            InputStream inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024 * 4];
            int len;
            long sum = 0;
            long total = file.length();
            // Reads stop once file.length() bytes are counted or the thread is interrupted.
            // Thread.interrupted also clears the interrupt flag.
            while ((sum < total) && (!Thread.interrupted())) {
                len = inputStream.read(buffer);
                sum += len;
                messageDigest.update(buffer, 0, len);
            }

            String fileDigest = toHex(messageDigest.digest()).toLowerCase();
            return fileDigest.equals(expectedDigest.toLowerCase());
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first: byte 0xA3 (-93) gives (b >> 4)
     * & 0x0F = 10 → "a" and b & 0x0F = 3 → "3", so "a3". The mask undoes sign extension. Returns
     * null for a null or empty array.
     */
    private static String toHex(byte[] b) {
        StringBuilder result = new StringBuilder("");
        if (b == null || b.length <= 0)
            return null;
        for (int i = 0; i < b.length; i++) {
            result.append(Integer.toHexString((b[i] >> 4) & 0x0F));
            result.append(Integer.toHexString(b[i] & 0x0F));
        }
        return result.toString();
    }

    /**
     * onStart and its id come only from the DownloadManager path, and onProgress and onSuccess
     * only from the OkHttp path. onFailure can come from either path or from UpdateThread.
     */
    public interface DownloadCallback {
        void onStart(long downloadId);

        void onFailure();

        void onProgress(int progress);

        void onSuccess();
    }
}
