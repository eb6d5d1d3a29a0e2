/*
 * Drives the login screen: it turns phone, verification-code, guest, WeChat and QQ actions from
 * the view into LoginRequests calls, each shown with a loading view and subscribed with the shared
 * disposable set. The account-list flows first fetch a server token and then ask for accounts.
 * With exactly one account they log straight into it; otherwise they open an account chooser, and
 * on failure they fall back to a direct phone-code or device login. Every successful login goes
 * through the same steps: copy response fields into the stored UserInfo, give both credentials to
 * ServiceManager, save the session, then open the main screen or the profile-completion screen.
 * startCountDown must run before loginWithWechat or loginWithQq, because it creates the WeChat and
 * QQ API objects they use.
 */
package com.torrivia.loginmodule.business.mobilelogin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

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
import com.mjaa.aajm.R;
import com.network.network.ServiceManager;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.UserInfo;
import com.pelvora.usermanager.type.Gender;
import com.pelvora.usermanager.type.PerfectInfoStatus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.evdedex.tool.LogUtils;
import com.evdedex.tool.ToastUtils;

import io.reactivex.functions.Function;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

/**
 * Works against a MobileLoginView through the base presenter. Its inherited mView, mContext and
 * mCompositeDisposable are used by every request and callback below, and each CommSubscriber is
 * built with mView and mCompositeDisposable.
 */
public class LoginPresenter extends YRBasePresenter<MobileLoginView> implements MobileLoginPresenter {


    /**
     * Null until startCountDown creates and registers it, so loginWithWechat depends on that call
     * having run first.
     */
    private IWXAPI wxApi;
    /**
     * Created in startCountDown from the QQ app id and used by loginWithQq. It stays null before
     * that call.
     */
    private Tencent tencentApi;
    /**
     * Sent as the type argument of the SMS code request in sendVerificationCode.
     */
    private static final String smsType = StringHelper.decode("");
    /**
     * Keeps the listener from the latest loginWithQq call so that handleActivityResult can hand
     * the QQ result back to the same object. Each QQ login attempt replaces it.
     */
    private QqAuthListener qqListener;
    /**
     * Permission scope passed to tencentApi.login when the QQ login starts.
     */
    private static final String qqScope = StringHelper.decode("");
    /**
     * Scope and state are copied onto each WeChat auth request built in loginWithWechat.
     */
    private static final String wxScope = StringHelper.decode("");
    private static final String wxState = StringHelper.decode("");

    static {
        // These results are not stored anywhere; only the calls themselves run when the class
        // loads.
        StringHelper.decode("");
        StringHelper.decode("");
    }

    public LoginPresenter(Context context, MobileLoginView mobileLoginView) {
        super(context, mobileLoginView);
    }


    /**
     * Method 三方登录
     */
    @SuppressLint("CheckResult")
    private void loginWithThirdParty(String authType, String token) {
        // Reached from QqAuthListener.onComplete with the two values read from the QQ result. The
        // loading view shown here is hidden in both the error and the success callback.
        mView.showLoadingView();
        // handleResponseEx unwraps the raw reply into the login bean before handleResult sees it.
        LoginRequests.loginQq(authType, token).map(RxUtil.handleResponseEx()).subscribeWith(
                new CommSubscriber<LoginSuccessInfoRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable throwable, String errorCode, String errorMsg) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(LoginSuccessInfoRespBean loginSuccessInfoRespBean) {
                        mView.hideLoadingView();
                        String accessToken = loginSuccessInfoRespBean.getAccess_token();
                        String authorization = loginSuccessInfoRespBean.getAuthorization();
                        // An empty or null access token ends the flow quietly: nothing is saved,
                        // no headers change and no screen opens, and the loading view is already
                        // hidden.
                        if (!TextUtils.isEmpty(accessToken)) {
                            int isVip = loginSuccessInfoRespBean.getIs_vip();
                            int isVipRecharge = loginSuccessInfoRespBean.getIs_vip_recharge();
                            int isRecharge = loginSuccessInfoRespBean.getIs_recharge();
                            int perfectInfoStatus = loginSuccessInfoRespBean.getPerfect_info_status();
                            int sex = loginSuccessInfoRespBean.getGender();
                            int userRoles = loginSuccessInfoRespBean.getUser_roles();
                            String yunxinAccid = loginSuccessInfoRespBean.getYunxin_accid();
                            String yunxinToken = loginSuccessInfoRespBean.getYunxin_token();

                            UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
                            userInfo.setPhoneNumber(loginSuccessInfoRespBean.getMobile());
                            userInfo.setAccessToken(accessToken);
                            userInfo.setAuthorization(authorization);
                            // The server sends these flags as ints, and only exactly 1 becomes
                            // true, so 0 or 2 both give false. Likewise only a user_roles value of
                            // 3 sets the goddess flag, and 2 or 4 clear it.
                            userInfo.setIsVip(isVip == 1);
                            userInfo.setIsVipRecharge(isVipRecharge == 1);
                            userInfo.setIsRecharge(isRecharge == 1);
                            userInfo.setGoddess(userRoles == 3);
                            userInfo.setPerfectInfoStatus(PerfectInfoStatus.getInstanceByType(perfectInfoStatus));
                            userInfo.setLoginGender(Gender.getInstanceByType(sex));
                            userInfo.setYunxinAccid(yunxinAccid);
                            userInfo.setYunxinToken(yunxinToken);
                            userInfo.setUserId(loginSuccessInfoRespBean.getUser_id());
                            // The stored UserInfo is fetched, changed in place and saved back.
                            // Fields not set above keep whatever the fetched object already held.
                            UserInfoManager.getInstance(mContext).saveUserInfo(userInfo);
                            // Both credentials go to the shared ServiceManager, the access token
                            // as default header and authorization as token, before the session is
                            // saved and the next screen opens.
                            ServiceManager.getInstance().setDefaultHeader(accessToken);
                            ServiceManager.getInstance().setToken(authorization);
                            LoginSession.saveSession();


                            // A status equal to the HaveSelectSex type opens the main screen. Any
                            // other value, including one the enum does not know, opens profile
                            // completion, which on this path also receives the nickname and avatar
                            // from the response.
                            if (PerfectInfoStatus.HaveSelectSex.getType() == perfectInfoStatus) {
                                LoginNavigator.openMain(mContext);
                            } else {
                                LoginNavigator.openPerfectInfo(mContext, loginSuccessInfoRespBean.getNickname(), loginSuccessInfoRespBean.getAvatar());
                            }
                        }
                    }

                });
    }

    /**
     * Method 手机号验证码登录
     *
     * @param phone 手机号
     * @param code  验证码
     */
    @SuppressLint("CheckResult")
    public void loginByPhoneCode(String phone, String code) {
        // Besides direct use, this is the fallback that loginWithPhone runs when its account-list
        // lookup fails, called with the same phone and code.
        mView.showLoadingView();
        LoginRequests.loginMobile(phone, code).map(RxUtil.handleResponseEx())
                .subscribeWith(new CommSubscriber<LoginSuccessInfoRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable throwable, String errorCode, String errorMsg) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(LoginSuccessInfoRespBean loginSuccessInfoRespBean) {
                        mView.hideLoadingView();
                        String accessToken = loginSuccessInfoRespBean.getAccess_token();
                        String authorization = loginSuccessInfoRespBean.getAuthorization();
                        if (!TextUtils.isEmpty(accessToken)) {
                            int isVip = loginSuccessInfoRespBean.getIs_vip();
                            int isVipRecharge = loginSuccessInfoRespBean.getIs_vip_recharge();
                            int isRecharge = loginSuccessInfoRespBean.getIs_recharge();
                            int perfectInfoStatus = loginSuccessInfoRespBean.getPerfect_info_status();
                            int sex = loginSuccessInfoRespBean.getGender();
                            int userRoles = loginSuccessInfoRespBean.getUser_roles();
                            String yunxinAccid = loginSuccessInfoRespBean.getYunxin_accid();
                            String yunxinToken = loginSuccessInfoRespBean.getYunxin_token();

                            UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
                            userInfo.setAccessToken(accessToken);
                            userInfo.setAuthorization(authorization);
                            // Unlike the other success handlers, this one stores the number the
                            // caller passed rather than the mobile field of the response, and it
                            // also copies the first-call flag.
                            userInfo.setPhoneNumber(phone);
                            userInfo.setIsFistCalls(loginSuccessInfoRespBean.getIsFistCalls());
                            userInfo.setIsVip(isVip == 1);
                            userInfo.setIsVipRecharge(isVipRecharge == 1);
                            userInfo.setIsRecharge(isRecharge == 1);
                            userInfo.setGoddess(userRoles == 3);
                            userInfo.setPerfectInfoStatus(PerfectInfoStatus.getInstanceByType(perfectInfoStatus));
                            userInfo.setLoginGender(Gender.getInstanceByType(sex));
                            userInfo.setYunxinAccid(yunxinAccid);
                            userInfo.setYunxinToken(yunxinToken);
                            userInfo.setUserId(loginSuccessInfoRespBean.getUser_id());
                            UserInfoManager.getInstance(mContext).saveUserInfo(userInfo);

                            ServiceManager.getInstance().setDefaultHeader(accessToken);
                            ServiceManager.getInstance().setToken(authorization);
                            LoginSession.saveSession();
                            if (PerfectInfoStatus.HaveSelectSex.getType() == perfectInfoStatus) {
                                LoginNavigator.openMain(mContext);
                            } else {
                                // Profile completion opens here without nickname or avatar, unlike
                                // the QQ path.
                                LoginNavigator.openPerfectInfo(mContext);
                            }
                        }
                    }
                });
    }


    @Override
    @SuppressLint("CheckResult")
    public void sendVerificationCode(String phoneNumber) {
        mView.showLoadingView();
        // This uses handleResponse rather than handleResponseEx, so the result is the base
        // response bean itself, and its success message is shown as a toast.
        LoginRequests.sendSmsCode(phoneNumber, smsType).map(RxUtil.handleResponse())
                .subscribeWith(new CommSubscriber<BaseRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable throwable, String errorCode, String errorMsg) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(BaseRespBean baseRespBean) {
                        mView.hideLoadingView();
                        String resultMessage = baseRespBean.getSuccessMsg();
                        ToastUtils.showToast(mContext, resultMessage);
                        // The view's countdown starts only after the request succeeds. On failure
                        // only the loading view is hidden, so the user can ask again at once.
                        mView.startCountDown();
                    }
                });
    }

    @Override
    public void loginWithWechat() {
        // Builds a WeChat auth request with the fixed scope and state and sends it through wxApi.
        // Its answer does not pass through handleActivityResult, which only forwards the QQ
        // request code.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = wxScope;
        req.state = wxState;
        wxApi.sendReq(req);
    }

    @Override
    public void startCountDown() {
        // Only in the official app: the guest layout is hidden unless tourist mode is on, and the
        // agreement state in the view is reset.
        if (YRBaseBizAppLike.getInstance().isOfficeApp()) {
            if (!YRBaseBizAppLike.getInstance().isTouristMode()) {
                mView.hideGuestLayout();
            }
            mView.resetAgreement();
        }
        // App ids come from the static SDK config. The WeChat API is created and registered with
        // the same id, and the QQ instance is created from its own id, which makes both
        // third-party logins usable.
        String wxAppId = thirdparty.sdk.config.AppConfig.wechatAppId;
        String qqAppId = thirdparty.sdk.config.AppConfig.qqAppId;
        wxApi = WXAPIFactory.createWXAPI(mContext, wxAppId, true);
        wxApi.registerApp(wxAppId);
        tencentApi = Tencent.createInstance(qqAppId, mContext);
    }

    @Override
    public void loginWithQq() {
        // A fresh listener replaces the previous one, so only the latest attempt gets results. The
        // cast below needs mContext to be an Activity.
        qqListener = new QqAuthListener();
        tencentApi.login((Activity) mContext, qqScope, qqListener);
    }

    @SuppressLint("CheckResult")
    @Override
    public void guestLogin() {
        mView.showLoadingView();
        // Step one fetches a server token, and flatMap uses it to request the account list for
        // this device. The second handleResponseEx unwraps that list, so a failure in either step
        // reaches handleException.
        LoginRequests.fetchToken().map(RxUtil.handleResponseEx())
                .flatMap(new Function<LoginTokenRespBean, Publisher<BaseNewRespBean<LoginAccountListRespBean>>>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public Publisher<BaseNewRespBean<LoginAccountListRespBean>> apply(LoginTokenRespBean loginTokenRespBean) throws Exception {
                        return LoginRequests.fetchDeviceList(loginTokenRespBean.getServer_token());
                    }
                })
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommSubscriber<LoginAccountListRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable throwable, String errorCode, String errorMsg) {
                        // Any failure here falls back to a plain device login through
                        // fetchLoginInfo, which shows its own loading view.
                        mView.hideLoadingView();
                        fetchLoginInfo();
                    }

                    @Override
                    public void handleResult(LoginAccountListRespBean loginAccountListRespBean) {
                        // Exactly one account logs in directly with its token and uid. Any other
                        // total, for example 0 or 3, opens the account-list screen with the list
                        // exactly as returned.
                        if (loginAccountListRespBean.getTotal() == 1) {
                            loginByAccount(loginAccountListRespBean.getUserList().get(0).getToken(), loginAccountListRespBean.getUserList().get(0).getUid());
                        } else {
                            LoginNavigator.openAccountList(mContext, loginAccountListRespBean.getUserList());
                        }
                        mView.hideLoadingView();
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        // Returns false for this subscriber, whose errors are answered by the
                        // fallback login in handleException instead.
                        return false;
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void fetchLoginInfo() {
        // Device-based login used as the guest fallback. Its success handling is the same as
        // loginByAccount, including taking the phone number from the response.
        mView.showLoadingView();
        LoginRequests.loginByDevice().map(RxUtil.handleResponseEx())
                .subscribeWith(new CommSubscriber<LoginSuccessInfoRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable throwable, String errorCode, String errorMsg) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(LoginSuccessInfoRespBean loginSuccessInfoRespBean) {
                        mView.hideLoadingView();
                        String accessToken = loginSuccessInfoRespBean.getAccess_token();
                        String authorization = loginSuccessInfoRespBean.getAuthorization();
                        if (!TextUtils.isEmpty(accessToken)) {
                            int isVip = loginSuccessInfoRespBean.getIs_vip();
                            int isVipRecharge = loginSuccessInfoRespBean.getIs_vip_recharge();
                            int isRecharge = loginSuccessInfoRespBean.getIs_recharge();
                            int perfectInfoStatus = loginSuccessInfoRespBean.getPerfect_info_status();
                            int sex = loginSuccessInfoRespBean.getGender();
                            int userRoles = loginSuccessInfoRespBean.getUser_roles();
                            String yunxinAccid = loginSuccessInfoRespBean.getYunxin_accid();
                            String yunxinToken = loginSuccessInfoRespBean.getYunxin_token();

                            UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
                            userInfo.setPhoneNumber(loginSuccessInfoRespBean.getMobile());
                            userInfo.setAccessToken(accessToken);
                            userInfo.setAuthorization(authorization);
                            userInfo.setIsVip(isVip == 1);
                            userInfo.setIsVipRecharge(isVipRecharge == 1);
                            userInfo.setIsRecharge(isRecharge == 1);
                            userInfo.setGoddess(userRoles == 3);
                            userInfo.setPerfectInfoStatus(PerfectInfoStatus.getInstanceByType(perfectInfoStatus));
                            userInfo.setLoginGender(Gender.getInstanceByType(sex));
                            userInfo.setYunxinAccid(yunxinAccid);
                            userInfo.setYunxinToken(yunxinToken);
                            userInfo.setUserId(loginSuccessInfoRespBean.getUser_id());
                            UserInfoManager.getInstance(mContext).saveUserInfo(userInfo);

                            ServiceManager.getInstance().setDefaultHeader(accessToken);
                            ServiceManager.getInstance().setToken(authorization);
                            LoginSession.saveSession();

                            if (PerfectInfoStatus.HaveSelectSex.getType() == perfectInfoStatus) {
                                LoginNavigator.openMain(mContext);
                            } else {
                                LoginNavigator.openPerfectInfo(mContext);
                            }
                        }
                    }
                });
    }


    @SuppressLint("CheckResult")
    @Override
    public void loginWithPhone(String phoneNumber, String verifyCode, String extra1, String extra2, String extra3) {
        // Same two-step shape as guestLogin, except that the account lookup also carries the phone
        // number, verification code and the three extra values, in that order, together with the
        // server token.
        mView.showLoadingView();
        LoginRequests.fetchToken().map(RxUtil.handleResponseEx())
                .flatMap(new Function<LoginTokenRespBean, Publisher<BaseNewRespBean<LoginAccountListRespBean>>>() {
                    @Override
                    public Publisher<BaseNewRespBean<LoginAccountListRespBean>> apply(LoginTokenRespBean loginTokenRespBean) throws Exception {
                        return LoginRequests.fetchMobileAccounts(loginTokenRespBean.getServer_token(), phoneNumber, verifyCode, extra1, extra2, extra3);
                    }
                })
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommSubscriber<LoginAccountListRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable throwable, String errorCode, String errorMsg) {
                        mView.hideLoadingView();
                        // On failure the flow retries as a direct phone-code login with the same
                        // number and code. That call shows its own loading view after this one is
                        // hidden.
                        loginByPhoneCode(phoneNumber, verifyCode);
                    }

                    @Override
                    public void handleResult(LoginAccountListRespBean loginAccountListRespBean) {
                        // With total 1, for example, the first list entry's token and uid are
                        // used; with 2 accounts the user picks one on the list screen.
                        if (loginAccountListRespBean.getTotal() == 1) {
                            loginByAccount(loginAccountListRespBean.getUserList().get(0).getToken(), loginAccountListRespBean.getUserList().get(0).getUid());
                        } else {
                            LoginNavigator.openAccountList(mContext, loginAccountListRespBean.getUserList());
                        }
                        mView.hideLoadingView();
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                });
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101: QQ 登录的请求码
        if (requestCode == 11101) {
            // Hands the QQ result to the listener kept from the latest loginWithQq call, which
            // then runs one of its three callbacks.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
    }

    /**
     * Method 用账号列表中的账号登录
     *
     * @param token 账号 token
     * @param uid   账号 uid
     */
    @SuppressLint("CheckResult")
    public void loginByAccount(String token, String uid) {
        // Reached from the single-account case of guestLogin and loginWithPhone, and fed with the
        // first entry of the returned list.
        mView.showLoadingView();
        LoginRequests.loginIndex(token, uid).map(RxUtil.handleResponseEx())
                .subscribeWith(new CommSubscriber<LoginSuccessInfoRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable throwable, String errorCode, String errorMsg) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(LoginSuccessInfoRespBean loginSuccessInfoRespBean) {
                        mView.hideLoadingView();
                        String accessToken = loginSuccessInfoRespBean.getAccess_token();
                        String authorization = loginSuccessInfoRespBean.getAuthorization();
                        // As in the other handlers, an empty access token stops here without
                        // saving or navigating.
                        if (!TextUtils.isEmpty(accessToken)) {
                            int isVip = loginSuccessInfoRespBean.getIs_vip();
                            int isVipRecharge = loginSuccessInfoRespBean.getIs_vip_recharge();
                            int isRecharge = loginSuccessInfoRespBean.getIs_recharge();
                            int perfectInfoStatus = loginSuccessInfoRespBean.getPerfect_info_status();
                            int sex = loginSuccessInfoRespBean.getGender();
                            int userRoles = loginSuccessInfoRespBean.getUser_roles();
                            String yunxinAccid = loginSuccessInfoRespBean.getYunxin_accid();
                            String yunxinToken = loginSuccessInfoRespBean.getYunxin_token();

                            UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
                            userInfo.setPhoneNumber(loginSuccessInfoRespBean.getMobile());
                            userInfo.setAccessToken(accessToken);
                            userInfo.setAuthorization(authorization);
                            userInfo.setIsVip(isVip == 1);
                            userInfo.setIsVipRecharge(isVipRecharge == 1);
                            userInfo.setIsRecharge(isRecharge == 1);
                            userInfo.setGoddess(userRoles == 3);
                            userInfo.setPerfectInfoStatus(PerfectInfoStatus.getInstanceByType(perfectInfoStatus));
                            userInfo.setLoginGender(Gender.getInstanceByType(sex));
                            userInfo.setYunxinAccid(yunxinAccid);
                            userInfo.setYunxinToken(yunxinToken);
                            userInfo.setUserId(loginSuccessInfoRespBean.getUser_id());
                            UserInfoManager.getInstance(mContext).saveUserInfo(userInfo);

                            ServiceManager.getInstance().setDefaultHeader(accessToken);
                            ServiceManager.getInstance().setToken(authorization);
                            LoginSession.saveSession();
                            // Same branch as the other handlers: the HaveSelectSex status goes to
                            // the main screen, and every other status goes to profile completion
                            // with no extra data.
                            if (PerfectInfoStatus.HaveSelectSex.getType() == perfectInfoStatus) {
                                LoginNavigator.openMain(mContext);
                            } else {
                                LoginNavigator.openPerfectInfo(mContext);
                            }
                        }
                    }
                });
    }

    /**
     * Receives the QQ login outcome. Every callback shows a toast, and only completion goes on to
     * the server login.
     */
    private class QqAuthListener implements IUiListener {

        @Override
        public void onCancel() {
            mView.toastMessage(mContext.getString(R.string.login_auth_cancel));
        }

        @Override
        public void onComplete(Object o) {
            mView.toastMessage(mContext.getString(R.string.login_auth_success));
            // The completion object is cast to JSONObject, and two string fields are read and
            // passed on to loginWithThirdParty in the order they are read.
            JSONObject data = (JSONObject) o;
            try {
                String openId = data.getString(StringHelper.decode(""));
                String accessToken = data.getString(StringHelper.decode(""));
                LogUtils.logInfo(data.toString());
                loginWithThirdParty(openId, accessToken);
            } catch (JSONException e) {
                // A missing field throws JSONException, which is only printed. No server login
                // follows, and the user has already seen the success toast.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Failure only shows a toast. The stored listener stays in place until the next
            // loginWithQq call.
            mView.toastMessage(mContext.getString(R.string.login_auth_fail));
        }
    }
}
