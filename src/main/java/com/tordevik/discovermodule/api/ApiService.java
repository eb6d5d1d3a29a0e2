/*
 * Retrofit interface declaring the HTTP endpoints for dynamics and small videos; Retrofit
 * generates the implementation and each method returns an RxJava Observable that performs the
 * request when subscribed. GET methods send their arguments as query parameters, @FormUrlEncoded
 * POSTs as form fields, and @Multipart POSTs as file parts. The publish calls send the video only
 * as a string name field, while the file itself goes through the separate multipart upload
 * endpoints, whose response type carries file-name data. Every path starts with "/", so Retrofit
 * resolves it against the host of the base URL and drops any path segment the base URL has.
 */
package com.tordevik.discovermodule.api;

import com.tordevik.discovermodule.bean.GetSmallPayRespBean;
import com.tordevik.discovermodule.bean.GetSmallPriceRespBean;
import com.tordevik.discovermodule.bean.GetVideoFileNameDataRespBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.Multipart;
import retrofit2.http.Field;
import retrofit2.http.Part;
import retrofit2.http.GET;

import okhttp3.MultipartBody;

public interface ApiService {

    /**
     * 获取动态信息
     */
    @GET("/v1/dynamic/info")
    Observable<GetUserDynamicDataRespBean> getDynamicInfo(
            @Query("id") long id
    );

    /**
     * 用户取消关注
     */
    @FormUrlEncoded
    @POST("/v1/home-page/cancel-follow")
    Observable<BaseRespBean> cancelFollowUser(@Field("to_user_id") String userId);

    /**
     * 我的动态列表
     */
    @GET("/v1/dynamic/my-lists")
    Observable<GetUserDynamicDataRespBean> getMyDynamicList(@Query("page") long pageIndex);

    /**
     * 全部动态列表
     */
    @GET("/v1/dynamic/all-lists")
    Observable<BaseNewRespBean<List<GetUserDynamicDataRespBean.UserDynamicData>>> getAllDynamicList(@Query("page") long pageIndex);

    /**
     * 发布动态图片
     */
    @POST("/v1/dynamic/publish-images")
    @Multipart
    Observable<BaseRespBean> publishDynamicImages(@Part List<MultipartBody.Part> images);

    /**
     * 发布动态视频
     */
    @FormUrlEncoded
    @POST("/v1/dynamic/publish-video")
    Observable<BaseRespBean> publishDynamicVideo(
            @Field("media") String videoName,
            @Field("describe") String describe,
            @Field("synchro") int open_purchase
    );


    /**
     * 动态点赞
     */
    @FormUrlEncoded
    @POST("/v1/dynamic/praise")
    Observable<BaseRespBean> praiseDynamic(@Field("id") int id);

    /**
     * 取消动态点赞
     */
    @FormUrlEncoded
    @POST("/v1/dynamic/cancel-praise")
    Observable<BaseNewRespBean> cancelPraiseDynamic(@Field("id") int id);


    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("/v1/dynamic/del")
    Observable<BaseRespBean> deleteDynamic(@Field("dynamic_id") String id);

    /**
     * 关注用户
     */
    @FormUrlEncoded
    @POST("/v1/home-page/follow")
    Observable<BaseRespBean> followUser(@Field("to_user_id") String toUserId);

    /*========================================== 小视频接口↓ =======================================================================*/

    @FormUrlEncoded
    @POST("/v1/small-video/pay")
    Observable<BaseNewRespBean<GetSmallPayRespBean>> paySmallVideo(@Field("video_id") int video_id);

    /**
     * 获取推荐视频
     */
    @GET("/v1/small-video/data-list")
    Observable<BaseNewRespBean<List<RecommendVideo>>> getRecommendVideoPage(@Query("page") int page);

    /**
     * Hits the same endpoint as getRecommendVideoPage; the only difference is a long page argument
     * instead of int, both sent as the "page" query.
     */
    @GET("/v1/small-video/data-list")
    Observable<BaseNewRespBean<List<RecommendVideo>>> getRecommendVideoList(@Query("page") long pageIndex);
    /**
     * 获取用户小视频列表
     */
    @GET("/v1/small-video/my-list")
    Observable<BaseNewRespBean<List<RecommendVideo>>> getMySmallVideoList(
            @Query("page") int page,
            @Query("user_id") String userId
    );

    /**
     * Sends the video id as the "id" form field; unpraiseVideo below uses the same field on the
     * reverse endpoint.
     */
    @FormUrlEncoded
    @POST("/v1/small-video/praise")
    Observable<BaseRespBean> praiseSmallVideo(@Field("id") int id);

    /**
     * Counterpart of praiseSmallVideo, returning the older BaseRespBean wrapper rather than
     * BaseNewRespBean.
     */
    @FormUrlEncoded
    @POST("/v1/small-video/un-praise")
    Observable<BaseRespBean> unpraiseVideo(@Field("id") int id);

    /**
     * Takes no parameters; the price items arrive wrapped in a BaseNewRespBean list.
     */
    @GET("/v1/small-video/price-list")
    Observable<BaseNewRespBean<List<GetSmallPriceRespBean.PriceItemData>>> getSmallPriceList();

    /**
     * The caller builds the single MultipartBody.Part, including its form name and request body,
     * before calling.
     */
    @POST("/v1/upload/small-video")
    @Multipart
    Observable<BaseNewRespBean<GetVideoFileNameDataRespBean>> uploadSmallVideo(@Part MultipartBody.Part paramItem);

    /**
     * Takes the video as a name string rather than file data, and sends the price as a string
     * field.
     */
    @FormUrlEncoded
    @POST("/v1/small-video/publish")
    Observable<BaseRespBean> publishSmallVideo(
            @Field("title") String title,
            @Field("video") String videoName,
            @Field("price") String price
    );

    /**
     * Takes video_id as a String, while the praise calls take the id as an int.
     */
    @FormUrlEncoded
    @POST("/v1/small-video/del")
    Observable<BaseRespBean> deleteSmallVideo(@Field("video_id") String id);

    /**
     * Mirrors uploadSmallVideo at a separate path with the same response type; publishDynamicVideo
     * likewise sends a video name string rather than the file.
     */
    @POST("/v1/upload/dynamic-video")
    @Multipart
    Observable<BaseNewRespBean<GetVideoFileNameDataRespBean>> uploadDynamicVideo(@Part MultipartBody.Part paramItem);

}
