/*
 * Declares the Retrofit HTTP endpoints for app log reports, comments, praise, a domain lookup and
 * the app update check, each returning an RxJava Observable of a response wrapper. POST methods
 * marked FormUrlEncoded send their arguments as form fields, GET methods send theirs as query
 * parameters, and the report upload sends a single multipart part. BaseBizApi wraps every method
 * here and adds the threading. Paths begin with a slash, so Retrofit resolves them from the root
 * of whatever base URL the service was created with and drops any path segment that URL carries.
 */
package com.mivatia.base;

import com.mivatia.base.bean.CommentInfo;
import com.mivatia.base.bean.DomainBean;
import com.mivatia.base.bean.GetUpdateImageRespBean;
import com.mivatia.base.bean.UpdateAppInfoRespBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Multipart;
import retrofit2.http.Field;
import retrofit2.http.Query;
import retrofit2.http.GET;

import okhttp3.MultipartBody;

/**
 * Wire names can differ from the Java parameter names. For example, deleteComment sends commentId
 * under the field name id, and appLiveLog sends otherReason as other_reason and imageUrl as
 * images. The movie and album comment methods send only post_id and content. The dynamic and
 * small-video variants add comment_id and to_uid. Both comment-list methods take the same page and
 * post_id query pair.
 */
public interface BaseBizService {

    /**
     * 上传app日志
     */
    @FormUrlEncoded
    @POST("/v1/report/app-log")
    Observable<BaseNewRespBean<Void>> appLiveLog(@Field("mobile") String mobile,
                                                 @Field("other_reason") String otherReason,
                                                 @Field("images") String imageUrl);

    /**
     * 取消点赞
     */
    @FormUrlEncoded
    @POST("/v1/dynamic/cancel-praise-comment")
    Observable<BaseRespBean> cancelPraise(@Field("id") int id);

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("/v1/dynamic/delete-comment")
    Observable<BaseRespBean> deleteComment(@Field("id") int commentId);

    /**
     * 获取评论列表
     */
    @GET("/v1/dynamic/comment-list")
    Observable<BaseNewRespBean<List<CommentInfo>>> getComments(@Query("page") int page,
                                                               @Query("post_id") int postId);

    /**
     * 获取域名B
     */
    @GET("/v1/init/domain-b")
    Observable<BaseNewRespBean<DomainBean>> getDomainB();


    /**
     * 获取小视频评论列表
     */
    @GET("/v1/small-video/comment-list")
    Observable<BaseNewRespBean<List<CommentInfo>>> getSmallComments(@Query("page") int page,
                                                                    @Query("post_id") int postId);

    /**
     * 获取更新app信息
     */
    @GET("/v1/init/app-update")
    Observable<BaseNewRespBean<UpdateAppInfoRespBean>> getUpdateAppInfo();

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("/v1/dynamic/praise-comment")
    Observable<BaseRespBean> praise(@Field("id") int id);

    /**
     * 发表电影评论
     */
    @FormUrlEncoded
    @POST("/v1/movie/create-comment")
    Observable<BaseNewRespBean> sendComment(@Field("post_id") int postId,
                                            @Field("content") String content);

    /**
     * 发表图片评论
     */
    @FormUrlEncoded
    @POST("/v1/album/create-comment")
    Observable<BaseNewRespBean> sendAlbumComment(@Field("post_id") int postId,
                                                 @Field("content") String content);

    /**
     * 发表评论
     */
    @FormUrlEncoded
    @POST("/v1/dynamic/create-comment")
    Observable<BaseNewRespBean> sendDynamicComment(@Field("post_id") int postId,
                                                   @Field("content") String content,
                                                   @Field("comment_id") int commentId,
                                                   @Field("to_uid") int toUid);

    /**
     * 发表小视频评论
     */
    @FormUrlEncoded
    @POST("/v1/small-video/create-comment")
    Observable<BaseNewRespBean> sendSmallComment(@Field("post_id") int postId,
                                                 @Field("content") String content,
                                                 @Field("comment_id") int commentId,
                                                 @Field("to_uid") int toUid);

    /**
     * 上传app日志文件
     */
    @POST("/v1/upload/report")
    @Multipart
    Observable<BaseNewRespBean<GetUpdateImageRespBean>> uploadLiveLog(@Part MultipartBody.Part file);
}
