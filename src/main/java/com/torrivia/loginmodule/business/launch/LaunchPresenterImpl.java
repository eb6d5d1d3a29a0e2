/*
 * Runs the splash sequence once the requested delay has passed. It puts device identifiers on
 * ServiceManager, fires a signed device report, then asks the server for startup configuration.
 * Values from that configuration are copied into static AppConfig fields. When the configuration
 * call ends, in success or failure, the user is routed to main, profile completion or login, and
 * the splash closes. The device report has no effect on navigation.
 */
package com.torrivia.loginmodule.business.launch;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.CommSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.BaseBizCacheHelper;
import com.torrivia.loginmodule.LoginNavigator;
import com.torrivia.loginmodule.api.LoginRequests;
import com.network.network.ServiceManager;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.type.PerfectInfoStatus;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.pelvora.usermanager.model.LaunchInfoRespBeanNew;
import com.evdedex.tool.ChannelUtil;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.HashUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import thirdparty.sdk.config.AppConfig;

public class LaunchPresenterImpl extends YRBasePresenter<LaunchView> implements LaunchPresenter {

    //上报设备启动服务器附带的参数
    private static final String SALT = StringHelper.decode("");
    /**
     * Parameter names for the device report. SALT, declared above, is placed in front of the
     * timestamp before hashing to build the sign value.
     */
    private static final String SIGN_KEY = StringHelper.decode("");
    private static final String TIMESTAMP_KEY = StringHelper.decode("");
    private static final String DEVICE_ID_KEY = StringHelper.decode("");
    private static final String OS_VERSION_KEY = StringHelper.decode("");
    private static final String MODEL_KEY = StringHelper.decode("");
    private static final String CHANNEL_KEY = StringHelper.decode("");
    private static final String APP_KEY = StringHelper.decode("");
    private static final String PACKAGE_KEY = StringHelper.decode("");

    public LaunchPresenterImpl(Context mContext, LaunchView mView) {
        super(mContext, mView);
    }

    @Override
    public void launchAfterDelay(long delay) {
        // Sets the no-disturb flag for this start as soon as the sequence is requested, before the
        // delay and whether or not the later steps succeed.
        BaseBizCacheHelper.setThisStartIfShowNoDisturb(mContext, true);
        // The one-item Flowable works only as a timer. It waits delay ms on the io scheduler, then
        // runs the consumer on the main thread, for example 1000 ms when the permission was
        // already held.
        Flowable.just(1).delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        //请求启动
                        String deviceId = DeviceUtils.getDeviceId(mContext);
                        String imei = DeviceUtils.getDeviceImei(mContext);
                        String storedValue = DeviceUtils.getStoredValue(mContext, YRBaseBizAppLike.getInstance().getPackageName());
                        // These are set on ServiceManager before either request below is built.
                        ServiceManager.getInstance().setDeviceId(deviceId);
                        ServiceManager.getInstance().setImei(imei);
                        ServiceManager.getInstance().setStoredValue(storedValue);
                        //上报设备启动信息
                        uploadDeviceInfo(storedValue);
                        //获取启动图
                        fetchLaunchInfo();
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored; in that case no request is sent and no navigation
                    // happens.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 上报设备启动信息
     */
    @SuppressLint("CheckResult")
    private void uploadDeviceInfo(String android_id) {
        Map<String, String> params = new HashMap<>();
        // The timestamp is in whole seconds, so 12345678 ms becomes 12345. The same value is
        // hashed into the sign and also sent as its own parameter.
        long timestamp = System.currentTimeMillis() / 1000;
        String sign = null;
        try {
            // The sign is the hex digest of SALT followed by the seconds value as text. If the
            // algorithm is unavailable, sign stays null and is still put into the map.
            sign = HashUtils.hexDigest(SALT + timestamp);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        params.put(SIGN_KEY, sign);
        params.put(TIMESTAMP_KEY, String.valueOf(timestamp));
        // android_id holds the stored value passed in from launchAfterDelay, not a value read
        // here.
        params.put(DEVICE_ID_KEY, android_id);
        params.put(OS_VERSION_KEY, DeviceUtils.getDeviceId(mContext));
        params.put(MODEL_KEY, DeviceUtils.getAndroidId(mContext));
        params.put(CHANNEL_KEY, ChannelUtil.getChannel(mContext));
        params.put(APP_KEY, StringHelper.decode(""));
        params.put(PACKAGE_KEY, YRBaseBizAppLike.getInstance().getPackageName());
        // Success and errors are both ignored and toasts are disabled, so this report never
        // affects what the user sees.
        LoginRequests.installIndex(params).subscribe(new CommSubscriber<String>(mView) {

            @Override
            public void handleResult(String bean) {
                //上传设备信息成功
            }

            @Override
            public void handleException(Throwable e, String errorCode, String errorMessage) {
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }
        });
    }

    /**
     * 启动初始化接口
     */
    @SuppressLint("CheckResult")
    private void fetchLaunchInfo() {
        // handleResponseEx maps the raw response to its AppImageInfoBean payload before the
        // subscriber runs.
        LoginRequests.startInit()
                .map(RxUtil.<AppImageInfoBean>handleResponseEx())
                .subscribe(new CommObservableSubscriber<AppImageInfoBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(AppImageInfoBean data) {
                        // Only the login section is read. Its four IDs overwrite the static
                        // AppConfig fields, replacing any values set earlier in the process.
                        LaunchInfoRespBeanNew info = data.getLogin();
                        String appId = info.getLogin_wechat_app_id();
                        String qqAppId = info.getLogin_qq_app_id();
                        String payAppId = info.getPay_wechat_app_id();
                        String yidunBid = info.getLogin_yidun_business_id();
                        //将服务器获取的信息，赋值到app里去
                        AppConfig.wechatAppId = appId;
                        AppConfig.qqAppId = qqAppId;
                        AppConfig.payWechatAppId = payAppId;
                        AppConfig.yidunBusinessId = yidunBid;
                        goNextPage();
                    }

                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMessage) {
                        // Any error still opens the next page, with AppConfig left as it was.
                        goNextPage();
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                });
    }

    //进入下一页
    private void goNextPage() {
        // Logged-in users whose status is HaveSelectSex go to main, other logged-in users go to
        // profile completion, and everyone else goes to login.
        UserInfoManager userInfoManager = UserInfoManager.getInstance(mContext);
        if (userInfoManager.isLoggedIn()) {
            if (userInfoManager.getPerfectInfoStatus2() == PerfectInfoStatus.HaveSelectSex) {
                LoginNavigator.openMain(mContext);
            } else {
                LoginNavigator.openPerfectInfo(mContext);
            }
        } else {
            LoginNavigator.openLogin(mContext);
        }
        // The splash closes on every branch, after the next screen has been started.
        mView.closeCurrPage();
    }
}
