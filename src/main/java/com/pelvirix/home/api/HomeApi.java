/*
 * Retrofit interface declaring the home screen's HTTP endpoints. Its GET calls read the bottom-tab
 * settings, the start image, a greeting payload, a focus list filtered by category, and the user's
 * info. Its form-encoded POST calls send a user setting, a greeting and the current location.
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path the base URL has. HomeRequests obtains the generated implementation and adds
 * threading to each call.
 */
package com.pelvirix.home.api;

import com.pelvirix.main.bean.HelloGoddessRespBean;
import com.pelvirix.main.bean.MainIndexBottomTabSettingBean;
import com.pelvirix.main.bean.WonderfulRecommendBean;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.UserInfoIndexData;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Flowable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.Field;

public interface HomeApi {
    //获取首页tab
    @retrofit2.http.GET("/v1/init/index")
    Observable<BaseNewRespBean<MainIndexBottomTabSettingBean>> getIndexTabs();

    @retrofit2.http.GET("/v1/init/start")
    Observable<BaseNewRespBean<AppImageInfoBean>> getStartImage();

    @retrofit2.http.GET("/v1/home/get-hello-goddess")
    Observable<BaseNewRespBean<HelloGoddessRespBean>> getHelloGoddess();

    /**
     * The category is sent as a query parameter. For example, fetchFocusList passes 1, which
     * yields /v1/movie/focus-list?category=1.
     */
    @retrofit2.http.GET("/v1/movie/focus-list")
    Observable<BaseNewRespBean<List<WonderfulRecommendBean>>> getFocusList(@Query("category") int category);


    /**
     * FormUrlEncoded is required for the Field parameters, and the body goes out as
     * value=...&field=... in that order.
     */
    @FormUrlEncoded
    @POST("/v1/user/setting")
    Observable<BaseNewRespBean> setUserSetting(@Field("value") String value, @Field("field") String field);

    /**
     * 获取用户信息
     *
     * @return
     */
    @retrofit2.http.GET("/v1/user/info")
    Observable<BaseNewRespBean<UserInfoIndexData>> getUserInfo();


    @FormUrlEncoded
    @POST("/v1/home/say-hello-goddess")
    Observable<BaseRespBean> sayHelloGoddess(@Field("goddess") String goddess);
    /**
     * Returns the same bean type as getIndexTabs, so callers can handle both responses with one
     * consumer.
     */
    @retrofit2.http.GET("/v1/init/refresh")
    Observable<BaseNewRespBean<MainIndexBottomTabSettingBean>> refreshIndexTabs();



    /**
     * Unlike the other endpoints, the body arrives as a plain String inside a Flowable rather than
     * as a response bean.
     */
    @FormUrlEncoded
    @POST("/v1/home/update-cur-location")
    Flowable<String> updateCurrentLocation(@Field("location") String location);
}
