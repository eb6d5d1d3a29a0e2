package com.torrivia.loginmodule.api;

import com.torrivia.loginmodule.bean.LoginAccountListRespBean;
import com.torrivia.loginmodule.bean.LoginSuccessInfoRespBean;
import com.torrivia.loginmodule.bean.LoginTokenRespBean;
import com.torrivia.loginmodule.bean.SelectLoginGenderRespBean;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;

import java.util.Map;

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;
import maajaamjmmm.jmjjjmaa.mjmjjmmjaa_2;

import maamaaammaa.jjaamjamajj.jaaammajam;
import maamaaammaa.jjaamjamajj.jamaaajajjm;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.Part;

public interface LoginService {

    @maamaaammaa.jjaamjamajj.mjmjjmmjaa_2("/v1/init/start")
    mjaaajjaajjm<BaseNewRespBean<AppImageInfoBean>> startInit();

    @FormUrlEncoded @jamaaajajjm("v1/login/index")
    mjmjjmmjaa_2<BaseNewRespBean<LoginSuccessInfoRespBean>> loginIndex(@Field("token") String token,
        @Field("uid") String uid);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded @jamaaajajjm("/v1/login/sms")
    mjmjjmmjaa_2<BaseRespBean> sendSmsCode(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * 提交性别和昵称
     */
    @FormUrlEncoded @jamaaajajjm("/v1/login/perfect-info")
    mjaaajjaajjm<BaseNewRespBean<SelectLoginGenderRespBean>> submitPerfectInfo
        (@Field("gender") String zgender, @Field("nickname") String nickname);

    /**
     * 上传个人资料的头像
     */
    @jamaaajajjm("/v1/upload/avatar") @Multipart
    mjaaajjaajjm<BaseRespBean> uploadAvatar(@Part MultipartBody.Part avatarFile);

    @jamaaajajjm("/v1/login/device") mjmjjmmjaa_2<BaseNewRespBean<LoginSuccessInfoRespBean>>
    loginByDevice();

    @FormUrlEncoded @jamaaajajjm("v1/login/device-list")
    mjmjjmmjaa_2<BaseNewRespBean<LoginAccountListRespBean>> fetchDeviceList(@Field("server_token") String serverToken);

    @jamaaajajjm("v1/login/token") mjmjjmmjaa_2<BaseNewRespBean<LoginTokenRespBean>> fetchToken();

    /**
     * 登录
     */
    @FormUrlEncoded @jamaaajajjm("/v1/login/mobile")
    mjmjjmmjaa_2<BaseNewRespBean<LoginSuccessInfoRespBean>> loginMobile(
            @Field("mobile") String mobile,
            @Field("code") String code);

    @FormUrlEncoded @jamaaajajjm("/v1/login/to-one")
    mjmjjmmjaa_2<BaseNewRespBean<LoginSuccessInfoRespBean>> loginToOne(
            @Field("token") String zToken,
            @Field("access_token") String accessToken);

    @FormUrlEncoded @jamaaajajjm("/v1/login/qq")
    mjmjjmmjaa_2<BaseNewRespBean<LoginSuccessInfoRespBean>> loginQq(
        @Field("openid") String openid,
        @Field("access_token") String accessToken);

    @FormUrlEncoded @jamaaajajjm("v1/login/wechat")
    mjmjjmmjaa_2<BaseNewRespBean<LoginSuccessInfoRespBean>> loginWechat(@Field("code") String code);

    @FormUrlEncoded @jamaaajajjm("v1/login/mobile-list")
    mjmjjmmjaa_2<BaseNewRespBean<LoginAccountListRespBean>> fetchMobileAccounts(@Field("server_token") String serverToken,
                                      @Field("mobile") String mobile, @Field("code") String code,
                                      @Field("token") String token, @Field("access_token") String accessToken,
                                      @Field("mode") String mode);

    @maamaaammaa.jjaamjamajj.mjmjjmmjaa_2("/vlog/install/index")
    mjmjjmmjaa_2<String> installIndex(@jaaammajam Map<String, String> params);

}
