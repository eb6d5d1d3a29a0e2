/*
 * Lets the user pick one gallery image, cropped square and compressed, preview it, and upload it
 * as the live room cover. Tapping the image opens the picker, onActivityResult stores the
 * compressed path in coverPath and shows it, and tapping submit passes coverPath to uploadCover.
 * On success the server's string goes back to the caller as a RESULT_OK extra and the page
 * finishes. On failure an alert dialog is shown and the page stays open for another try. No
 * presenter is used, so initPresenter returns null and the network call is made here.
 */
package com.dranonor.agora.business.openliveroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.TopBarView;
import com.quanevia.uikit.dialog.CommonAlertDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 更新直播间封面页面
 */
public class UpdateLiveRoomCoverActivity extends YRBaseActivity {

    private ImageView coverImage;
    /**
     * Null until an image is picked. Submitting before a pick hits uploadCover's empty check and
     * only shows a toast.
     */
    private String coverPath;

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_liveroom_cover_update;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        coverImage = findViewById(R.id.iv_image);
        TopBarView topBarView = findViewById(R.id.title_layout);
        TextView tips = findViewById(R.id.tv_tips);
        // Each tap reopens the picker, and a new pick replaces the previous path.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });
        // coverPath is read at tap time, so the latest pick is the one uploaded.
        findViewById(R.id.iv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadCover(coverPath);
            }
        });
    }

    // picks a single image, cropped to a square
    private void openImagePicker() {
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        // Compression is on and the crop is locked to 1:1. Selection mode 1 allows a single image
        // from a 4-column grid, returned under request code 1.
        model.compress(true);
        model.enableCrop(true);
        model.withAspectRatio(1, 1);
        model.minimumCompressSize(1);
        model.imageSpanCount(4);
        model.selectionMode(1);
        model.forResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; a successful result with data is read as picker output.
        // Only the first item's compressed path is used, which matches single selection.
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images != null) {
                coverPath = images.get(0).getCompressPath();
                ImageLoader.loadWithPlaceholder(this, coverPath, coverImage);
            }
        }
    }

    private void uploadCover(String filePath) {
        // An empty or null path stops here with a toast, before the loading view is shown, so
        // there is nothing to hide.
        if (TextUtils.isEmpty(filePath)) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        showLoadingView();
        File file = new File(filePath);
        String filename = file.getName();
        try {
            filename = URLEncoder.encode(file.getName(), StringHelper.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The whole file becomes the part body under a decoded media type. It is sent as one form
        // field with a decoded name, carrying the encoded file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringHelper.decode("")), file);
        Observable observable = LiveRequests.uploadCoverImage(MultipartBody.Part.createFormData(StringHelper.decode(""), filename, requestBody))
                .map(RxUtil.handleResponseEx());
        CommObservableSubscriber subscriber = new CommObservableSubscriber<String>(this) {

            @Override
            public void handleException(Throwable throwable, String code, String msg) {
                // The loading view is hidden in both callbacks, pairing with the show above. On
                // failure the page is not finished, so submit can be tapped again after the
                // dialog.
                hideLoadingView();
                CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(UpdateLiveRoomCoverActivity.this.mContext);
                builder.setTitle(StringHelper.decode(""));
                builder.setMessage(StringHelper.decode(""));
                builder.setPositiveText(StringHelper.decode(""));
                builder.setNegativeText(StringHelper.decode(""));
                builder.setGravity(Gravity.CENTER);
                builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPosClick() {

                    }

                    @Override
                    public void onNegClick() {

                    }
                });
                builder.create().show();
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public void handleResult(String bean) {
                hideLoadingView();
                // The server's string result goes into a string extra, which
                // OpenLiveRoomSettingActivity reads in its onActivityResult as the new cover path.
                Intent intent = new Intent();
                intent.putExtra(StringHelper.decode(""), bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        // The upload starts only when subscribed here.
        observable.subscribe(subscriber);
    }
}
