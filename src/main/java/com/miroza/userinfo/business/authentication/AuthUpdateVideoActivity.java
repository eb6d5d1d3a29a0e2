/*
 * Collects two short videos through separate picker slots and submits them as a pair. Each pick is
 * size-checked, previewed and uploaded at once, and the server returns a name that is stored in
 * that slot's name field. Submit needs both names and sends them through sendPairAction; on
 * success it shows a message and finishes. An optional path extra opens an ErrorTipsDialog at
 * startup.
 */
package com.miroza.userinfo.business.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetVideoFileNameFromAuthRespBean;
import com.miroza.userinfo.business.authentication.dialog.ErrorTipsDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthUpdateVideoActivity extends YRBaseActivity {

    private String initialVideoPath;

    private ImageView imageView1;
    private ImageView imageView2;
    /**
     * These default to empty strings so the emptiness checks work before any pick. A name is set
     * only when its upload succeeds, so a slot whose upload failed keeps submit blocked.
     */
    private String firstVideoPath = "";
    private String secondVideoPath = "";
    private String firstVideoName = "";
    private String secondVideoName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_authentication_update_video;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // This path is used only to decide whether the startup dialog is shown.
        initialVideoPath = intent.getStringExtra(StringHelper.decode(""));


        if (!TextUtils.isEmpty(initialVideoPath)) {
            new ErrorTipsDialog(this, initialVideoPath, StringHelper.decode("")).show();
        }

        imageView1 = findViewById(R.id.iv_image1);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPictureSelector(1);
            }
        });
        imageView2 = findViewById(R.id.iv_image2);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPictureSelector(2);
            }
        });

        findViewById(R.id.iv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVideos();
            }
        });
    }

    /**
     * Nothing is uploaded here; only the two server-returned names are sent. For example, a second
     * slot that was never filled stops at the second check with a toast.
     */
    private void submitVideos() {
        if (TextUtils.isEmpty(firstVideoName)) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        if (TextUtils.isEmpty(secondVideoName)) {
            toastMessage(StringHelper.decode(""));
            return;
        }

        showLoadingView();
        UserInfoApi.sendPairAction(firstVideoName, secondVideoName)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<Void>(this) {
                    @Override
                    public void handleResult(Void result) {
                        hideLoadingView();
                        toastMessage(StringHelper.decode(""));
                        finish();
                    }

                    @Override
                    public void handleException(Throwable e, String retCode, String msg) {
                        // On failure only the loading view is hidden; no message is shown in this
                        // method.
                        hideLoadingView();
                    }
                });
    }

    // type 同时作为选择结果的 requestCode
    private void openPictureSelector(int type) {
        // These are the same video limits as the single-upload screen: one video of 5 to 20
        // seconds with preview on.
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo());
        model.previewVideo(true);
        model.videoMaxSecond(20);
        model.videoMinSecond(5);
        model.recordVideoSecond(20);
        model.minimumCompressSize(1);
        model.maxSelectNum(1);
        model.forResult(type);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 fills slot 1; any other code fills slot 2.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = null;
            // 图片、视频、音频选择结果回调
            if (data != null) {
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    if (requestCode == 1) {
                        // The path is stored before the size check, so a rejected file still
                        // replaces firstVideoPath while firstVideoName keeps the last successful
                        // upload.
                        firstVideoPath = selectList.get(0).getPath();

                        File file = new File(firstVideoPath);
                        // 50 * 1024 * 1024 = 52,428,800 bytes; a larger file is neither previewed
                        // nor uploaded.
                        if (file.length() > 50 * 1024 * 1024) {
                            toastMessage(StringHelper.decode(""));
                            return;
                        }
                        ImageLoader.loadWithPlaceholder(mContext, file.toString(), imageView1);

                        // The upload starts as soon as the video is picked. The slot number tells
                        // the callback which name field to fill.
                        uploadVideo(firstVideoPath, 1);
                    } else {
                        secondVideoPath = selectList.get(0).getPath();

                        File file = new File(secondVideoPath);
                        if (file.length() > 50 * 1024 * 1024) {
                            toastMessage(StringHelper.decode(""));
                            return;
                        }
                        ImageLoader.loadWithPlaceholder(mContext, file.toString(), imageView2);


                        uploadVideo(secondVideoPath, 2);
                    }

                }
            }
        }
    }

    /**
     * Encodes the file name, wraps the file in a multipart part and uploads it. On success it
     * stores the returned video name in the field chosen by type: 1 sets firstVideoName, anything
     * else sets secondVideoName.
     */
    private void uploadVideo(String filePath, int type) {
        if (TextUtils.isEmpty(filePath)) {
            toastMessage(StringHelper.decode(""));
            return;
        }

        showLoadingView();
        File file = new File(filePath);
        String fileName = file.getName();
        try {
            fileName = URLEncoder.encode(file.getName(), StringHelper.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestBody fileReqBody = RequestBody.create(MediaType.parse(StringHelper.decode("")), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(StringHelper.decode(""), fileName, fileReqBody);


        showLoadingView();
        UserInfoApi.uploadVideoFile(part)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetVideoFileNameFromAuthRespBean>(this) {
                    @Override
                    public void handleResult(GetVideoFileNameFromAuthRespBean result) {
                        hideLoadingView();
                        if (type == 1) {
                            // This value, not the local path, is what submitVideos later sends.
                            firstVideoName = result.getVideo();
                        } else {
                            secondVideoName = result.getVideo();
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String retCode, String msg) {
                        // The failure message is toasted, and the slot's earlier name, if any, is
                        // kept.
                        hideLoadingView();
                        toastMessage(msg);
                    }
                });

    }

    /**
     * No presenter is created; the network calls go straight to UserInfoApi.
     */
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
