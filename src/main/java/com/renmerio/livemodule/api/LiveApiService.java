/*
 * Declares the live-module HTTP endpoints as a Retrofit interface, which LiveApi instantiates
 * through ServiceManager and wraps with thread scheduling. Paging endpoints are GET requests with
 * query parameters, and the anchor recommendation is a form-encoded POST.
 */
package com.renmerio.livemodule.api;

import com.renmerio.livemodule.bean.GetLiveRoomInfoRespBean;
import com.renmerio.livemodule.bean.GetRecommendListRespBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.GetAnchorStatusRespBean;

import io.reactivex.Observable;
import io.reactivex.Flowable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Field;
import retrofit2.http.Query;
import retrofit2.http.POST;

public interface LiveApiService {

    /**
     * The leading slash makes Retrofit resolve each path from the host root, dropping any path
     * segment in the base URL.
     */
    @GET("/v1/live/recommend-main")
    Observable<BaseNewRespBean<GetRecommendListRespBean>> getRecommendMain(@Query("page") long page);

    @GET("/v1/live/new-list")
    Flowable<GetLiveRoomInfoRespBean> getNewList(@Query("page") long page);

    @GET("/v1/live/data-list")
    Flowable<GetLiveRoomInfoRespBean> getDataList(@Query("page") long page, @Query("pid") String pid);

    @GET("/v1/live/recommend-bottom-more")
    Observable<BaseNewRespBean<GetRecommendListRespBean>> getRecommendBottomMore(@Query("page") long page);

    /**
     * FormUrlEncoded is needed for the Field parameter, which is sent in the request body rather
     * than the query string.
     */
    @FormUrlEncoded
    @POST("/v1/live/anchor-recommend")
    Observable<BaseNewRespBean<GetAnchorStatusRespBean>> getAnchorRecommend(@Field("uid") String uid);
}
