/*
 * Exposes the module's network requests as static RxJava Observables for posts, short videos,
 * uploads, pricing and paid viewing. Each public method passes its arguments unchanged to one
 * ApiService endpoint from getService and returns that call's Observable with a fixed scheduler
 * setup. The class holds no state of its own. The endpoint each body calls, not the method's own
 * name, decides which request is sent, so check the body before reusing a method.
 */
package com.tordevik.discovermodule.api;

import com.tordevik.discovermodule.bean.GetSmallPayRespBean;
import com.tordevik.discovermodule.bean.GetSmallPriceRespBean;
import com.tordevik.discovermodule.bean.GetVideoFileNameDataRespBean;
import com.network.network.ServiceManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class DynamicApi {

    /**
     * 动态点赞
     */
    public static Observable<BaseRespBean> praiseDynamic2(int id) {
        // subscribeOn puts the request on the RxJava IO pool, and observeOn delivers results and
        // errors on the Android main thread, so subscribers may update views directly. Every
        // method in this class repeats this same chain.
        return getService().praiseDynamic(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 删除动态
     */
    public static Observable<BaseRespBean> deleteDynamic(String id) {
        return getService().deleteDynamic(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the ApiService bound to the default base URL from the ServiceManager singleton on
     * each call; this class keeps no reference to it.
     */
    private static ApiService getService() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(ApiService.class);
    }

    /**
     * 获取某个用户的动态列表
     */
    public static Observable<GetUserDynamicDataRespBean> getMyDynamicList2(long userId) {
        return getService().getMyDynamicList(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseRespBean> reportDynamic(int id) {
        // Sends the int id to the praiseSmallVideo endpoint and yields a plain BaseRespBean.
        return getService().praiseSmallVideo(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取推荐视频列表
     */
    public static Observable<BaseNewRespBean<List<RecommendVideo>>> getRecommendVideoList2(long timestamp) {
        // The timestamp is passed through as is; the result is the recommended video list wrapped
        // in BaseNewRespBean.
        return getService().getRecommendVideoList(timestamp).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 上传动态视频
     */
    public static Observable<BaseNewRespBean<GetVideoFileNameDataRespBean>> uploadVideo(MultipartBody.Part paramItem) {
        // Uploads a single multipart part; the wrapped GetVideoFileNameDataRespBean describes the
        // stored file.
        return getService().uploadDynamicVideo(paramItem).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取所有动态列表
     */
    public static Observable<BaseNewRespBean<List<GetUserDynamicDataRespBean.UserDynamicData>>> getUserDynamicList(long userId) {
        // Calls getAllDynamicList with the user id; unlike getMyDynamicList2, the list comes
        // inside BaseNewRespBean.
        return getService().getAllDynamicList(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseRespBean> sendComment(String switcher) {
        // Sends the string argument to the deleteSmallVideo endpoint.
        return getService().deleteSmallVideo(switcher).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseRespBean> getVideoInfo(String id) {
        // Sends the string id to the followUser endpoint and only reports a BaseRespBean status.
        return getService().followUser(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * 获取价格列表
     */
    public static Observable<BaseNewRespBean<List<GetSmallPriceRespBean.PriceItemData>>> getSmallPriceList() {
        return getService().getSmallPriceList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    public static Observable<BaseNewRespBean<List<RecommendVideo>>> getVideoListByCategory(int page, String sex) {
        // page and sex go unchanged to getMySmallVideoList.
        return getService().getMySmallVideoList(page, sex).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * 热门小视频列表
     */
    public static Observable<BaseNewRespBean<List<RecommendVideo>>> getHotVideoList(int page) {
        // Only the page number is sent, to getRecommendVideoPage.
        return getService().getRecommendVideoPage(page).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * 查看小视频自动扣费
     */
    public static Observable<BaseNewRespBean<GetSmallPayRespBean>> getSmallPayInfo(int id) {
        // Calls paySmallVideo with the video id, and the payment details come back wrapped in
        // GetSmallPayRespBean.
        return getService().paySmallVideo(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    public static Observable<BaseRespBean> followUser(int id) {
        // Sends the int id to the unpraiseVideo endpoint.
        return getService().unpraiseVideo(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    public static Observable<BaseRespBean> updateSignature(String signature) {
        // Sends the string argument to the cancelFollowUser endpoint.
        return getService().cancelFollowUser(signature).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * 获取我某个动态详情
     */
    public static Observable<GetUserDynamicDataRespBean> getUserDynamicPage(long dynamicId) {
        // Calls getDynamicInfo with the post id and returns the same response type as
        // getMyDynamicList2.
        return getService().getDynamicInfo(dynamicId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 发表上传动态图片
     */
    public static Observable<BaseRespBean> submitVideoList(List<MultipartBody.Part> paramItemList) {
        // All parts in the list go in one request to publishDynamicImages.
        return getService().publishDynamicImages(paramItemList).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 发表动态
     */
    public static Observable<BaseRespBean> updateProfile(String content, String videoPic, int type) {
        // content, videoPic and type go unchanged to publishDynamicVideo.
        return getService().publishDynamicVideo(content, videoPic, type).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<GetVideoFileNameDataRespBean>> uploadCover(MultipartBody.Part paramItem) {
        // Sends the part to uploadSmallVideo and returns the same response type as uploadVideo.
        return getService().uploadSmallVideo(paramItem).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 发表小视频
     *
     * @param vedioUrl  视频url
     * @param coveUrl   封面url
     * @param videotime 视频时长
     */
    public static Observable<BaseRespBean> bindPhone(String vedioUrl, String coveUrl, String videotime) {
        // All three values go as strings to publishSmallVideo, so videotime is not converted to a
        // number here.
        return getService().publishSmallVideo(vedioUrl, coveUrl, videotime).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * 取消动态点赞
     */
    public static Observable<BaseNewRespBean> cancelPraiseDynamic2(int id) {
        // Returns the raw BaseNewRespBean with no type argument, unlike the other BaseNewRespBean
        // results in this class.
        return getService().cancelPraiseDynamic(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
