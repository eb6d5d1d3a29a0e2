/*
 * Lets the user pick one image or one video, upload it, and close the screen once the server
 * accepts it. The int extra read into authType decides which: 2 selects the video picker, a
 * changed title and tips text, and the uploadAuthPhotoFile endpoint; any other value selects a
 * compressed, square-cropped image sent through uploadImageFile. The picker result is written to
 * selectedFilePath in onActivityResult, and the submit button reads it from there. If the caller
 * passes a file path, an ErrorTipsDialog shows it when the screen opens.
 */
package com.miroza.userinfo.business.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.TopBarView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.business.authentication.dialog.ErrorTipsDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthUpdateActivity extends YRBaseActivity {

    /**
     * Any value other than 2, including the default 0 when the extra is absent, gives the image
     * flow.
     */
    private int authType;
    /**
     * 本次提示的错误图片
     */
    private String initialFilePath;

    private ImageView imageView;

    private TopBarView topBar;
    private TextView tipsView;

    /**
     * Set only by a successful pick in onActivityResult. It stays null until then, so an early
     * submit stops at the empty check in the upload methods with a toast.
     */
    private String selectedFilePath;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_authentication_update;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // Both extras are keyed by decoded strings; the int extra falls back to 0, which gives
        // image mode.
        authType = intent.getIntExtra(StringHelper.decode(""), 0);
        initialFilePath = intent.getStringExtra(StringHelper.decode(""));

        imageView = findViewById(R.id.iv_image);
        topBar = findViewById(R.id.title_layout);
        tipsView = findViewById(R.id.tv_tips);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPictureSelector();
            }
        });

        // This branches on the same authType test as openPictureSelector, so the endpoint always
        // matches the kind of media the picker allowed.
        findViewById(R.id.iv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authType == 2) {
                    uploadAuthPhoto(selectedFilePath);
                } else {
                    uploadImage(selectedFilePath);
                }
            }
        });


        if (authType == 2) {
            topBar.setTitle(StringHelper.decode(""));
            tipsView.setText(StringHelper.decode(""));
        }


        // The dialog appears only when a non-empty path was passed. Both branches pass that path
        // and differ only in the decoded message.
        if (!TextUtils.isEmpty(initialFilePath)) {
            if (authType == 2) {
                new ErrorTipsDialog(this, initialFilePath, StringHelper.decode("")).show();
            } else {
                new ErrorTipsDialog(this, initialFilePath, StringHelper.decode("")).show();
            }

        }

    }

    /**
     * Wraps the selected file in one multipart part and posts it. The response callbacks decide
     * whether the screen closes.
     */
    private void uploadImage(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            toastMessage(StringHelper.decode(""));
            return;
        }

        showLoadingView();
        File file = new File(filePath);
        String fileName = file.getName();
        // If the encoding throws, fileName keeps the raw file name and the upload still goes
        // ahead.
        try {
            fileName = URLEncoder.encode(file.getName(), StringHelper.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestBody fileReqBody = RequestBody.create(MediaType.parse(StringHelper.decode("")), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(StringHelper.decode(""), fileName, fileReqBody);

        // A null response and a thrown error both show the generic network error. Otherwise the
        // server message is toasted, and only code 200 finishes the activity, so any other code
        // leaves the user on the screen to pick again or resubmit.
        UserInfoApi.uploadImageFile(part)
                .subscribe(new Consumer<BaseNewRespBean>() {
                    @Override
                    public void accept(BaseNewRespBean baseNewRespBean) throws Exception {
                        if (baseNewRespBean == null) {
                            ToastUtils.showToast(mContext, R.string.net_network_error);
                            return;
                        }
                        toastMessage(baseNewRespBean.getMessage());
                        if (baseNewRespBean.getCode() == 200) {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(mContext, R.string.net_network_error);
                    }
                });
    }

    /**
     * Builds the multipart part the same way as uploadImage but posts to uploadAuthPhotoFile; it
     * is reached only when authType is 2.
     */
    private void uploadAuthPhoto(String selectedFilePath) {
        if (TextUtils.isEmpty(selectedFilePath)) {
            toastMessage(StringHelper.decode(""));
            return;
        }

        showLoadingView();
        if (TextUtils.isEmpty(selectedFilePath)) {
            toastMessage(StringHelper.decode(""));
            return;
        }

        showLoadingView();
        File file = new File(selectedFilePath);
        String fileName = file.getName();
        try {
            fileName = URLEncoder.encode(file.getName(), StringHelper.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestBody fileReqBody = RequestBody.create(MediaType.parse(StringHelper.decode("")), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(StringHelper.decode(""), fileName, fileReqBody);

        UserInfoApi.uploadAuthPhotoFile(part)
                .subscribe(new Consumer<BaseNewRespBean>() {
                    @Override
                    public void accept(BaseNewRespBean baseNewRespBean) throws Exception {
                        if (baseNewRespBean == null) {
                            ToastUtils.showToast(mContext, R.string.net_network_error);
                            return;
                        }
                        toastMessage(baseNewRespBean.getMessage());
                        if (baseNewRespBean.getCode() == 200) {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(mContext, R.string.net_network_error);
                    }
                });
    }

    /**
     * The request code passed to forResult is 2 for video and 1 for images, and onActivityResult
     * uses it to choose which path to keep. Videos are limited to one selection of 5 to 20 seconds
     * with preview on. Images are compressed, cropped to a 1:1 ratio and shown in a 4-column grid.
     */
    private void openPictureSelector() {
        if (authType == 2) {
            PictureSelectionModel model = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo());
            model.previewVideo(true);
            model.videoMaxSecond(20);
            model.videoMinSecond(5);
            model.recordVideoSecond(20);
            model.minimumCompressSize(1);
            model.maxSelectNum(1);
            model.forResult(2);

        } else {
            PictureSelectionModel model = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
            model.compress(true);
            model.enableCrop(true);
            model.withAspectRatio(1, 1);
            model.minimumCompressSize(1);
            model.imageSpanCount(4);
            model.selectionMode(1);
            model.forResult(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves any earlier selectedFilePath as it was.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = null;
            // 图片、视频、音频选择结果回调
            if (data != null) {
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    // The video size limit is 50 * 1024 * 1024 = 52,428,800 bytes. A larger file
                    // is rejected before selectedFilePath changes, so the previous selection
                    // stays.
                    if (requestCode == 2) {
                        File file = new File(selectList.get(0).getPath());
                        if (file.length() > 50 * 1024 * 1024) {
                            toastMessage(StringHelper.decode(""));
                            return;
                        }
                        selectedFilePath = selectList.get(0).getPath();
                        ImageLoader.loadWithPlaceholder(mContext, file.toString(), imageView);
                    } else {
                        // Images use the compressed path because compression is on in the picker.
                        // That compressed file is the one previewed and later uploaded.
                        selectedFilePath = selectList.get(0).getCompressPath();

                        ImageLoader.loadWithPlaceholder(mContext, selectedFilePath, imageView);
                    }

                }
            }
        }
    }

    /**
     * No presenter is created; the uploads call UserInfoApi directly.
     */
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
