/*
 * Logs in with a stored account's token and uid. On success it copies the response into the saved
 * user info, installs the tokens as network headers, saves the session and opens the next screen.
 * A loading view is shown before the request and hidden in both outcomes. RxUtil.handleResponseEx
 * unwraps the response before CommSubscriber routes it to handleResult or handleException.
 */
package com.torrivia.loginmodule.business.guestaccount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.torrivia.loginmodule.LoginNavigator;
import com.torrivia.loginmodule.LoginSession;
import com.torrivia.loginmodule.api.LoginRequests;
import com.torrivia.loginmodule.bean.LoginSuccessInfoRespBean;
import com.network.network.ServiceManager;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.type.Gender;
import com.pelvora.usermanager.type.PerfectInfoStatus;
import com.pelvora.usermanager.model.UserInfo;

public class GuestAccountPresenterImpl extends YRBasePresenter<GuestAccountView> implements GuestAccountPresenter {

    public GuestAccountPresenterImpl(Context mContext, GuestAccountView mView) {
        super(mContext, mView);
    }


    @SuppressLint("CheckResult")
    @Override
    public void loginByToken(String loginToken, String uid) {
        mView.showLoadingView();

        LoginRequests.loginIndex(loginToken, uid)
                .map(RxUtil.<LoginSuccessInfoRespBean>handleResponseEx())
                .subscribeWith(new CommSubscriber<LoginSuccessInfoRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable throwable, String code, String err) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(LoginSuccessInfoRespBean result) {
                        mView.hideLoadingView();
                        String authorization = result.getAccess_token();
                        String authorizationTwo = result.getAuthorization();
                        // An empty access_token ends the flow silently: nothing is stored and the
                        // page stays open.
                        if (!TextUtils.isEmpty(authorization)) {
                            int isVip = result.getIs_vip();
                            int is_vip_recharge = result.getIs_vip_recharge();
                            int is_recharge = result.getIs_recharge();
                            int perfectInfoStatus = result.getPerfect_info_status();
                            int gender = result.getGender();
                            int user_roles = result.getUser_roles();
                            String yunxin_accid = result.getYunxin_accid();
                            String yunxin_token = result.getYunxin_token();
                            // Starts from the stored UserInfo, so fields not set below keep the
                            // values it already held before saveUserInfo writes it back.
                            UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
                            userInfo.setPhoneNumber(result.getMobile());
                            userInfo.setAccessToken(authorization);
                            userInfo.setAuthorization(authorizationTwo);
                            // The int flags become booleans by equality with 1: is_vip 1 gives
                            // true, while 0 or any other value gives false.
                            userInfo.setIsVip(isVip == 1);
                            userInfo.setIsVipRecharge(is_vip_recharge == 1);
                            userInfo.setIsRecharge(is_recharge == 1);
                            // Only user_roles 3 sets goddess; a value of 2, for example, gives
                            // false.
                            userInfo.setGoddess(user_roles == 3);
                            userInfo.setPerfectInfoStatus(PerfectInfoStatus.getInstanceByType(perfectInfoStatus));
                            userInfo.setLoginGender(Gender.getInstanceByType(gender));
                            userInfo.setYunxinAccid(yunxin_accid);
                            userInfo.setYunxinToken(yunxin_token);
                            userInfo.setUserId(result.getUser_id());
                            UserInfoManager.getInstance(mContext).saveUserInfo(userInfo);
                            // The two tokens go to different places: access_token becomes the
                            // default header and authorization becomes the request token, matching
                            // how they were stored above.
                            ServiceManager.getInstance().setDefaultHeader(authorization);
                            ServiceManager.getInstance().setToken(authorizationTwo);
                            LoginSession.saveSession();
                            // Example: if perfect_info_status equals the type of HaveSelectSex,
                            // the user goes to the main screen; any other value opens the
                            // perfect-info screen.
                            if (PerfectInfoStatus.HaveSelectSex.getType() == perfectInfoStatus) {
                                LoginNavigator.openMain(mContext);
                            } else {
                                LoginNavigator.openPerfectInfo(mContext);
                            }
                            // Closed after navigation starts, so this screen does not stay behind
                            // the new one.
                            mView.closeCurrPage();
                        }
                    }
                });
    }
}
