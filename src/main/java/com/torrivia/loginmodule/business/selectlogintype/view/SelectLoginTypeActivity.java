/*
 * The login-method screen. It loops a raw video behind the buttons and sends each login option to
 * the presenter, but only once the user agreement is ticked. One-tap login prefetches the mobile
 * number, then asks the SDK for a token and passes it to mPresenter.saveEnvironment; any failure
 * opens the fallback login. initEventAndData must find surfaceView before initVideoBackground
 * runs. The MediaPlayer created there only renders after surfaceCreated attaches the display, and
 * it is released in onDestroy. The presenter reports back through the view methods implemented
 * here, such as reloadData, hideGuestLoginLayout and showEmpty.
 */
package com.torrivia.loginmodule.business.selectlogintype.view;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.rxjava.permission.RxPermissions;
import com.mivatia.base.util.BaseBizCacheHelper;
import com.torrivia.loginmodule.BaseLoginActivity;
import com.torrivia.loginmodule.LoginNavigator;
import com.torrivia.loginmodule.environment.contract.EnvironmentContractPresenter;
import com.torrivia.loginmodule.environment.contract.EnvironmentContractView;
import com.torrivia.loginmodule.environment.contract.LoginPresenterImpl;
import com.torrivia.loginmodule.util.LoginUiConfigFactory;
import com.torrivia.loginmodule.view.AgreementView;
import com.mjaa.aajm.R;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.evdedex.tool.LogUtils;

import thirdparty.sdk.config.AppConfig;

import java.io.IOException;
import java.util.HashMap;

import io.reactivex.functions.Consumer;

/**
 * 选择登录方式的界面
 */
public class SelectLoginTypeActivity extends BaseLoginActivity<EnvironmentContractPresenter>
        implements EnvironmentContractView, View.OnClickListener,
        IAllowShowLiveInviteWindow, MediaPlayer.OnCompletionListener,
        SurfaceHolder.Callback {

    /**
     * Stays hidden until reloadData makes it visible and wires it to the server switch screen.
     */
    private Button  switchServerButton;
    private LinearLayout guestLoginLayout;
    private AgreementView agreementView;
    private SurfaceView surfaceView;
    /**
     * MediaPlayer对象
     */
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;


    /**
     * Builds the background player and registers this activity as the surface callback, so
     * surfaceCreated can hand the holder to the player. The prepared listener starts playback
     * unless it is already running.
     */
    private void initVideoBackground() {
        // surfaceView must already be assigned, which initEventAndData does just before calling
        // this method.
        surfaceHolder = surfaceView.getHolder();
        mediaPlayer = new MediaPlayer();
        surfaceHolder.addCallback(this);
        surfaceHolder.setKeepScreenOn(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
        });
        try {
            // The raw resource is read through a file descriptor plus offset and length, because
            // the descriptor spans more than this one resource.
            AssetFileDescriptor fileDescriptor = getResources().openRawResourceFd(R.raw.base_login_bg);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor
                    .getStartOffset(), fileDescriptor
                    .getLength());
            // Fills the whole surface, cropping the edges where the video and screen aspect ratios
            // differ.
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer.setLooping(true); // 设置循环播放
            mediaPlayer.prepare(); // 准备
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Kept as a field so the token callbacks and onDestroy can call quitActivity on the same
     * instance.
     */
    private QuickLogin quickLogin;

    /**
     * Two stages: prefetchMobileNumber first, and only on its success onePass to get the access
     * token. The loading view is shown for the prefetch and hidden in both prefetch callbacks.
     */
    private void startQuickLogin() {
        try {
            showLoadingView();
            quickLogin = QuickLogin.getInstance(getApplicationContext(), AppConfig.yidunBusinessId);
            quickLogin.setUnifyUiConfig(LoginUiConfigFactory.buildConfig(this, new LoginUiConfigFactory.ConfigClickListener() {
                @Override
                public void onTipClick() {
                    LoginNavigator.openFallbackLogin(mContext);
                }
            }));
            // Limits number prefetching to 2000 ms.
            quickLogin.setPrefetchNumberTimeout(2000);
            quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
                @Override
                public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                    // Hides the loading view before onePass takes over with the UI configured by
                    // setUnifyUiConfig above.
                    hideLoadingView();
                    //预取号成功,开始调用一键登录
                    quickLogin.onePass(new QuickLoginTokenListener() {
                        @Override
                        public void onGetTokenSuccess(String YDToken, String accessToken) {
                            // Both SDK tokens go to the presenter, then the SDK screen is closed.
                            mPresenter.saveEnvironment(YDToken, accessToken);
                            quickLogin.quitActivity();
                        }

                        @Override
                        public void onGetTokenError(String YDToken, String msg) {
                            // Fallback login is opened first, then the SDK screen is closed, so
                            // the user lands on the fallback page.
                            LoginNavigator.openFallbackLogin(mContext);
                            quickLogin.quitActivity();
                        }
                    });
                }

                @Override
                public void onGetMobileNumberError(String YDToken, String msg) {
                    // Without a prefetched number onePass is never called, so the flow goes
                    // straight to fallback login.
                    hideLoadingView();
                    LoginNavigator.openFallbackLogin(mContext);
                }
            });
        } catch (Exception e) {
            // Setup errors are only logged with their message.
            LogUtils.logInfo(e.getMessage());
        }
    }
    
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // All four login options share onClick below, which branches on the view id.
        findViewById(R.id.login_bt).setOnClickListener(this);
        findViewById(R.id.ll_login_qq).setOnClickListener(this);
        findViewById(R.id.ll_login_guest).setOnClickListener(this);
        findViewById(R.id.ll_login_wechat).setOnClickListener(this);

        // Returning true on ACTION_DOWN is needed to receive the matching ACTION_UP. Example:
        // pressed at 0 ms and released at 10001 ms gives 10001 > 10000, so debug mode turns on; a
        // release at exactly 10000 ms does not.
        findViewById(R.id.iv_logo).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressTime = System.currentTimeMillis();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    long currentTime = System.currentTimeMillis();
                    // 长按 logo 超过 10 秒开启调试模式
                    if (currentTime - pressTime > 10000) {
                        toastMessage(mContext.getString(R.string.login_open_debug_mode_success));
                        BaseBizCacheHelper.setIfOpenDebug(mContext, true);
                    }
                    return true;
                }
                // Other actions, such as MOVE or CANCEL, are not consumed and leave pressTime as
                // it was.
                return false;
            }
        });
        switchServerButton = findViewById(R.id.btn_switch_server);
        guestLoginLayout = findViewById(R.id.ll_login_guest);
        agreementView = findViewById(R.id.agreement_view);
        // Must come before initVideoBackground, which reads surfaceView's holder.
        surfaceView = findViewById(R.id.sv_start);
        initVideoBackground();
        // Called last, once every field used by the presenter's callbacks has been assigned.
        mPresenter.refresh();
    }

    @Override
    public void reloadData() {
        // Shows the server switch entry, which starts hidden.
        switchServerButton.setVisibility(View.VISIBLE);
        switchServerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginNavigator.openServerSwitch(mContext);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes other than the QQ one are left to the base class.
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 登录的请求码
        if (requestCode == 11101) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Time in ms of the last ACTION_DOWN on the logo; it stays 0 until the first press.
     */
    private long pressTime;

    @Override
    public void onClick(View v) {
        // Every branch first checks the agreement; if it is not ticked, it shows a toast and
        // returns without doing anything else.
        switch (v.getId()) {
            case R.id.login_bt://登录
                // 没有同意
                if (!agreementView.isIfAgreeUserAgreement()) {
                    toastMessage(mContext.getString(R.string.login_please_agree_the_agreement));
                    return;
                }
                // One-tap login starts at once if the permission is held. Otherwise it starts from
                // the request's callback, which runs startQuickLogin without reading the granted
                // flag.
                RxPermissions rxPermissions = new RxPermissions(mContext);
                if (rxPermissions.isGranted(StringHelper.decode(""))) {
                    startQuickLogin();
                } else {
                    rxPermissions.request(StringHelper.decode("")).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            startQuickLogin();
                        }
                    });
                }
                break;
            case R.id.ll_login_qq:
                // 没有同意
                if (!agreementView.isIfAgreeUserAgreement()) {
                    toastMessage(mContext.getString(R.string.login_please_agree_the_agreement));
                    return;
                }
                // The QQ option calls the presenter's reloadData, WeChat calls loadData and guest
                // calls onStart; those presenter methods decide what each login does.
                mPresenter.reloadData();
                break;
            case R.id.ll_login_wechat:
                // 没有同意
                if (!agreementView.isIfAgreeUserAgreement()) {
                    toastMessage(mContext.getString(R.string.login_please_agree_the_agreement));
                    return;
                }
                mPresenter.loadData();
                break;
            case R.id.ll_login_guest:
                // 没有同意
                if (!agreementView.isIfAgreeUserAgreement()) {
                    toastMessage(mContext.getString(R.string.login_please_agree_the_agreement));
                    return;
                }
                mPresenter.onStart();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quickLogin is null when one-tap login was never started.
        if (quickLogin != null) {
            quickLogin.quitActivity();
        }
        // stop is only called while playing. release always runs, after which the player can no
        // longer be used.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without this the player has nowhere to draw its frames.
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected EnvironmentContractPresenter initPresenter() {
        // This activity is passed for both constructor arguments.
        return new LoginPresenterImpl(this, this);
    }



    @Override
    public void hideGuestLoginLayout() {
        // Lets the presenter remove the guest option from the screen.
        guestLoginLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        // Clears the agreement tick, so every option is blocked again until the user re-agrees.
        agreementView.setIfAgreeUserAgreement(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.loginmodule_activity_select_login_type;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> infoMap) {
        // Answers false for any infoMap.
        return false;
    }
}
