/*
 * Wraps each ContentApi request in a static method that gets the API implementation, builds the
 * call, and runs the network work on RxJava's IO scheduler. Results are delivered on the Android
 * main thread, so callers can subscribe from UI code and touch views in their callbacks. No state
 * is kept between calls. Each method maps its arguments onto one ContentApi method, except
 * sendComment2, which picks the movie or album endpoint from a flag. The returned Observables are
 * cold: nothing is sent until a caller subscribes, and each new subscription repeats the request.
 */
package com.ixrerel.privatemodule.api;

import com.network.network.ServiceManager;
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

import static io.reactivex.schedulers.Schedulers.io;
import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;

/** ContentApi 请求的静态封装，每个请求都设置了相同的两个调度器。 */
public class ContentRepository {

    /**
     * Runs on every request rather than being held in a field, so each call uses whatever
     * ServiceManager returns at that moment.
     */
    private static ContentApi getApi() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(ContentApi.class);
    }

    public static Observable<BaseRespBean> followUser(String toUserId) {
        // subscribeOn(io()) keeps the blocking HTTP call off the main thread, where Android would
        // throw NetworkOnMainThreadException. observeOn(mainThread()) moves onNext, onError and
        // onComplete, plus any operator a caller chains afterwards, onto the main thread.
        return getApi().followUser(toUserId)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseRespBean> praise2(int postId) {
        // praise2 and cancelPraise2 post the same id form field to two separate endpoints, so
        // toggling a like means choosing which one to call.
        return getApi().praise(postId)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean<List<VideoListResp.MovieListItemData>>> getMovieList(long currentPage) {

        return getApi().getMovieList(currentPage)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean<ImageListResp>> getImageList2(long currentPage) {

        return getApi().getImageList(currentPage)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean<RecommendInfoResp>> getRecommendMedia(long currentPage) {
        return getApi().getRecommendMedia(currentPage)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseRespBean> cancelPraise2(int postId) {
        return getApi().cancelPraise(postId)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseRespBean> deleteComment2(int id) {
        return getApi().deleteComment(id)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean<GetNearbyListRespBean>> getNearbyList2(long page) {
        return getApi().getNearbyList(page)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean<ImageInfoData>>  getImageDes2(int imageId) {
        // imageId is sent as the album_id query parameter of the album detail endpoint.
        return getApi().getImageDes(imageId)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean<AnchorRecommendationData>> getAnchorRecommendation2() {
        return getApi().getAnchorRecommendation()
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean<MovieInfoData>> getVideoDes2(int movieId) {
        return getApi().getVideoDes(movieId)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean<List<CommentInfo>>> getSmallComments2(int currentPage, int postId) {
        return getApi().getSmallComments(currentPage, postId)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean<FloatingInfoRespBean.DataBean>> getFloatingWindow() {
        return getApi().getFloatingWindow()
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean<GetAnchorStatusRespBean>> getAnchorRecommend2(String myId) {
        // myId is posted as the uid form field.
        return getApi().getAnchorRecommend(myId)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean> sendComment2(int postId, String content, int from) {
        // Only exactly 1 selects the movie endpoint, and any other value, such as 0, 2 or -1,
        // falls through to the album endpoint. For example, sendComment2(42, "hi", 1) posts
        // post_id=42 to /v1/movie/create-comment, while from=2 posts the same fields to
        // /v1/album/create-comment.
        if (from == 1) {
            return getApi().sendComment(postId, content)
                    .subscribeOn(io())
                    .observeOn(mainThread());
        } else {
            return getApi().sendAlbumComment(postId, content)
                    .subscribeOn(io())
                    .observeOn(mainThread());
        }
    }

    public static Observable<BaseNewRespBean<List<CommentInfo>>> getComments2(int currentPage, int postId) {
        return getApi().getComments(currentPage, postId)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean> sendDynamicComment2(int postId, String content, int respId, int respUid) {
        // respId and respUid become the comment_id and to_uid form fields. Being ints, they are
        // always sent, so 0 goes out as "comment_id=0" and "to_uid=0" rather than being left out.
        return getApi().sendDynamicComment(postId, content, respId, respUid)
                .subscribeOn(io())
                .observeOn(mainThread());
    }

    public static Observable<BaseNewRespBean> sendSmallComment2(int postId, String content, int respId, int respUid) {
        // Same field mapping as sendDynamicComment2, aimed at the small-video comment endpoint.
        return getApi().sendSmallComment(postId, content, respId, respUid)
                .subscribeOn(io())
                .observeOn(mainThread());
    }


}
