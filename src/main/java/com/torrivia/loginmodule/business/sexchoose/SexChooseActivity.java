/*
 * The registration step where a new user picks a gender and nickname and can set an avatar.
 * readIntentExtras loads a nickname and avatar URL from the intent, and initView uses them to
 * pre-fill the form. Tapping the avatar opens a camera or gallery picker. The result returns in
 * onActivityResult, is shown locally and is uploaded through the presenter. Submitting asks for
 * confirmation, then sends the gender and trimmed nickname. onSexSaved stores the result in
 * UserInfo, opens the main screen and finishes this activity.
 */
package com.torrivia.loginmodule.business.sexchoose;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.torrivia.loginmodule.BaseLoginActivity;
import com.torrivia.loginmodule.LoginNavigator;
import com.torrivia.loginmodule.bean.SelectLoginGenderRespBean;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mjaa.aajm.R;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;
import com.pelvora.usermanager.type.Gender;
import com.pelvora.usermanager.type.PerfectInfoStatus;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.dialog.ActionSheetDialog;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.shapeview.YRCircleImageView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 登录-选择你的性别+昵称
 */
public class SexChooseActivity extends BaseLoginActivity<SexChoosePresenter> implements SexChooseView,
        View.OnClickListener, IAllowShowLiveInviteWindow, RadioGroup.OnCheckedChangeListener {

    /**
     * Filled by readIntentExtras and only read by initView to pre-fill the form.
     */
    private String nickname;
    private String avatarUrl;

    private YRCircleImageView avatarView;
    private EditText nicknameEdit;

    // 即将要上传值
    private int gender = 1;

    /**
     * Intent extra keys read by readIntentExtras; whoever starts this screen must use them to pass
     * the nickname and avatar.
     */
    public static final String EXTRA_NICKNAME = StringHelper.decode("");
    public static final String EXTRA_AVATAR = StringHelper.decode("");

    static {
        StringHelper.decode("");
        StringHelper.decode("");
    }


    /**
     * Pre-fills only when a value is present, so null or empty extras leave the layout's defaults.
     */
    private void initView() {
        avatarView = (YRCircleImageView) findViewById(R.id.iv_avatar);
        avatarView.setOnClickListener(this);
        nicknameEdit = (EditText) findViewById(R.id.et_nickname);
        findViewById(R.id.submit).setOnClickListener(this);
       ((RadioGroup)findViewById(R.id.rg_sex)).setOnCheckedChangeListener(this);

        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.loadWithPlaceholder(mContext, avatarUrl, avatarView);
        }
        if (!TextUtils.isEmpty(nickname)) {
            nicknameEdit.setText(nickname);
        }
    }

    /**
     * Missing extras come back null, and initView skips those.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        nickname = intent.getStringExtra(EXTRA_NICKNAME);
        avatarUrl = intent.getStringExtra(EXTRA_AVATAR);
    }

    /**
     * Action sheet labels; onItemSelected matches the tapped label by value, not by position.
     */
    private String[] avatarOptions = {StringHelper.decode(""), StringHelper.decode("")};

    private void showAvatarPicker() {
        ActionSheetDialog.ActionSheetBuilder actionSheetBuilder= new ActionSheetDialog.ActionSheetBuilder(mContext);
        actionSheetBuilder.setItems(Arrays.asList(avatarOptions));
        actionSheetBuilder.setListener(new ActionSheetDialog.OnItemClickListener() {
            @Override
            public void onItemSelected(int position, String value) {
                // Camera branch: a single image, cropped to 1:1 and compressed, returned under
                // request code 1, which onActivityResult handles.
                if (StringHelper.decode("").equals(value)) {
                    PictureSelectionModel pictureSelector = PictureSelector.create(SexChooseActivity.this)
                            .openCamera(PictureMimeType.ofImage());
                    pictureSelector.enableCrop(true);
                    pictureSelector.withAspectRatio(1, 1);
                    pictureSelector.compress(true);
                    pictureSelector.selectionMode(1);
                    pictureSelector.forResult(1);
                } else if (StringHelper.decode("").equals(value)) {
                    // Gallery branch: same crop, compression and request code, plus a minimum
                    // compress size and a four-column grid.
                    PictureSelectionModel pictureSelector = PictureSelector.create(SexChooseActivity.this)
                            .openGallery(PictureMimeType.ofImage());
                    pictureSelector.enableCrop(true);
                    pictureSelector.withAspectRatio(1, 1);
                    pictureSelector.compress(true);
                    pictureSelector.minimumCompressSize(1);
                    pictureSelector.imageSpanCount(4);
                    pictureSelector.selectionMode(1);
                    pictureSelector.forResult(1);
                }
            }
        });
        actionSheetBuilder.create().show();
    }

    /**
     * The presenter receives the picked image as a File built from its local path.
     */
    private void uploadAvatar(String localPath) {
        File file = new File(localPath);
        mPresenter.uploadAvatar(file);
    }

    /**
     * Only the positive button submits; the negative button does nothing.
     */
    private void showSubmitConfirm() {
        CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(mContext);
        builder.setMessage(mContext.getString(R.string.login_register_warm));
        builder.setGravity(Gravity.CENTER);
        builder.setPositiveText(mContext.getString(R.string.login_confirm));
        builder.setNegativeText(mContext.getString(R.string.login_cancel));
        builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {

            @Override
            public void onPosClick() {
                submitInfo();
            }

            @Override
            public void onNegClick() {
            }
        });
        builder.create().show();
    }

    @SuppressLint("CheckResult")
    private void submitInfo() {
        // gender is sent as the string "1" or "2". The nickname is trimmed and is not checked for
        // being empty here.
        mPresenter.saveSexAndNickname(String.valueOf(gender), nicknameEdit.getText().toString().trim());
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Extras must be read first, because initView uses them to pre-fill.
        readIntentExtras();
        initView();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 结果回调
                case 1:
                    // Only the first item is used, which fits the single selection mode set in
                    // both branches. Its compressed path is used when one exists, otherwise the
                    // original path.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                   if(list!=null){
                       String avatarUrl = "";
                       if (list.get(0).isCompressed()) {
                           avatarUrl = list.get(0).getCompressPath();
                       } else {
                           avatarUrl = list.get(0).getPath();
                       }
                       // Shows the local image right away, before the upload completes.
                       ImageLoader.loadWithPlaceholder(mContext, avatarUrl, avatarView);
                       uploadAvatar(avatarUrl);
                   }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Boy maps to 1 and girl to 2; any other id leaves gender unchanged. If the group is never
        // touched, the initial value 1 is sent.
        if(checkedId==R.id.rb_sex_boy){
            gender = 1;
        }else if(checkedId == R.id.rb_sex_girl){
            gender = 2;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                showSubmitConfirm();
                break;
            case R.id.iv_avatar:
                showAvatarPicker();
                break;
        }
    }

    @Override
    protected SexChoosePresenter initPresenter() {
        return new SexChoosePresenterImpl(this, this);
    }

    @Override
    public void onSexSaved(SelectLoginGenderRespBean bean) {
        // The gender comes from the response bean, not from the local field. The stored user is
        // marked as having chosen a sex and saved before the main screen opens. finish() removes
        // this screen from the back stack.
        int gender=bean.getLogin_gender();
        UserInfo userInfo=UserInfoManager.getInstance(mContext).getUserInfo();
        userInfo.setPerfectInfoStatus(PerfectInfoStatus.HaveSelectSex);
        userInfo.setLoginGender(Gender.getInstanceByType(gender));
        UserInfoManager.getInstance(mContext).saveUserInfo(userInfo);
        LoginNavigator.openMain(mContext);
        YRBaseBizAppLike.getInstance().setFirstRegister(true);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.loginmodule_activity_sex_choose;
    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> infoMap) {
        // Answers false for any infoMap.
        return false;
    }

}
