/*
 * Declares the HTTP endpoints for content and social actions: following a user, anchor
 * recommendations, the home floating window, movie and album details and lists, the nearby list,
 * and liking, listing, posting and deleting comments. Retrofit turns each annotated method into a
 * request. Parameters go into the URL query string (@Query) or, on methods marked @FormUrlEncoded,
 * into a form body (@Field). Each method returns an RxJava Observable, so calling it only
 * describes the request and nothing is sent until something subscribes. ContentRepository adds
 * threading on top.
 */
package com.ixrerel.privatemodule.api;

import com.ixrerel.privatemodule.bean.AnchorRecommendationData;
import com.ixrerel.privatemodule.bean.CommentInfo;
import com.ixrerel.privatemodule.bean.FloatingInfoRespBean;
import com.ixrerel.privatemodule.bean.GetNearbyListRespBean;
import com.ixrerel.privatemodule.bean.ImageInfoData;
import com.ixrerel.privatemodule.bean.ImageListResp;
import com.ixrerel.privatemodule.bean.MovieInfoData;
import com.ixrerel.privatemodule.bean.RecommendInfoResp;
import com.ixrerel.privatemodule.bean.VideoListResp;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetAnchorStatusRespBean;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Field;
import retrofit2.http.GET;

public interface ContentApi {

    /** 关注接口 */
    @POST("/v1/home-page/follow")
    Observable<BaseRespBean> followUser(@Query("to_user_id") String uid);

    /** 直播 - 根据uid获取推荐主播 */
    @FormUrlEncoded
    @POST("/v1/live/anchor-recommend")
    Observable<BaseNewRespBean<GetAnchorStatusRespBean>> getAnchorRecommend(@Field("uid") String uid);

    /** 私房 - 获取首页悬浮窗 */
    @GET("/v1/simple-position/home-floating-window")
    Observable<BaseNewRespBean<FloatingInfoRespBean.DataBean>> getFloatingWindow();

    /** 电影 - 电影的详情 */
    @GET("/v1/movie/info")
    Observable<BaseNewRespBean<MovieInfoData>> getVideoDes(@Query("movie_id") int movieId);

    /** 图集 - 图集的详情 */
    @GET("/v1/album/info")
    Observable<BaseNewRespBean<ImageInfoData>> getImageDes(@Query("album_id") int albumId);

    /** 私房 - 获取推荐 */
    @GET("/v1/private/recommend")
    Observable<BaseNewRespBean<AnchorRecommendationData>> getAnchorRecommendation();

    /** 动态 - 点赞 */
    @FormUrlEncoded
    @POST("/v1/dynamic/praise-comment")
    Observable<BaseRespBean> praise(@Field("id") int postId);

    /** 动态 - 取消点赞 */
    @FormUrlEncoded
    @POST("/v1/dynamic/cancel-praise-comment")
    Observable<BaseRespBean> cancelPraise(@Field("id") int postId);

    /** 动态 - 删除评论 */
    @FormUrlEncoded
    @POST("/v1/dynamic/delete-comment")
    Observable<BaseRespBean> deleteComment(@Field("id") int id);

    /** 动态 - 获取评论集合
     * @param page 页码
     * @param postId 动态的id*/
    @GET("/v1/dynamic/comment-list")
    Observable<BaseNewRespBean<List<CommentInfo>>> getComments(@Query("page") int page, @Query("post_id") int postId);

    /** 小视频 - 获取评论集合 */
    @GET("/v1/small-video/comment-list")
    Observable<BaseNewRespBean<List<CommentInfo>>> getSmallComments(@Query("page") int page, @Query("post_id") int postId);

    /** 动态 - 发送评论
     * @param post_id 动态的id*/
    @FormUrlEncoded
    @POST("/v1/dynamic/create-comment")
    Observable<BaseNewRespBean> sendDynamicComment(@Field("post_id") int post_id, @Field("content") String content,
                                                      @Field("comment_id") int comment_id, @Field("to_uid") int to_uid);

    /** 小视频 - 发送评论 */
    @FormUrlEncoded
    @POST("/v1/small-video/create-comment")
    Observable<BaseNewRespBean> sendSmallComment(@Field("post_id") int post_id, @Field("content") String content,
                                                      @Field("comment_id") int comment_id, @Field("to_uid") int to_uid);

    /** 电影 - 发送评论
     * @param post_id 电影的id*/
    @FormUrlEncoded
    @POST("/v1/movie/create-comment")
    Observable<BaseNewRespBean> sendComment(@Field("post_id") int post_id, @Field("content") String content);

    /** 图集 - 发送评论 */
    @FormUrlEncoded
    @POST("/v1/album/create-comment")
    Observable<BaseNewRespBean> sendAlbumComment(@Field("post_id") int post_id,
                                                     @Field("content") String content);

    /** 私房 - 获取视频的集合 */
    @GET("/v1/movie/list")
    Observable<BaseNewRespBean<List<VideoListResp.MovieListItemData>>> getMovieList(@Query("page") long currentPage);

    /** 图集列表 */
    @GET("/v1/album/lists")
    Observable<BaseNewRespBean<ImageListResp>> getImageList(@Query("page") long currentPage);

    /** 私房 - 获取推荐媒体 */
    @GET("/v1/private/media")
    Observable<BaseNewRespBean<RecommendInfoResp>> getRecommendMedia(@Query("page") long currentPage);

    /** 私房 - 附近的列表
     * @param page 页码*/
    @GET("/v1/home/nearby-lists")
    Observable<BaseNewRespBean<GetNearbyListRespBean>> getNearbyList(@Query("page") long page);

}
