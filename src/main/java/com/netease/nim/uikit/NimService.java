package com.netease.nim.uikit;

import com.netease.nim.uikit.bean.UserInfo;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;

import reactive.core.ApiObservable;

import network.http.FormEncoded;
import network.http.QueryParam;
import network.http.HttpPost;
import network.http.FormField;
import network.http.HttpGet;

/**
 * Declares the HTTP endpoints used by this module; each call returns an ApiObservable of the
 * parsed response.
 */
public interface NimService {
    @HttpGet("/v1/home-page/main")
    ApiObservable<BaseNewRespBean<UserInfo>> homePageUserInfo(@QueryParam("user_id") String user_id);

    /**
     * Sent as a form-encoded body, with to_user_id and behavior as form fields rather than query
     * parameters.
     */
    @FormEncoded
    @HttpPost("/v1/user/black")
    ApiObservable<BaseRespBean> setUserBlack(@FormField("to_user_id") String to_user_id, @FormField("behavior") int behavior);

}
