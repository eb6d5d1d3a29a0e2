/*
 * Retrofit declaration of the login module's HTTP endpoints, which LoginRequests calls through
 * ServiceManager. Form posts use @FormUrlEncoded with one @Field per argument, avatar upload is
 * multipart, and the two GETs take no body. Results are RxJava Observables or Flowables wrapping
 * the shared response beans.
 */
package com.torrivia.loginmodule.api;

import com.torrivia.loginmodule.bean.LoginAccountListRespBean;
import com.torrivia.loginmodule.bean.LoginSuccessInfoRespBean;
import com.torrivia.loginmodule.bean.LoginTokenRespBean;
import com.torrivia.loginmodule.bean.SelectLoginGenderRespBean;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Flowable;

import retrofit2.http.QueryMap;
import retrofit2.http.POST;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.Part;

public interface LoginService {

    /**
     * Uses the fully qualified GET annotation. The leading slash makes Retrofit resolve this path
     * from the host root.
     */
    @retrofit2.http.GET("/v1/init/start")
    Observable<BaseNewRespBean<AppImageInfoBean>> startInit();

    /**
     * Without a leading slash Retrofit resolves the path relative to the base URL's path. Such
     * paths match their slash-prefixed siblings only when the base URL has no path.
     */
    @FormUrlEncoded @POST("v1/login/index")
    Flowable<BaseNewRespBean<LoginSuccessInfoRespBean>> loginIndex(@Field("token") String token,
        @Field("uid") String uid);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded @POST("/v1/login/sms")
    Flowable<BaseRespBean> sendSmsCode(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * 提交性别和昵称
     */
    @FormUrlEncoded @POST("/v1/login/perfect-info")
    Observable<BaseNewRespBean<SelectLoginGenderRespBean>> submitPerfectInfo
        (@Field("gender") String zgender, @Field("nickname") String nickname);

    /**
     * 上传个人资料的头像
     */
    @POST("/v1/upload/avatar") @Multipart
    Observable<BaseRespBean> uploadAvatar(@Part MultipartBody.Part avatarFile);

    @POST("/v1/login/device") Flowable<BaseNewRespBean<LoginSuccessInfoRespBean>>
    loginByDevice();

    /**
     * Posts one field, "server_token".
     */
    @FormUrlEncoded @POST("v1/login/device-list")
    Flowable<BaseNewRespBean<LoginAccountListRespBean>> fetchDeviceList(@Field("server_token") String serverToken);

    /**
     * Empty POST with no parameters.
     */
    @POST("v1/login/token") Flowable<BaseNewRespBean<LoginTokenRespBean>> fetchToken();

    /**
     * 登录
     */
    @FormUrlEncoded @POST("/v1/login/mobile")
    Flowable<BaseNewRespBean<LoginSuccessInfoRespBean>> loginMobile(
            @Field("mobile") String mobile,
            @Field("code") String code);

    /**
     * The Java name zToken is irrelevant; the wire name is "token".
     */
    @FormUrlEncoded @POST("/v1/login/to-one")
    Flowable<BaseNewRespBean<LoginSuccessInfoRespBean>> loginToOne(
            @Field("token") String zToken,
            @Field("access_token") String accessToken);

    /**
     * Posts the fields "openid" and "access_token".
     */
    @FormUrlEncoded @POST("/v1/login/qq")
    Flowable<BaseNewRespBean<LoginSuccessInfoRespBean>> loginQq(
        @Field("openid") String openid,
        @Field("access_token") String accessToken);

    @FormUrlEncoded @POST("v1/login/wechat")
    Flowable<BaseNewRespBean<LoginSuccessInfoRespBean>> loginWechat(@Field("code") String code);

    /**
     * Same server_token, mobile and code fields as the mobile login, plus token, access_token and
     * mode.
     */
    @FormUrlEncoded @POST("v1/login/mobile-list")
    Flowable<BaseNewRespBean<LoginAccountListRespBean>> fetchMobileAccounts(@Field("server_token") String serverToken,
                                      @Field("mobile") String mobile, @Field("code") String code,
                                      @Field("token") String token, @Field("access_token") String accessToken,
                                      @Field("mode") String mode);

    /**
     * Each map entry becomes a query parameter, and Retrofit throws if a key or value is null. The
     * String return type needs a converter in the shared Retrofit setup that can produce a plain
     * String.
     */
    @retrofit2.http.GET("/vlog/install/index")
    Flowable<String> installIndex(@QueryMap Map<String, String> params);

}
