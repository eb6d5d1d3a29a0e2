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

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;
import maajaamjmmm.jmjjjmaa.mjmjjmmjaa_2;

import okhttp3.MultipartBody;

/**
 * 登录注册相关API接口工具类
 */

public class LoginRequests {

    private static LoginService createService() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(LoginService.class);
    }

    public static mjaaajjaajjm<BaseNewRespBean<AppImageInfoBean>> startInit() {
        return createService().startInit()
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }

    public static mjmjjmmjaa_2<BaseRespBean> sendSmsCode(String mobile, String smsType) {
        return createService().sendSmsCode(mobile, smsType)
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }

    public static mjaaajjaajjm<BaseNewRespBean<SelectLoginGenderRespBean>> submitPerfectInfo(
        String gender,
        String nickName) {
        return createService().submitPerfectInfo(gender, nickName)
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }

    public static mjaaajjaajjm<BaseRespBean> uploadAvatar(MultipartBody.Part avatarFile) {
        return createService().uploadAvatar(avatarFile)
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }

    public static mjmjjmmjaa_2<BaseNewRespBean<LoginTokenRespBean>> fetchToken() {
        return createService().fetchToken()
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }

    public static mjmjjmmjaa_2<BaseNewRespBean<LoginSuccessInfoRespBean>> loginByDevice() {
        return createService().loginByDevice()
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }

    public static mjmjjmmjaa_2<BaseNewRespBean<LoginAccountListRespBean>> fetchDeviceList(String zServerToken) {
        return createService().fetchDeviceList(zServerToken)
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }

    public static mjmjjmmjaa_2<BaseNewRespBean<LoginSuccessInfoRespBean>> loginMobile(
            String mobile, String code) {
        return createService().loginMobile(mobile, code)
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }

    public static mjmjjmmjaa_2<BaseNewRespBean<LoginAccountListRespBean>> fetchMobileAccounts(
            String zServerToken, String mobile, String code, String token,
            String accessToken, String loginMode) {
        return createService().fetchMobileAccounts(zServerToken, mobile, code,
            token, accessToken, loginMode)
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }

    public static mjmjjmmjaa_2<BaseNewRespBean<LoginSuccessInfoRespBean>> loginToOne(String token,
            String accessToken) {
        return createService().loginToOne(token, accessToken)
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }

    public static mjmjjmmjaa_2<BaseNewRespBean<LoginSuccessInfoRespBean>> loginQq(String openId,
            String accessToken) {
        return createService().loginQq(openId, accessToken)
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }

    public static mjmjjmmjaa_2<BaseNewRespBean<LoginSuccessInfoRespBean>> loginWechat(String code) {
        return createService().loginWechat(code)
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }

    public static mjmjjmmjaa_2<BaseNewRespBean<LoginSuccessInfoRespBean>> loginIndex(String token,
            String uid) {
        return createService().loginIndex(token, uid)
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
    }


    public static mjmjjmmjaa_2<String> installIndex(Map<String, String> params) {
        mjmjjmmjaa_2<String> result = ServiceManager.getInstance().getApi(LoginService.class).installIndex(params)
                .jjmjaaajm(Schedulers.jjmjaaajm())
                .jmjjjmaa(AndroidSchedulers.mainThread());
        return result;
    }
}
