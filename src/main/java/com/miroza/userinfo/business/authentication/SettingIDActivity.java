/*
 * Collects three ID photos plus a name, ID number and union ID, and submits the photos, name and
 * number with UserInfoApi.getVerifyInfo. On start, initData loads any earlier submission,
 * prefilling the views and the stored photo values and showing its remark in an ErrorTipsDialog.
 * Each photo tile opens a gallery picker. Its request code (11, 12 or 13) travels through
 * onActivityResult into uploadImage, which stores the value the server returns in backPhoto,
 * frontPhoto or handPhoto. Text fields are edited on ModifyActivity under request codes 1 to 3.
 * submitVerify will not send until all three photo values and both text fields are set.
 */
package com.miroza.userinfo.business.authentication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.GetUpdateImageRespBean;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.evdedex.tool.ToastUtils;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetAuthRealNameUserinfoRespBean;
import com.miroza.userinfo.business.authentication.dialog.ErrorTipsDialog;
import com.miroza.userinfo.business.child.editmydata.ModifyActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class SettingIDActivity extends YRBaseActivity implements View.OnClickListener {
    /**
     * Joined to the H5 server base address when tv_protocol is tapped.
     */
    private static String protocolPath = StringHelper.decode("");

    ImageView backPhotoView;
    ImageView frontPhotoView;
    ImageView handPhotoView;
    TextView nameView;
    TextView cardView;
    TextView unionIdView;

    /**
     * These hold values from the server, not local file paths: they come from initData or from a
     * successful upload, and submitVerify sends them as they are. Each stays null until one of
     * those sets it.
     */
    String backPhoto;
    String frontPhoto;
    String handPhoto;


    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_setting_id;
    }

    /**
     * Fills the form from the server. Each field is written only when its value is non-empty, so
     * blanks in the response leave the view and stored value as they were.
     */
    public void initData() {
        showLoadingView();
        UserInfoApi.getAuthRealNameUserinfo()
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetAuthRealNameUserinfoRespBean>(this) {
                    // Returns false for isToastBusinessError. Since handleException below only
                    // hides the loading view, a failed load leaves the form blank with no message
                    // shown by this code.
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String message) {
                        hideLoadingView();
                    }

                    @Override
                    public void handleResult(GetAuthRealNameUserinfoRespBean bodyBean) {
                        hideLoadingView();
                        if (bodyBean != null) {
                            if (!TextUtils.isEmpty(bodyBean.getBack_ident_photo())) {
                                // The image is loaded from the _abs getter, while backPhoto keeps
                                // the plain getter's value. The same split holds for the front and
                                // hand photos, and only the stored value is submitted.
                                ImageLoader.loadWithPlaceholder(SettingIDActivity.this, bodyBean.getBack_ident_photo_abs(), backPhotoView);
                                backPhoto = bodyBean.getBack_ident_photo();
                            }
                            if (!TextUtils.isEmpty(bodyBean.getFront_ident_photo())) {
                                ImageLoader.loadWithPlaceholder(SettingIDActivity.this, bodyBean.getFront_ident_photo_abs(), frontPhotoView);
                                frontPhoto = bodyBean.getFront_ident_photo();
                            }

                            if (!TextUtils.isEmpty(bodyBean.getHand_ident_photo())) {
                                ImageLoader.loadWithPlaceholder(SettingIDActivity.this, bodyBean.getHand_ident_photo_abs(), handPhotoView);
                                handPhoto = bodyBean.getHand_ident_photo();
                            }
                            if (!TextUtils.isEmpty(bodyBean.getName())) {
                                nameView.setText(bodyBean.getName());
                            }
                            if (!TextUtils.isEmpty(bodyBean.getIdent_number())) {
                                cardView.setText(bodyBean.getIdent_number());
                            }

                            if (!TextUtils.isEmpty(bodyBean.getRemark())) {
                                // A non-empty remark is shown in a dialog as soon as the data
                                // arrives.
                                ErrorTipsDialog errorTipsDialog = new ErrorTipsDialog(SettingIDActivity.this, bodyBean.getRemark(),StringHelper.decode(""));
                                errorTipsDialog.show();
                            }
                        }
                    }
                });
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // initView runs first so the views exist by the time the asynchronous response from
        // initData writes to them.
        initView();
        initData();

    }

    public void initView() {
        backPhotoView = findViewById(R.id.image1);
        frontPhotoView = findViewById(R.id.image2);
        handPhotoView = findViewById(R.id.image3);
        nameView = findViewById(R.id.name);
        cardView = findViewById(R.id.card);
        unionIdView = findViewById(R.id.tv_union_id);
        findViewById(R.id.union_id);

        findViewById(R.id.union_id).setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
        findViewById(R.id.real_name).setOnClickListener(this);
        findViewById(R.id.id_card).setOnClickListener(this);
        findViewById(R.id.image1).setOnClickListener(this);
        findViewById(R.id.image2).setOnClickListener(this);
        findViewById(R.id.image3).setOnClickListener(this);
        findViewById(R.id.iv_submit).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled editor or picker, are ignored and leave the form as
        // it was.
        if (resultCode != RESULT_OK) return;
        if (data != null) {
            // Read for every request code, but only cases 1 to 3 use it. Photo results are taken
            // from PictureSelector.obtainMultipleResult instead.
            String stringData = data.getStringExtra(StringHelper.decode(""));
            // 1-3 return edited text, 11-13 return picked photos
            switch (requestCode) {
                case 1:
                    if (!TextUtils.isEmpty(stringData)) {
                        nameView.setText(stringData);
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(stringData)) {
                        cardView.setText(stringData);
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(stringData)) {
                        unionIdView.setText(stringData);
                    }
                    break;
                case 11:
                    List<LocalMedia> fronData = PictureSelector.obtainMultipleResult(data);
                    if (fronData != null) {
                        // Only the first picked item is used, through its compressed path, which
                        // pickImage turns on. The preview is set before the upload finishes, so
                        // until the response arrives backPhoto still holds its earlier value.
                        backPhotoView.setImageURI(Uri.fromFile(new File(fronData.get(0).getCompressPath())));
                        String backFile = fronData.get(0).getCompressPath();
                        // The request code is passed on as the upload type. For example, tapping
                        // image1 gives pickImage(11), then case 11 here, then uploadImage(...,
                        // 11), which writes backPhoto.
                        uploadImage(backFile, 11);
                    }
                    break;
                case 12:
                    List<LocalMedia> backData = PictureSelector.obtainMultipleResult(data);
                    if (backData != null) {
                        frontPhotoView.setImageURI(Uri.fromFile(new File(backData.get(0).getCompressPath())));
                        String frontFile = backData.get(0).getCompressPath();
                        uploadImage(frontFile, 12);
                    }
                    break;
                case 13:
                    List<LocalMedia> handData = PictureSelector.obtainMultipleResult(data);
                    if (handData != null) {
                        handPhotoView.setImageURI(Uri.fromFile(new File(handData.get(0).getCompressPath())));
                        String handFile = handData.get(0).getCompressPath();
                        uploadImage(handFile, 13);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image1) {
            pickImage(11);
        } else if (id == R.id.image2) {
            pickImage(12);
        } else if (id == R.id.image3) {
            pickImage(13);
        } else if (id == R.id.real_name) {
            // The int extra (1, 2 or 3) matches the request code, so the edited text comes back in
            // the same-numbered case of onActivityResult.
            Intent intent = new Intent(this, ModifyActivity.class);
            intent.putExtra(StringHelper.decode(""), 1);
            startActivityForResult(intent, 1);
        } else if (id == R.id.id_card) {
            Intent intent = new Intent(this, ModifyActivity.class);
            intent.putExtra(StringHelper.decode(""), 2);
            startActivityForResult(intent, 2);
        } else if (id == R.id.union_id) {
            Intent intent = new Intent(this, ModifyActivity.class);
            intent.putExtra(StringHelper.decode(""), 3);
            startActivityForResult(intent, 3);
        } else if (id == R.id.tv_protocol) {
            // Opens the H5 server address plus protocolPath through the router.
            RouteBuilder router = Router.getInstance().match(StringHelper.decode(""));
            router.withString(StringHelper.decode(""), YRBaseBizAppLike.getInstance().getH5Server() + protocolPath);
            router.navigate(this);
        } else if (id == R.id.iv_submit) {
            submitVerify();
        }
    }

    /**
     * Checks run in a fixed order: back, front and hand photo, then name and number. The first
     * check that fails shows its own toast and stops. On success a toast is shown and the screen
     * finishes, which BaseSettingIDActivity's requestCode 10 branch answers by finishing too. On
     * failure the server message is toasted and the form stays open.
     */
    private void submitVerify() {
        String name = nameView.getText().toString();
        String card = cardView.getText().toString();
        if (TextUtils.isEmpty(backPhoto)) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        if (TextUtils.isEmpty(frontPhoto)) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        if (TextUtils.isEmpty(handPhoto)) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(card)) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        showLoadingView();

        UserInfoApi.getVerifyInfo(name, card, backPhoto, frontPhoto, handPhoto)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<Void>(null) {
                    @Override
                    public void handleException(Throwable throwable, String code, String message) {
                        hideLoadingView();
                        toastMessage(message);
                    }

                    @Override
                    public void handleResult(Void verifyBean) {
                        hideLoadingView();
                        toastMessage(StringHelper.decode(""));
                        finish();
                    }
                });
    }

    /**
     * Opens the gallery for images only, with compression on and a four-column grid.
     * forResult(imageType) makes imageType come back as the requestCode in onActivityResult, which
     * is how the three tiles are told apart.
     */
    private void pickImage(int imageType) {
        PictureSelectionModel selectionModel =
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage());
        selectionModel.compress(true);
        selectionModel.minimumCompressSize(1);
        selectionModel.imageSpanCount(4);
        selectionModel.selectionMode(1);
        selectionModel.forResult(imageType);
    }


    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    /**
     * Uploads one image as a multipart part and writes the server's returned value into the field
     * chosen by type. Unlike the other requests here, it subscribes with a plain Observer and no
     * handleResponseEx mapping, so it checks code 200 itself, and it shows no loading view.
     */
    private void uploadImage(String mCameraFilePath, int type) {
        File file = new File(mCameraFilePath);
        String fileName = file.getName();
        try {
            // If the encoding is not supported, fileName keeps the unencoded name it was set to
            // above.
            fileName = URLEncoder.encode(file.getName(), StringHelper.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestBody formBody = RequestBody.create(MediaType.parse(StringHelper.decode("")), file);
        UserInfoApi.uploadImage(MultipartBody.Part.createFormData(StringHelper.decode(""), fileName, formBody)).subscribe(new Observer<BaseNewRespBean<GetUpdateImageRespBean>>() {
            @Override
            public void onNext(@NotNull BaseNewRespBean<GetUpdateImageRespBean> baseRespBean) {
                if (baseRespBean == null) {
                    ToastUtils.showToast(mContext, R.string.net_network_error);
                } else {
                    // The server message is toasted for every non-null response, success included.
                    ToastUtils.showToast(mContext, baseRespBean.getMessage());
                    if (baseRespBean.getCode() == 200) {
                        GetUpdateImageRespBean getUpdateImageRespBean = baseRespBean.getData();
                        switch (type) {
                            case 11:
                                backPhoto = getUpdateImageRespBean.getImages();
                                break;
                            case 12:
                                frontPhoto = getUpdateImageRespBean.getImages();
                                break;
                            // Covers 13, and also any type other than 11 or 12.
                            default:
                                handPhoto = getUpdateImageRespBean.getImages();
                                break;
                        }

                    }
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // On a failed upload the stored field is left unchanged, so submitVerify still
                // sees its earlier value, if any.
                ToastUtils.showToast(mContext, R.string.net_network_error);

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(@NotNull Disposable disposable) {

            }
        });

    }

}
