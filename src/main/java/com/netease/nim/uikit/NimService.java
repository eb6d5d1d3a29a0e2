package com.netease.nim.uikit;

import com.netease.nim.uikit.bean.UserInfo;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;

import io.reactivex.Observable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.GET;

/**
 * Declares the HTTP endpoints used by this module; each call returns an Observable of the
 * parsed response.
 */
public interface NimService {
    @GET("/v1/home-page/main")
    Observable<BaseNewRespBean<UserInfo>> homePageUserInfo(@Query("user_id") String user_id);

    /**
     * Sent as a form-encoded body, with to_user_id and behavior as form fields rather than query
     * parameters.
     */
    @FormUrlEncoded
    @POST("/v1/user/black")
    Observable<BaseRespBean> setUserBlack(@Field("to_user_id") String to_user_id, @Field("behavior") int behavior);

}
