/*
 * Runs a foreground service that downloads an APK in the background and shows progress in a custom
 * notification. onStartCommand reads the URLs and installs at once when UpdateUtils already
 * accepts the file. Otherwise it builds the notification and starts an UpdateThread without a
 * checksum. downloadCallback updates notification 111 on progress and posts success or failure as
 * messages to handler, which removes the notification, clears downloadTask and stops the service.
 * On success, the APK is installed here only while the app is not in the foreground.
 */
package com.belrora.update;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.pelvirix.StringHelper;
import com.evdedex.tool.ChannelUtil;

import java.io.File;
import java.util.List;

/**
 * 应用升级服务
 */

public class AppUpgradeService extends Service {
    // 通知管理器
    private NotificationManager notificationManager = null;
    // 通知
    private Notification notification = null;
    // 待启动目标
    private PendingIntent pendingIntent = null;
    private Context context;
    // Apk文件
    private File apkFile = null;
    private String apkUrl;

    /**
     * Bound to the main looper, since the service is constructed on the main thread, so toasts and
     * stopSelf run there whichever thread calls downloadCallback; -1 means failure, 0 means
     * success, and other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    Toast.makeText(context, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                    notificationManager.cancel(111);
                    downloadTask = null;
                    // Sets the shared static UpdateUtils.cancelled flag before stopping.
                    UpdateUtils.cancelled = true;
                    stopSelf();
                    break;
                case 0:
                    notification.contentView.setViewVisibility(R.id.progress, View.GONE);
                    notification.defaults = Notification.DEFAULT_SOUND;
                    notification.contentIntent = pendingIntent;
                    notification.contentView.setTextViewText(R.id.tvProgress, StringHelper.decode(""));
                    // Shows the final state on notification 111 and then removes it.
                    notificationManager.notify(111, notification);
                    notificationManager.cancel(111);
                    downloadTask = null;
                    Log.d(StringHelper.decode(""), StringHelper.decode(""));
                    stopSelf();
                    // Installs from the service only when the app is not in the foreground and the
                    // file still passes installIfValid.
                    if (!isAppInForeground(context)) {
                        if (UpdateUtils.installIfValid(context, apkUrl)) {
                            UpdateUtils.install(context, apkFile);
                        }
                    }
                    break;
            }
        }
    };


    /**
     * 下载回调监听事件
     */
    private UpdateUtils.DownloadCallback downloadCallback = new UpdateUtils.DownloadCallback() {

        @Override
        public void onProgress(int progress) {
            // Progress is read as a percentage against a maximum of 100.
            notification.contentView.setProgressBar(R.id.progress, 100, progress, false);
            notification.contentView.setTextViewText(R.id.tvProgress, progress + StringHelper.decode(""));
            notificationManager.notify(111, notification);
        }

        @Override
        public void onSuccess() {
            // A finished download that fails installIfValid is handled as a failure.
            if (UpdateUtils.installIfValid(getApplicationContext(), apkUrl)) {
                Message message = handler.obtainMessage();
                message.what = 0;
                handler.sendMessage(message);
            } else {
                onFailure();
            }

        }

        @Override
        public void onFailure() {
            Message message = handler.obtainMessage();
            message.what = -1;
            handler.sendMessage(message);
        }

        // Left empty: the service gets progress only through onProgress and never polls
        // DownloadManager.
        @Override
        public void onStart(long downloadId) {

        }
    };

    /**
     * 应用升级线程
     */
    private UpdateThread downloadTask;

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android 8.0 and later, a service started for the foreground must call startForeground
        // soon, so it is done here as well as in onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = StringHelper.decode("");
            NotificationChannel mChannel = new NotificationChannel(id, StringHelper.decode(""), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(StringHelper.decode(""));
            notificationManager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(this, id)
                    .setTicker(StringHelper.decode(""))
                    .setSmallIcon(R.mipmap.logo)
                    .build();
            startForeground(1, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated on every start and replaces notification, which the later branch then reuses
        // instead of building one without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = StringHelper.decode("");
            NotificationChannel mChannel = new NotificationChannel(id, StringHelper.decode(""), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(StringHelper.decode(""));
            notificationManager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(this, id)
                    .setTicker(StringHelper.decode(""))
                    .setSmallIcon(R.mipmap.logo)
                    .build();
            startForeground(1, notification);
        }
        // Kept for handler and the callbacks, which show toasts and install with it.
        context = this;
        // 为空停止Service
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        String browserUrl = intent.getStringExtra(StringHelper.decode(""));
        apkUrl = intent.getStringExtra(StringHelper.decode(""));

        apkFile = UpdateUtils.getDownloadFile(apkUrl);
        // When a valid download is already present, it is installed and the service stops without
        // downloading.
        if (UpdateUtils.installIfValid(getApplicationContext(), apkUrl)) {
            UpdateUtils.install(context, apkFile);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // A new download starts only when no task is tracked or the file for apkUrl is missing;
        // otherwise the running task continues.
        if (downloadTask == null || !UpdateUtils.fileExists(apkUrl)) {

            notificationManager = (NotificationManager) getSystemService(StringHelper.decode(""));

            CharSequence ticker = StringHelper.decode("");

            // 创建通知栏
            if (notification == null) {
                // Below Android 8.0, the first start builds the notification here, without a
                // channel.
                notification = new Notification.Builder(this)
                        .setTicker(ticker)
                        .setSmallIcon(R.mipmap.logo)
                        .build();
            }

            Intent notificationIntent = new Intent();
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationIntent.setClass(getApplicationContext(), AppUpgradeService.class);
            pendingIntent = PendingIntent.getActivity(this, R.string.app_name, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.contentIntent = pendingIntent;
            // Ongoing and no-clear, so the user cannot swipe the progress notification away.
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            notification.contentView = new RemoteViews(getPackageName(), R.layout.update_app_layout_notification_download);
            // Starts the custom view at 0 of 100, the same scale that onProgress uses.
            notification.contentView.setProgressBar(R.id.progress, 100, 0, false);
            notification.contentView.setTextViewText(R.id.tvProgress, StringHelper.decode(""));
            notification.contentView.setTextViewText(R.id.tv_app_name, ChannelUtil.getAppName(context) + StringHelper.decode(""));
            notification.icon = R.mipmap.logo;
            // 启动下载线程
            downloadTask = new UpdateThread(context, apkUrl, browserUrl, "", downloadCallback);
            downloadTask.startDownload();

        }

        // Asks the system to recreate the service with the same intent if it is killed, so the
        // start logic reruns with the same URLs.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * Looks for a running process named like the package with foreground importance; a null
     * process list gives false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringHelper.decode(""));
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        if (info == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : info) {
            if (process.processName.equals(packageName) && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

}
