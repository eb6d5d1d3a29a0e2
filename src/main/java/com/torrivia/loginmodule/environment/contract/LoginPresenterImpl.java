/*
 * Drives the login screen's sign-in options: WeChat and QQ authorization through their SDKs,
 * automatic login by device, picking among accounts tied to the device, and a login from a name
 * and address pair. Each successful login request hands back a LoginSuccessInfoRespBean. That bean
 * is copied into the shared UserInfo, persisted, installed as request headers on ServiceManager
 * and marked with LoginSession.saveSession. The app then navigates to the main screen or to
 * profile completion. The view must call refresh before loadData or reloadData, because refresh
 * creates the WeChat and QQ SDK handles those methods use. WeChat codes arrive through EventBus,
 * registered in the constructor and unregistered in onDestroy, while QQ results arrive through
 * onActivityResult and the listener that reloadData creates.
 */
package com.torrivia.loginmodule.environment.contract;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.mjaa.aajm.R;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.torrivia.loginmodule.LoginNavigator;
import com.torrivia.loginmodule.LoginSession;
import com.torrivia.loginmodule.api.LoginRequests;
import com.torrivia.loginmodule.bean.LoginAccountListRespBean;
import com.torrivia.loginmodule.bean.LoginSuccessInfoRespBean;
import com.torrivia.loginmodule.bean.LoginTokenRespBean;
import com.network.network.ServiceManager;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.WeChatLoginEvent;
import com.pelvora.usermanager.type.Gender;
import com.pelvora.usermanager.type.PerfectInfoStatus;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.evdedex.tool.ToastUtils;

import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

import thirdparty.sdk.config.AppConfig;

/**
 * Presenter whose mView, mContext and mCompositeDisposable come from YRBasePresenter; mContext is
 * cast to Activity for QQ login, so it must be an Activity whenever reloadData runs.
 */
public class LoginPresenterImpl extends YRBasePresenter<EnvironmentContractView> implements EnvironmentContractPresenter {
    /**
     * OAuth scope handed to tencent.login in reloadData.
     */
    private static final String qqScope = StringHelper.decode("");

    /**
     * Scope placed on the WeChat SendAuth request built in loadData.
     */
    private static final String wxScope = StringHelper.decode("");

    /**
     * State value sent with the WeChat SendAuth request in loadData.
     */
    private static final String wxState = StringHelper.decode("");

    /**
     * Created anew by each reloadData call and passed to both tencent.login and
     * Tencent.onActivityResultData, so the activity result reaches the same listener that started
     * the login.
     */
    private QqLoginListener qqListener;

    /**
     * Created in refresh and null until then; reloadData calls login on it.
     */
    private Tencent tencent;

    /**
     * Created and registered in refresh and null until then; loadData sends the WeChat auth
     * request through it.
     */
    private IWXAPI wxApi;

    static {
        StringHelper.decode("");
        StringHelper.decode("");
    }

    /**
     * Registering here lets loginWeChatResult receive WeChat codes for the whole presenter
     * lifetime; onDestroy must unregister, or the default bus keeps a reference to this presenter.
     */
    public LoginPresenterImpl(Context context, EnvironmentContractView view) {
        super(context, view);
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it touches the view. A non-empty code starts the server
     * exchange in loginWithWeChat; a null event or an empty code only shows the login-failure
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginWeChatResult(WeChatLoginEvent event) {
        if (event != null && !TextUtils.isEmpty(event.code)) {
            loginWithWeChat(event.code);

        } else {
            mView.toastMessage(mContext.getString(R.string.login_login_fail));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering after the base teardown stops further WeChat events from reaching this
        // presenter once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Exchanges the openid and access token that QqLoginListener read from the QQ SDK for a server
     * session. On failure it only hides the loading view and shows no message of its own.
     */
    @SuppressLint("CheckResult")
    private void loginWithQq(String openId, String accessToken) {
        mView.showLoadingView();

        LoginRequests.loginQq(openId, accessToken)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommSubscriber<LoginSuccessInfoRespBean>(mView) {
                    @Override
                    public void handleResult(LoginSuccessInfoRespBean response) {
                        // Loading is hidden first so it clears even when the token turns out empty
                        // and nothing else happens.
                        mView.hideLoadingView();
                        String accessToken = response.getAccess_token();
                        String authorization = response.getAuthorization();
                        // An empty or null access token counts as no login: nothing is saved, no
                        // headers change and no screen opens.
                        if (!TextUtils.isEmpty(accessToken)) {
                            int isVip = response.getIs_vip();
                            int isVipRecharge = response.getIs_vip_recharge();
                            int isRecharge = response.getIs_recharge();
                            int perfectInfoStatusType = response.getPerfect_info_status();
                            int genderType = response.getGender();
                            int userRole = response.getUser_roles();
                            String yunxinAccount = response.getYunxin_accid();
                            String yunxinToken = response.getYunxin_token();

                            // The UserInfo returned by the manager is modified and then written
                            // back with saveUserInfo, so any field not set below keeps whatever
                            // value that object already had.
                            UserInfo userInfo = UserInfoManager
                                    .getInstance(mContext)
                                    .getUserInfo();

                            userInfo.setPhoneNumber(response.getMobile());
                            userInfo.setAccessToken(accessToken);
                            userInfo.setAuthorization(authorization);
                            userInfo.setPhoneNumber(response.getMobile());

                            // Server flags are integers and only 1 maps to true: is_vip 1 gives
                            // true, while 0 or any other number gives false. user_roles is
                            // compared with 3 in the same way.
                            userInfo.setIsVip(isVip == 1);
                            userInfo.setIsVipRecharge(isVipRecharge == 1);
                            userInfo.setIsRecharge(isRecharge == 1);
                            userInfo.setGoddess(userRole == 3);

                            // Integer codes become enum values through getInstanceByType before
                            // they are stored.
                            userInfo.setPerfectInfoStatus(PerfectInfoStatus.getInstanceByType(perfectInfoStatusType));
                            userInfo.setLoginGender(Gender.getInstanceByType(genderType));

                            userInfo.setYunxinAccid(yunxinAccount);
                            userInfo.setYunxinToken(yunxinToken);
                            userInfo.setUserId(response.getUser_id());

                            UserInfoManager
                                    .getInstance(mContext)
                                    .saveUserInfo(userInfo);

                            //设置网络请求的token
                            ServiceManager.getInstance().setDefaultHeader(accessToken);
                            ServiceManager.getInstance().setToken(authorization);

                            // Headers and session are set before navigating, so the new access
                            // token and authorization are in place for the screen that opens next.
                            LoginSession.saveSession();
                            // Only a perfect_info_status equal to HaveSelectSex's type goes
                            // straight to the main screen. Any other value opens profile
                            // completion, which on this path is prefilled with the nickname and
                            // avatar from the response.
                            if (PerfectInfoStatus.HaveSelectSex.getType() == perfectInfoStatusType) {
                                LoginNavigator.openMain(mContext);

                            } else {
                                LoginNavigator.openPerfectInfo(mContext, response.getNickname(), response.getAvatar());

                            }
                        }
                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String errorMsg) {
                        mView.hideLoadingView();
                    }
                });
    }

    /**
     * Exchanges a WeChat authorization code, delivered through loginWeChatResult, for a server
     * session. A successful response is processed step for step like the QQ path.
     */
    @SuppressLint("CheckResult")
    public void loginWithWeChat(String code) {
        mView.showLoadingView();

        LoginRequests.loginWechat(code)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommSubscriber<LoginSuccessInfoRespBean>(mView) {
                    @Override
                    public void handleResult(LoginSuccessInfoRespBean response) {
                        mView.hideLoadingView();
                        String accessToken = response.getAccess_token();
                        String authorization = response.getAuthorization();
                        // As with QQ, an empty access token leaves all stored state untouched and
                        // opens nothing.
                        if (!TextUtils.isEmpty(accessToken)) {
                            int isVip = response.getIs_vip();
                            int isVipRecharge = response.getIs_vip_recharge();
                            int isRecharge = response.getIs_recharge();
                            int perfectInfoStatusType = response.getPerfect_info_status();
                            int genderType = response.getGender();
                            int userRole = response.getUser_roles();
                            String yunxinAccount = response.getYunxin_accid();
                            String yunxinToken = response.getYunxin_token();

                            UserInfo userInfo = UserInfoManager
                                    .getInstance(mContext)
                                    .getUserInfo();

                            userInfo.setPhoneNumber(response.getMobile());
                            userInfo.setAccessToken(accessToken);
                            userInfo.setAuthorization(authorization);
                            userInfo.setPhoneNumber(response.getMobile());

                            // Same rule as the other logins: a flag is true only when the server
                            // sends exactly 1, and goddess status needs user_roles equal to 3.
                            userInfo.setIsVip(isVip == 1);
                            userInfo.setIsVipRecharge(isVipRecharge == 1);
                            userInfo.setIsRecharge(isRecharge == 1);
                            userInfo.setGoddess(userRole == 3);

                            userInfo.setPerfectInfoStatus(PerfectInfoStatus.getInstanceByType(perfectInfoStatusType));
                            userInfo.setLoginGender(Gender.getInstanceByType(genderType));

                            userInfo.setYunxinAccid(yunxinAccount);
                            userInfo.setYunxinToken(yunxinToken);
                            userInfo.setUserId(response.getUser_id());

                            UserInfoManager
                                    .getInstance(mContext)
                                    .saveUserInfo(userInfo);

                            //设置网络请求的token
                            ServiceManager.getInstance().setDefaultHeader(accessToken);
                            ServiceManager.getInstance().setToken(authorization);

                            // Session is saved after the user info and headers, matching the order
                            // used by every login handler here.
                            LoginSession.saveSession();
                            if (PerfectInfoStatus.HaveSelectSex.getType() == perfectInfoStatusType) {
                                LoginNavigator.openMain(mContext);

                            } else {
                                // As on the QQ path, profile completion is prefilled with the
                                // response's nickname and avatar.
                                LoginNavigator.openPerfectInfo(mContext, response.getNickname(), response.getAvatar());

                            }
                        }
                    }

                    // Unlike the other login paths, a WeChat failure also shows a toast besides
                    // hiding the loading view.
                    @Override
                    public void handleException(Throwable throwable, String code, String message) {
                        mView.hideLoadingView();

                        ToastUtils.showToast(mContext, mContext.getString(R.string.login_wx_login_fail));

                    }
                });
    }


    /**
     * Starts WeChat authorization by sending a SendAuth request through wxApi, which therefore
     * requires refresh to have run first. The code that later arrives in a WeChatLoginEvent is
     * consumed by loginWeChatResult.
     */
    @Override
    public void loadData() {
        // 微信登录
        SendAuth.Req req = new SendAuth.Req();
        req.scope = wxScope;
        req.state = wxState;
        wxApi.sendReq(req);
    }

    /**
     * Adjusts the view for debug and office builds, then creates the WeChat and QQ SDK handles
     * from AppConfig ids; loadData and reloadData depend on these handles.
     */
    @Override
    public void refresh() {
        // Debug builds ask the view to reload as part of every refresh.
        if (YRBaseBizAppLike.getInstance().isDebug()) {
            mView.reloadData();
        }

        // For the office app the guest login area is hidden unless tourist mode is on, and the
        // empty state is shown in both cases.
        if (YRBaseBizAppLike.getInstance().isOfficeApp()) {
            if (!YRBaseBizAppLike.getInstance().isTouristMode()) {
                mView.hideGuestLoginLayout();
            }

            mView.showEmpty();
        }

        //注册微信
        String wxAppId = AppConfig.wechatAppId;
        String qqAppId = AppConfig.qqAppId;

        // 微信登录
        wxApi = WXAPIFactory.createWXAPI(mContext, wxAppId, true);
        // The true passed to createWXAPI enables signature checking, and registerApp then
        // registers the same app id with the WeChat client before any request is sent.
        wxApi.registerApp(wxAppId);

        // QQ登录
        tencent = Tencent.createInstance(qqAppId, mContext);
    }

    /**
     * Starts QQ login with a fresh listener. The cast means mContext must be an Activity, and
     * tencent must already exist from refresh.
     */
    @Override
    public void reloadData() {
        // QQ登录
        qqListener = new QqLoginListener();
        tencent.login((Activity) mContext, qqScope, qqListener);
    }

    /**
     * Looks up accounts bound to this device: fetchToken's server_token feeds fetchDeviceList
     * through flatMap, so the device-list request runs only after the token request succeeds.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onStart() {
        mView.showLoadingView();
        LoginRequests
                .fetchToken()
                .map(RxUtil.handleResponseEx())
                .flatMap((Function<LoginTokenRespBean, Publisher<BaseNewRespBean<LoginAccountListRespBean>>>) tokenBean ->
                        LoginRequests.fetchDeviceList(tokenBean.getServer_token()))
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommSubscriber<LoginAccountListRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(LoginAccountListRespBean accountList) {
                        // Exactly one account logs in directly: with total 1 the first user's
                        // token and uid go to loginWithPassword. Any other total, including 0,
                        // opens the account list with the returned users.
                        if (accountList.getTotal() == 1) {
                            loginWithPassword(accountList.getUserList().get(0).getToken(), accountList.getUserList().get(0).getUid());
                        } else {
                            LoginNavigator.openAccountList(mContext, accountList.getUserList());
                        }
                        mView.hideLoadingView();
                    }

                    // Answers false, so the base subscriber is told not to toast business errors
                    // from either request; the fallback in handleException deals with them
                    // instead.
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    // A failure in either the token or the device-list step falls back to logging
                    // in by device alone through fetchUserInfo.
                    @Override
                    public void handleException(Throwable throwable, String code, String errorMsg) {
                        mView.hideLoadingView();
                        fetchUserInfo();

                    }
                });

    }

    /**
     * Logs in by device through loginByDevice; onStart uses it as the fallback when the account
     * lookup fails.
     */
    @SuppressLint("CheckResult")
    public void fetchUserInfo() {
        mView.showLoadingView();
        LoginRequests
                .loginByDevice()
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommSubscriber<LoginSuccessInfoRespBean>(mView) {
                    @Override
                    public void handleResult(LoginSuccessInfoRespBean response) {
                        mView.hideLoadingView();
                        // An empty access token ends the flow here with only the loading view
                        // hidden.
                        if (!TextUtils.isEmpty(response.getAccess_token())) {

                            String accessToken = response.getAccess_token();
                            String authorization = response.getAuthorization();
                            int isVip = response.getIs_vip();
                            int isVipRecharge = response.getIs_vip_recharge();
                            int isRecharge = response.getIs_recharge();
                            int perfectInfoStatusType = response.getPerfect_info_status();
                            int genderType = response.getGender();
                            int userRole = response.getUser_roles();
                            String yunxinAccount = response.getYunxin_accid();
                            String yunxinToken = response.getYunxin_token();

                            UserInfo userInfo = UserInfoManager
                                    .getInstance(mContext)
                                    .getUserInfo();


                            userInfo.setPhoneNumber(response.getMobile());
                            userInfo.setAccessToken(accessToken);
                            userInfo.setAuthorization(authorization);
                            userInfo.setPhoneNumber(response.getMobile());

                            // Flags follow the same 1-means-true rule as the other logins, and
                            // user_roles 3 marks goddess.
                            userInfo.setIsVip(isVip == 1);
                            userInfo.setIsVipRecharge(isVipRecharge == 1);
                            userInfo.setIsRecharge(isRecharge == 1);
                            userInfo.setGoddess(userRole == 3);

                            userInfo.setPerfectInfoStatus(PerfectInfoStatus.getInstanceByType(perfectInfoStatusType));
                            userInfo.setLoginGender(Gender.getInstanceByType(genderType));

                            userInfo.setYunxinAccid(yunxinAccount);
                            userInfo.setYunxinToken(yunxinToken);
                            userInfo.setUserId(response.getUser_id());

                            UserInfoManager
                                    .getInstance(mContext)
                                    .saveUserInfo(userInfo);

                            //设置网络请求的token
                            ServiceManager.getInstance().setDefaultHeader(accessToken);
                            ServiceManager.getInstance().setToken(authorization);

                            LoginSession.saveSession();
                            // On this path profile completion opens without a nickname or avatar,
                            // unlike the QQ and WeChat paths.
                            if (PerfectInfoStatus.HaveSelectSex.getType() == perfectInfoStatusType) {
                                LoginNavigator.openMain(mContext);

                            } else {
                                LoginNavigator.openPerfectInfo(mContext);
                            }
                        }
                    }

                    // Failure is only logged with the throwable appended to the message; the user
                    // sees no toast.
                    @Override
                    public void handleException(Throwable throwable, String code, String errorMsg) {
                        mView.hideLoadingView();
                        Log.e(StringHelper.decode(""), StringHelper.decode("") + throwable);

                    }
                });
    }

    /**
     * Logs in through loginToOne with the given name and address, then stores the result and
     * navigates like the other logins; failure only hides the loading view.
     */
    @SuppressLint("CheckResult")
    @Override
    public void saveEnvironment(String name, String address) {
        mView.showLoadingView();
        LoginRequests.loginToOne(name, address)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommSubscriber<LoginSuccessInfoRespBean>(mView) {
                    @Override
                    public void handleResult(LoginSuccessInfoRespBean response) {
                        mView.hideLoadingView();

                        String accessToken = response.getAccess_token();
                        String authorization = response.getAuthorization();
                        // As elsewhere, nothing is stored and no screen opens when the access
                        // token is empty.
                        if (!TextUtils.isEmpty(accessToken)) {
                            int isVip = response.getIs_vip();
                            int isVipRecharge = response.getIs_vip_recharge();
                            int isRecharge = response.getIs_recharge();
                            int perfectInfoStatusType = response.getPerfect_info_status();
                            int genderType = response.getGender();
                            int userRole = response.getUser_roles();
                            String yunxinAccount = response.getYunxin_accid();
                            String yunxinToken = response.getYunxin_token();

                            UserInfo userInfo = UserInfoManager
                                    .getInstance(mContext)
                                    .getUserInfo();

                            userInfo.setPhoneNumber(response.getMobile());
                            // This login path is the only one that also copies isFistCalls from
                            // the response.
                            userInfo.setIsFistCalls(response.getIsFistCalls());
                            userInfo.setAccessToken(accessToken);
                            userInfo.setAuthorization(authorization);
                            userInfo.setPhoneNumber(response.getMobile());

                            userInfo.setIsVip(isVip == 1);
                            userInfo.setIsVipRecharge(isVipRecharge == 1);
                            userInfo.setIsRecharge(isRecharge == 1);
                            userInfo.setGoddess(userRole == 3);

                            userInfo.setPerfectInfoStatus(PerfectInfoStatus.getInstanceByType(perfectInfoStatusType));
                            userInfo.setLoginGender(Gender.getInstanceByType(genderType));

                            userInfo.setYunxinAccid(yunxinAccount);
                            userInfo.setYunxinToken(yunxinToken);
                            userInfo.setUserId(response.getUser_id());

                            UserInfoManager
                                    .getInstance(mContext)
                                    .saveUserInfo(userInfo);

                            //设置网络请求的token
                            ServiceManager.getInstance().setDefaultHeader(accessToken);
                            ServiceManager.getInstance().setToken(authorization);

                            LoginSession.saveSession();
                            // Navigation follows the shared rule: only HaveSelectSex goes to main,
                            // any other status opens profile completion without prefilled fields.
                            if (PerfectInfoStatus.HaveSelectSex.getType() == perfectInfoStatusType) {
                                LoginNavigator.openMain(mContext);

                            } else {
                                LoginNavigator.openPerfectInfo(mContext);

                            }
                        }
                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String errorMsg) {
                        mView.hideLoadingView();
                    }
                });
    }

    /**
     * Forwards only results whose request code is 11101, the code the inline comment assigns to QQ
     * login, to the Tencent SDK so qqListener receives the outcome; every other result is ignored
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ登录的请求码
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
    }

    /**
     * Logs in one account from the device list with its token and uid through loginIndex; onStart
     * calls it when exactly one account exists, and like onStart it passes mCompositeDisposable to
     * the subscriber.
     */
    @SuppressLint("CheckResult")
    public void loginWithPassword(String token, String uuid) {
        mView.showLoadingView();
        LoginRequests.loginIndex(token, uuid)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommSubscriber<LoginSuccessInfoRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(LoginSuccessInfoRespBean response) {
                        mView.hideLoadingView();
                        String accessToken = response.getAccess_token();
                        String authorization = response.getAuthorization();
                        // An empty access token leaves stored state as it was and opens no screen.
                        if (!TextUtils.isEmpty(accessToken)) {
                            int isVip = response.getIs_vip();
                            int isVipRecharge = response.getIs_vip_recharge();
                            int isRecharge = response.getIs_recharge();
                            int perfectInfoStatusType = response.getPerfect_info_status();
                            int genderType = response.getGender();
                            int userRole = response.getUser_roles();
                            String yunxinAccount = response.getYunxin_accid();
                            String yunxinToken = response.getYunxin_token();

                            UserInfo userInfo = UserInfoManager
                                    .getInstance(mContext)
                                    .getUserInfo();

                            // Mapping matches the other handlers: strings are copied as received,
                            // flags become true only for 1, and user_roles 3 marks goddess.
                            userInfo.setPhoneNumber(response.getMobile());
                            userInfo.setAccessToken(accessToken);
                            userInfo.setAuthorization(authorization);

                            userInfo.setIsVip(isVip == 1);
                            userInfo.setIsVipRecharge(isVipRecharge == 1);
                            userInfo.setIsRecharge(isRecharge == 1);
                            userInfo.setGoddess(userRole == 3);

                            userInfo.setPerfectInfoStatus(PerfectInfoStatus.getInstanceByType(perfectInfoStatusType));
                            userInfo.setLoginGender(Gender.getInstanceByType(genderType));

                            userInfo.setYunxinAccid(yunxinAccount);
                            userInfo.setYunxinToken(yunxinToken);
                            userInfo.setUserId(response.getUser_id());

                            UserInfoManager
                                    .getInstance(mContext)
                                    .saveUserInfo(userInfo);

                            //设置网络请求的token
                            ServiceManager.getInstance().setDefaultHeader(accessToken);
                            ServiceManager.getInstance().setToken(authorization);

                            // Session and headers are set before navigation, in the same order as
                            // the other handlers.
                            LoginSession.saveSession();
                            if (PerfectInfoStatus.HaveSelectSex.getType() == perfectInfoStatusType) {
                                LoginNavigator.openMain(mContext);

                            } else {
                                LoginNavigator.openPerfectInfo(mContext);

                            }
                        }
                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String errorMsg) {
                        mView.hideLoadingView();
                    }
                });
    }

    /**
     * Receives the QQ authorization outcome started by reloadData and routed back through
     * onActivityResult. Cancel and error only show a message, and only a complete result starts
     * the server login.
     */
    private class QqLoginListener implements IUiListener {
        @Override
        public void onCancel() {
            mView.toastMessage(mContext.getString(R.string.login_auth_cancel));
        }

        @Override
        public void onComplete(Object obj) {
            // The success message is shown before parsing, so it appears even if the fields below
            // are missing.
            mView.toastMessage(mContext.getString(R.string.login_auth_success));

            String openId = null;
            String accessToken = null;
            // The SDK result is cast to JSONObject, and two string fields are read using keys
            // produced by StringHelper.decode.
            JSONObject json = (JSONObject) obj;

            try {
                openId = json.getString(StringHelper.decode(""));
                accessToken = json.getString(StringHelper.decode(""));

                // Runs only when both getString calls succeed; a missing key throws JSONException,
                // whose stack trace is printed, and no server login starts.
                loginWithQq(openId, accessToken);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            // An SDK error only shows the auth-failure message and leaves the loading view
            // untouched, since no request was started.
            mView.toastMessage(mContext.getString(R.string.login_auth_fail));
        }
    }
}
