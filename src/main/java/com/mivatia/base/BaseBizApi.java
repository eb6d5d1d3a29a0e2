/*
 * Wraps each BaseBizService endpoint as a static call that returns an RxJava Observable. Each
 * Observable is already set to run the request on the io scheduler and deliver the result on the
 * Android main thread. Callers subscribe to start the request. The service instance comes from the
 * ServiceManager singleton, so ServiceManager must be initialized before any of these calls. Every
 * wrapper except getDomainB obtains the service through getServiceWithDefaultUrl, while getDomainB
 * alone uses getService.
 */
package com.mivatia.base;

import com.mivatia.base.bean.CommentInfo;
import com.mivatia.base.bean.DomainBean;
import com.mivatia.base.bean.GetUpdateImageRespBean;
import com.mivatia.base.bean.UpdateAppInfoRespBean;
import com.network.network.ServiceManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class BaseBizApi {

    /**
     * 上传app日志
     */
    public static Observable<BaseNewRespBean<Void>> appLiveLog(String mobile, String otherReason, String imageUrl) {
        // The three arguments become form fields of one POST, and the response carries only the
        // status wrapper with no data payload.
        return getNewService().appLiveLog(mobile, otherReason, imageUrl)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消点赞
     */
    public static Observable<BaseRespBean> cancelPraise(int id) {
        return getNewService().cancelPraise(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除评论
     */
    public static Observable<BaseRespBean> deleteComment(int commentId) {
        return getNewService().deleteComment(commentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取评论列表
     */
    public static Observable<BaseNewRespBean<List<CommentInfo>>> getComments(int page, int postId) {
        // page and postId go into the query string, and the result is one page of CommentInfo
        // entries for that post.
        return getNewService().getComments(page, postId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取域名B
     */
    public static Observable<BaseNewRespBean<DomainBean>> getDomainB() {
        // This is the only wrapper built on getService rather than getServiceWithDefaultUrl.
        // ServiceManager decides which base URL each of the two resolves to.
        return getService().getDomainB()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static BaseBizService getNewService() {
        // Shared by every wrapper in this class except getDomainB. A new service lookup is made on
        // each call rather than cached here.
        return ServiceManager.getInstance().getServiceWithDefaultUrl(BaseBizService.class);
    }

    private static BaseBizService getService() {
        return ServiceManager.getInstance().getService(BaseBizService.class);
    }


    /**
     * 获取小视频评论列表
     */
    public static Observable<BaseNewRespBean<List<CommentInfo>>> getSmallComments(int page, int postId) {
        // Same paging and post arguments as getComments, but sent to the small-video comment list.
        return getNewService().getSmallComments(page, postId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取更新app信息
     */
    public static Observable<BaseNewRespBean<UpdateAppInfoRespBean>> getUpdateAppInfo() {
        return getNewService().getUpdateAppInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 点赞
     */
    public static Observable<BaseRespBean> praise(int id) {
        // Uses the same id form field as cancelPraise, so the endpoint alone tells praising from
        // cancelling.
        return getNewService().praise(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 发表评论
     */
    public static Observable<BaseNewRespBean> sendComment(int postId, String content, int type) {
        // type selects the endpoint. A value of 1 posts to the movie comment endpoint, and every
        // other value, for example 0 or 2, falls through to the album comment endpoint below.
        if (type == 1) {
            return getNewService().sendComment(postId, content)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        return getNewService().sendAlbumComment(postId, content)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发表评论
     */
    public static Observable<BaseNewRespBean> sendDynamicComment(int postId, String content, int commentId, int toUid) {
        // commentId and toUid are passed through unchanged as extra form fields alongside the post
        // id and content.
        return getNewService().sendDynamicComment(postId, content, commentId, toUid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发表小视频评论
     */
    public static Observable<BaseNewRespBean> sendSmallComment(int postId, String content, int commentId, int toUid) {
        // Same four arguments as sendDynamicComment, but routed to the small-video endpoint.
        return getNewService().sendSmallComment(postId, content, commentId, toUid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传app日志文件
     */
    public static Observable<BaseNewRespBean<GetUpdateImageRespBean>> uploadLiveLog(MultipartBody.Part file) {
        // The part is sent as a multipart upload, and the response body is parsed into
        // GetUpdateImageRespBean.
        return getNewService().uploadLiveLog(file)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
