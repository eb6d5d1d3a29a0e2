/*
 * Splash screen that decides whether to show a privacy consent dialog before anything else runs.
 * Once consent is given or not needed, it posts an AppInitEvent, initializes the analytics SDK,
 * checks one runtime permission and then asks the presenter to continue after a delay. Agreeing in
 * the dialog stores the consent and continues the same way. Cancelling reports a refusal to the
 * Umeng SDK and closes the screen.
 */
package com.torrivia.loginmodule.business.launch;

import android.os.Bundle;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.AppInitEvent;
import com.mivatia.base.mvp.ActivityManage;
import com.mivatia.base.rxjava.permission.RxPermissions;
import com.torrivia.loginmodule.BaseLoginActivity;
import com.torrivia.loginmodule.util.PersonalInfoDialog;
import com.torrivia.loginmodule.util.PrivacyPrefs;
import com.mjaa.aajm.R;
import com.evdedex.tool.DeviceUtils;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class LaunchActivity extends BaseLoginActivity<LaunchPresenter> implements LaunchView {
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // With three or more activities already tracked by ActivityManage, the splash closes at
        // once and none of the launch flow runs.
        if (ActivityManage.getAllActivity().size() >= 3) {
            finish();
            return;
        }
        // The consent dialog appears only when both hold: the app reports isOfficeApp and no
        // agreement is stored yet. Every other case goes straight on.
        if (YRBaseBizAppLike.getInstance().isOfficeApp() && !PrivacyPrefs.isPrivacyAgreed(mContext)) {
            showPolicyDialog();
        } else {
            checkPermissionAndGo();
        }
    }

    private void checkPermissionAndGo() {
        EventBus.getDefault().post(new AppInitEvent());
        // Reached only after consent or when none is required, so the SDK is never initialized
        // while the dialog is still open.
        YRBaseBizAppLike.getInstance().initUMSDK(DeviceUtils.getStoredValue(this, YRBaseBizAppLike.getInstance().getPackageName()));
        RxPermissions rxPermissions = new RxPermissions(mContext);
        // When the permission is already held, the presenter waits 1000 ms before continuing.
        if (rxPermissions.isGranted(StringHelper.decode(""))) {
            mPresenter.launchAfterDelay(1000L);
        } else {
            // The Boolean result is ignored, so a refusal still continues the flow, after 200 ms
            // instead of 1000 ms.
            rxPermissions.request(StringHelper.decode("")).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean result) throws Exception {
                    mPresenter.launchAfterDelay(200L);
                }
            });
        }

        if (!isTaskRoot()) { //不是任务栈的根Activity时关闭
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        //启动页屏蔽返回键
    }

    public void showPolicyDialog() {
        PersonalInfoDialog dialog = new PersonalInfoDialog(mContext);
        dialog.setListener(new PersonalInfoDialog.PersonalInfoListener() {
            @Override
            public void onAgree() {
                // Stored before continuing, so the next start skips the dialog.
                PrivacyPrefs.setPrivacyAgreed(mContext);
                checkPermissionAndGo();
            }

            @Override
            public void onCancel() {
                // Passing false tells the Umeng SDK that the privacy policy was not granted, just
                // before the splash closes.
                UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.loginmodule_activity_launch;
    }

    @Override
    protected LaunchPresenter initPresenter() {
        return new LaunchPresenterImpl(this, this);
    }
}
