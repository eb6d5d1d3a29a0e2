/*
 * Lets the user pick three to six images for re-authentication and upload them in one request. The
 * picker result replaces selectedMedia, and the grid adapter is handed that same list. On submit,
 * each image's compressed file, or its original path when it was not compressed, becomes a
 * multipart part with a URL-encoded name. When the intent carries a non-empty image path, an error
 * tips dialog opens at start.
 */
package com.miroza.userinfo.business.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.business.authentication.dialog.ErrorTipsDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthImage6UpdateActivity extends YRBaseActivity {


    /**
     * Read from the intent. When it is non-empty, it is handed to the error tips dialog shown on
     * entry.
     */
    private String imagePath;
    private ImageView imageView;
    private RecyclerView imageList;
    private UpdateImagesAdapter adapter;
    /**
     * Holds the current picks. It is cleared and refilled on each picker result, so picking again
     * replaces the selection instead of adding to it.
     */
    private ArrayList<LocalMedia> selectedMedia = new ArrayList<>();


    /**
     * 打开图片选择器
     */
    private void openPictureSelector() {
        // Opens the gallery for images only, with compression, four columns and at most six picks.
        // The result comes back through onActivityResult.
        PictureSelectionModel psModel = PictureSelector.create(AuthImage6UpdateActivity.this)
                .openGallery(PictureMimeType.ofImage());
        psModel.compress(true);
        psModel.imageSpanCount(4);
        psModel.selectionMode(2);
        psModel.maxSelectNum(6);
        psModel.minimumCompressSize(3);
        psModel.forResult(1);
    }

    private void submitImages() {
        // Requires at least three images. With two picked, a toast is shown and nothing is
        // uploaded or shown as loading.
        if (selectedMedia.size() < 3) {
            toastMessage(StringHelper.decode(""));
            return;
        }

        showLoadingView();

        List<MultipartBody.Part> partList = new ArrayList<>();
        for (int i = 0; i < selectedMedia.size(); i++) {
            String path = null;
            // Prefers the compressed copy when the picker made one, so the smaller file is sent.
            if (selectedMedia.get(i).isCompressed()) {
                path = selectedMedia.get(i).getCompressPath();
            } else {
                path = selectedMedia.get(i).getPath();
            }
            File file = new File(path);
            String name = file.getName();
            // If the decoded charset name is rejected, the raw file name set above is kept.
            try {
                name = URLEncoder.encode(file.getName(), StringHelper.decode(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Every image uses the same decoded form key, so the server receives them as repeated
            // parts.
            partList.add(createFilePart(StringHelper.decode(""), file, name));
        }


        // On success the loading view is hidden, a toast is shown and the screen closes. On
        // failure only the loading view is hidden, so the user can retry.
        UserInfoApi.uploadAuthImages(partList).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<Void>(AuthImage6UpdateActivity.this) {
            @Override
            public void handleException(Throwable t, String code, String msg) {
                hideLoadingView();
            }

            @Override
            public void handleResult(Void t) {
                hideLoadingView();
                toastMessage(StringHelper.decode(""));
                finish();
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_authentication_update6;
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {


        imagePath = getIntent().getStringExtra(StringHelper.decode(""));

        imageView = findViewById(R.id.iv_image);
        imageList = findViewById(R.id.rcv_images);
        findViewById(R.id.iv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitImages();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPictureSelector();
            }
        });


        if (!TextUtils.isEmpty(imagePath)) {
            ErrorTipsDialog tipsDialog = new ErrorTipsDialog(this, imagePath, StringHelper.decode(""));
            tipsDialog.show();
        }

        adapter = new UpdateImagesAdapter();
        // Shows the picked images three per row.
        imageList.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an image inside the grid reopens the picker, and its result replaces the
                // whole selection.
                if (R.id.iv_image == view.getId()) {
                    openPictureSelector();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result with data is treated as a picker
        // result.
        if (resultCode == Activity.RESULT_OK && data != null) {

            // Hides the large placeholder once images exist, leaving the grid as the only way to
            // re-pick.
            imageView.setVisibility(View.GONE);
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            adapter.setNewData(selectedMedia);

        }
    }

    /**
     * Builds one form-data part whose body is the whole file, typed with a decoded media type.
     */
    private MultipartBody.Part createFilePart(String key, File file, String name) {
        return MultipartBody.Part.createFormData(key, name, RequestBody.create(MediaType.parse(StringHelper.decode("")), file));
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
