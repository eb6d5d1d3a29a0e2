/*
 * Static wrappers around the Retrofit LoginService used by the login module for start-up init, SMS
 * codes, the login variants, account lists, profile completion and avatar upload. Each wrapper
 * takes a service from ServiceManager and forwards its arguments to the matching LoginService
 * method. It then puts the request on the IO scheduler and delivers results on the Android main
 * thread. Callers get back a cold Observable or Flowable, so no request is sent until they
 * subscribe.
 */
package com.torrivia.loginmodule.api;

import com.torrivia.loginmodule.bean.LoginAccountListRespBean;
import com.torrivia.loginmodule.bean.LoginSuccessInfoRespBean;
import com.torrivia.loginmodule.bean.LoginTokenRespBean;
import com.torrivia.loginmodule.bean.SelectLoginGenderRespBean;
import com.network.network.ServiceManager;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.Flowable;

import okhttp3.MultipartBody;

/**
 * 登录注册相关API接口工具类
 */

public class LoginRequests {

    /**
     * Gets the LoginService bound to ServiceManager's default base URL; every wrapper except
     * installIndex calls this once per request.
     */
    private static LoginService createService() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(LoginService.class);
    }

    /**
     * subscribeOn(io) keeps the blocking HTTP call off the main thread, and observeOn(mainThread)
     * lets subscribers update views directly; the other wrappers use the same pair.
     */
    public static Observable<BaseNewRespBean<AppImageInfoBean>> startInit() {
        return createService().startInit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * smsType is posted as the form field "type".
     */
    public static Flowable<BaseRespBean> sendSmsCode(String mobile, String smsType) {
        return createService().sendSmsCode(mobile, smsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns an Observable rather than a Flowable, so the presenter chains it with Observable
     * operators; gender and nickName become the fields "gender" and "nickname".
     */
    public static Observable<BaseNewRespBean<SelectLoginGenderRespBean>> submitPerfectInfo(
        String gender,
        String nickName) {
        return createService().submitPerfectInfo(gender, nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The multipart part must be fully built by the caller; SexChoosePresenterImpl sets its name,
     * file name and media type.
     */
    public static Observable<BaseRespBean> uploadAvatar(MultipartBody.Part avatarFile) {
        return createService().uploadAvatar(avatarFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts with no fields.
     */
    public static Flowable<BaseNewRespBean<LoginTokenRespBean>> fetchToken() {
        return createService().fetchToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to the device login endpoint without any arguments.
     */
    public static Flowable<BaseNewRespBean<LoginSuccessInfoRespBean>> loginByDevice() {
        return createService().loginByDevice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * zServerToken is sent as the form field "server_token".
     */
    public static Flowable<BaseNewRespBean<LoginAccountListRespBean>> fetchDeviceList(String zServerToken) {
        return createService().fetchDeviceList(zServerToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Flowable<BaseNewRespBean<LoginSuccessInfoRespBean>> loginMobile(
            String mobile, String code) {
        return createService().loginMobile(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The six strings are forwarded by position to server_token, mobile, code, token, access_token
     * and mode, so the order here must match LoginService.
     */
    public static Flowable<BaseNewRespBean<LoginAccountListRespBean>> fetchMobileAccounts(
            String zServerToken, String mobile, String code, String token,
            String accessToken, String loginMode) {
        return createService().fetchMobileAccounts(zServerToken, mobile, code,
            token, accessToken, loginMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * token and accessToken become the fields "token" and "access_token".
     */
    public static Flowable<BaseNewRespBean<LoginSuccessInfoRespBean>> loginToOne(String token,
            String accessToken) {
        return createService().loginToOne(token, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * openId is posted under the field name "openid".
     */
    public static Flowable<BaseNewRespBean<LoginSuccessInfoRespBean>> loginQq(String openId,
            String accessToken) {
        return createService().loginQq(openId, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Flowable<BaseNewRespBean<LoginSuccessInfoRespBean>> loginWechat(String code) {
        return createService().loginWechat(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts token and uid to the login index endpoint.
     */
    public static Flowable<BaseNewRespBean<LoginSuccessInfoRespBean>> loginIndex(String token,
            String uid) {
        return createService().loginIndex(token, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Obtains the service through getApi instead of createService, and returns the response body
     * as a raw String instead of a response bean.
     */
    public static Flowable<String> installIndex(Map<String, String> params) {
        Flowable<String> result = ServiceManager.getInstance().getApi(LoginService.class).installIndex(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }
}
