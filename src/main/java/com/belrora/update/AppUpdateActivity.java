/*
 * Shows an update screen that either opens a browser link or downloads and installs an APK, driven
 * by intent extras. initEventAndData reads the extras, or the saved state after recreation, into
 * fields before initView uses them to set up the close button, the texts and apkFile. The update
 * button opens the link, installs a download that is already valid, or starts an UpdateThread
 * whose callbacks switch between the button and the progress views. Once a download starts, a
 * two-second RxJava interval queries DownloadManager for progress. Its Disposable is shared with
 * disposeSubscription, which stops polling on completion, error, a new start or destruction.
 */
package com.belrora.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.evdedex.tool.DeviceUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.Observable;

/**
 * Generic only to fit YRBaseActivity; initPresenter returns null for any T.
 */
public class AppUpdateActivity<T extends YRBaseContract.BasePresenter> extends YRBaseActivity<T> implements View.OnClickListener {

    /**
     * Keys shared by the launching intent and the saved-instance Bundle; onSaveInstanceState
     * stores every value except the one under EXTRA_OPEN_MODE under these same keys.
     */
    public static final String EXTRA_OPEN_MODE = StringHelper.decode("");
    public static final String EXTRA_APK_URL = StringHelper.decode("");
    public static final String EXTRA_BROWSER_URL = StringHelper.decode("");
    public static final String EXTRA_UPDATE_LOG = StringHelper.decode("");
    public static final String EXTRA_CLOSE_FLAG = StringHelper.decode("");
    public static final String EXTRA_CHECKSUM = StringHelper.decode("");

    private ImageView closeButton;

    private TextView newVersionText;
    private TextView updateLogText;
    private Button updateButton;
    private ViewGroup progressLayout;
    private ProgressBar progressBar;
    private TextView progressText;
    private io.reactivex.disposables.Disposable disposable;

    private String apkUrl;
    private String browserUrl;
    private String updateLog;
    private String closeFlag;
    private String checksum;

    /**
     * The current download, if any; it is cancelled and replaced on each new download start, and
     * cancelled on close.
     */
    private UpdateThread downloadTask;
    /**
     * Target file resolved from apkUrl in initView and passed to the install calls, both after a
     * download and when the file is already valid.
     */
    private File apkFile;
    private String openMode;


    @Override
    protected int getLayoutId() {
        return R.layout.update_app_activity_force_update;
    }

    private void initView() {
        closeButton = findViewById(R.id.iv_close);
        newVersionText = findViewById(R.id.tv_new_version);
        updateLogText = findViewById(R.id.tv_update_log);
        updateButton = findViewById(R.id.btn_update);
        progressLayout = findViewById(R.id.ll_progress);
        progressBar = findViewById(R.id.pb_progress);
        progressText = findViewById(R.id.tv_progress);
        // Hides the close button when closeFlag matches a fixed value; since onKeyDown also
        // swallows Back, the screen then has no way to be dismissed and only the update path
        // remains.
        if (StringHelper.decode("").equals(closeFlag)) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setOnClickListener(this);
        }
        newVersionText.setText(apkUrl);
        updateLogText.setText(updateLog);
        updateButton.setOnClickListener(this);


        // Resolved before any click, so the install branch in onClick and
        // downloadListener.onSuccess both use the same file.
        apkFile = UpdateUtils.getDownloadFile(apkUrl);
        // If UpdateUtils.installIfValid reports true for apkUrl, the button label changes at once,
        // before any click.
        if (UpdateUtils.installIfValid(AppUpdateActivity.this, apkUrl)) {
            updateButton.setText(StringHelper.decode(""));
        }

    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        apkUrl = intent.getStringExtra(EXTRA_APK_URL);
        browserUrl = intent.getStringExtra(EXTRA_BROWSER_URL);
        updateLog = intent.getStringExtra(EXTRA_UPDATE_LOG);
        closeFlag = intent.getStringExtra(EXTRA_CLOSE_FLAG);
        checksum = intent.getStringExtra(EXTRA_CHECKSUM);
        openMode = intent.getStringExtra(EXTRA_OPEN_MODE);
        // After recreation the saved values replace the extras; openMode is not saved, so it
        // always comes from the intent.
        if (savedInstanceState != null) {
            apkUrl = savedInstanceState.getString(EXTRA_APK_URL);
            browserUrl = savedInstanceState.getString(EXTRA_BROWSER_URL);
            updateLog = savedInstanceState.getString(EXTRA_UPDATE_LOG);
            closeFlag = savedInstanceState.getString(EXTRA_CLOSE_FLAG);
            checksum = savedInstanceState.getString(EXTRA_CHECKSUM);
        }
        // Must run after the fields are set, because initView reads closeFlag, apkUrl and
        // updateLog.
        initView();
    }

    @Override
    protected T initPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {


        if (view.getId() == R.id.btn_update) {
            // A fixed open-mode value sends the user to browserUrl instead of the APK flow.
            if (openMode.equals(StringHelper.decode(""))) {
                DeviceUtils.openUrl(mContext, browserUrl);
            } else {
                // 更新按钮
                if (UpdateUtils.installIfValid(AppUpdateActivity.this, apkUrl)) {
                    // A checksum from the extras selects the verified install; without one, the
                    // plain install is used.
                    if (checksum != null) {
                        UpdateUtils.installVerified(mContext, apkFile, checksum);
                    } else {
                        UpdateUtils.install(mContext, apkFile);
                    }
                } else {
                    // Checks connectivity first; with no connection only a toast appears and the
                    // button stays visible.
                    if (!isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(AppUpdateActivity.this, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Cancels any earlier task so that repeated taps leave a single download
                    // reporting to downloadListener.
                    if (downloadTask != null) {
                        downloadTask.cancel();
                    }
                    // UpdateThread receives an empty string rather than null when no checksum was
                    // supplied.
                    if (checksum == null) {
                        downloadTask = new UpdateThread(this, apkUrl, browserUrl, "", downloadListener);

                    } else {
                        downloadTask = new UpdateThread(this, apkUrl, browserUrl, checksum, downloadListener);
                    }
                    downloadTask.startDownload();
                    // Swaps the button for the progress views, reset to 0; onSuccess or onFailure
                    // swaps them back.
                    updateButton.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    progressText.setText(StringHelper.decode(""));
                    progressBar.setProgress(0);
                }
            }
        } else if (view.getId() == R.id.iv_close) {
            // 关闭按钮
            if (downloadTask != null) {
                // Stops the running download before the screen finishes.
                downloadTask.cancel();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress poll, which would otherwise keep querying DownloadManager and
        // updating the views of a destroyed activity.
        disposeSubscription();
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming Back keeps the screen open, so it can close only through the close button.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These values are read back in initEventAndData whenever savedInstanceState is non-null.
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_APK_URL, apkUrl);
        outState.putString(EXTRA_BROWSER_URL, browserUrl);
        outState.putString(EXTRA_UPDATE_LOG, updateLog);
        outState.putString(EXTRA_CLOSE_FLAG, closeFlag);
        outState.putString(EXTRA_CHECKSUM, checksum);
    }

    /**
     * 下载状态监听事件
     */
    private UpdateUtils.DownloadCallback downloadListener = new UpdateUtils.DownloadCallback() {
        @Override
        public void onProgress(final int progress) {
            // runOnUiThread lets these callbacks be invoked from any thread, because views may
            // only be changed on the main thread.
            runOnUiThread(() -> {
                progressText.setText(StringHelper.decode("") + progress + StringHelper.decode(""));
                progressBar.setProgress(progress);
            });

        }

        @Override
        public void onSuccess() {
            // Restores the button with a new label, then installs apkFile, verified against
            // checksum when one was given.
            runOnUiThread(() -> {
                progressBar.setProgress(100);
                progressLayout.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
                updateButton.setText(StringHelper.decode(""));
                if (checksum != null) {
                    UpdateUtils.installVerified(mContext, apkFile, checksum);
                } else {
                    UpdateUtils.install(mContext, apkFile);
                }
            });
        }

        @Override
        public void onFailure() {
            // Brings the button back with a new label so the user can tap again to retry.
            runOnUiThread(() -> {
                progressLayout.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
                updateButton.setText(StringHelper.decode(""));
            });


        }

        @Override
        public void onStart(long downloadId) {
            // Disposes any earlier poll so that a restarted download has only one interval
            // running.
            disposeSubscription();
            // 延时查询下载管理器中的下载进度
            Observable.interval(2L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {


                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            // Stored so that disposeSubscription and onNext can stop or check this
                            // subscription.
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Skips a tick that arrives after disposal.
                            if (!disposable.isDisposed()) {
                                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                                Cursor cursor = null;
                                try {
                                    // Reads this downloadId's DownloadManager row on each tick;
                                    // the finally block closes the cursor even if a column lookup
                                    // throws.
                                    cursor = ((DownloadManager) AppUpdateActivity.this.getSystemService(StringHelper.decode(""))).query(query);
                                    if (cursor != null && cursor.moveToFirst()) {
                                        // Multiplies by 100 before the integer division: values
                                        // 3,000 and 12,000 give 300,000 / 12,000 = 25, whereas
                                        // dividing first would give 0 until the very end.
                                        int i = (int) (cursor.getLong(cursor.getColumnIndexOrThrow(StringHelper.decode(""))) * 100L
                                                / cursor.getLong(cursor.getColumnIndexOrThrow(StringHelper.decode(""))));
                                        int progress = i;
                                        onProgress(progress);
                                        // Only an exact 100 finishes the download: 11,999 of
                                        // 12,000 gives 99, and polling goes on.
                                        if (progress == 100) {
                                            onSuccess();
                                            disposeSubscription();
                                        }
                                    }
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failing poll is reported as a download failure, and the interval
                            // is stopped.
                            onFailure();
                            disposeSubscription();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    };

    /**
     * Reports whether the active network is connected. It returns false when there is no
     * ConnectivityManager or no active network, and true if the lookup throws.
     */
    public static boolean isNetworkAvailable(Context paramContext) {
        ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService(StringHelper.decode(""));
        if (localConnectivityManager != null) {
            try {
                NetworkInfo activeNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    boolean result = activeNetworkInfo.isConnected();
                    return result;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        boolean result = false;
        return result;
    }

    /**
     * Can be called repeatedly: the field is nulled after disposal, so later calls do nothing.
     */
    private void disposeSubscription() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
