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
        return getService().praiseDynamic(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    /**
     * 删除动态
     */
    public static Observable<BaseRespBean> deleteDynamic(String id) {
        return getService().deleteDynamic(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    private static ApiService getService() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(ApiService.class);
    }

    /**
     * 获取某个用户的动态列表
     */
    public static Observable<GetUserDynamicDataRespBean> getMyDynamicList2(long userId) {
        return getService().getMyDynamicList(userId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> reportDynamic(int id) {
        return getService().praiseSmallVideo(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    /**
     * 获取推荐视频列表
     */
    public static Observable<BaseNewRespBean<List<RecommendVideo>>> getRecommendVideoList2(long timestamp) {
        return getService().getRecommendVideoList(timestamp).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    /**
     * 上传动态视频
     */
    public static Observable<BaseNewRespBean<GetVideoFileNameDataRespBean>> uploadVideo(MultipartBody.Part paramItem) {
        return getService().uploadDynamicVideo(paramItem).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    /**
     * 获取所有动态列表
     */
    public static Observable<BaseNewRespBean<List<GetUserDynamicDataRespBean.UserDynamicData>>> getUserDynamicList(long userId) {
        return getService().getAllDynamicList(userId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> sendComment(String switcher) {
        return getService().deleteSmallVideo(switcher).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> getVideoInfo(String id) {
        return getService().followUser(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());

    }

    /**
     * 获取价格列表
     */
    public static Observable<BaseNewRespBean<List<GetSmallPriceRespBean.PriceItemData>>> getSmallPriceList() {
        return getService().getSmallPriceList().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }


    public static Observable<BaseNewRespBean<List<RecommendVideo>>> getVideoListByCategory(int page, String sex) {
        return getService().getMySmallVideoList(page, sex).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());

    }

    /**
     * 热门小视频列表
     */
    public static Observable<BaseNewRespBean<List<RecommendVideo>>> getHotVideoList(int page) {
        return getService().getRecommendVideoPage(page).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());

    }

    /**
     * 查看小视频自动扣费
     */
    public static Observable<BaseNewRespBean<GetSmallPayRespBean>> getSmallPayInfo(int id) {
        return getService().paySmallVideo(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());

    }

    public static Observable<BaseRespBean> followUser(int id) {
        return getService().unpraiseVideo(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());

    }

    public static Observable<BaseRespBean> updateSignature(String signature) {
        return getService().cancelFollowUser(signature).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());

    }

    /**
     * 获取我某个动态详情
     */
    public static Observable<GetUserDynamicDataRespBean> getUserDynamicPage(long dynamicId) {
        return getService().getDynamicInfo(dynamicId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    /**
     * 发表上传动态图片
     */
    public static Observable<BaseRespBean> submitVideoList(List<MultipartBody.Part> paramItemList) {
        return getService().publishDynamicImages(paramItemList).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    /**
     * 发表动态
     */
    public static Observable<BaseRespBean> updateProfile(String content, String videoPic, int type) {
        return getService().publishDynamicVideo(content, videoPic, type).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetVideoFileNameDataRespBean>> uploadCover(MultipartBody.Part paramItem) {
        return getService().uploadSmallVideo(paramItem).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    /**
     * 发表小视频
     *
     * @param vedioUrl  视频url
     * @param coveUrl   封面url
     * @param videotime 视频时长
     */
    public static Observable<BaseRespBean> bindPhone(String vedioUrl, String coveUrl, String videotime) {
        return getService().publishSmallVideo(vedioUrl, coveUrl, videotime).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());

    }

    /**
     * 取消动态点赞
     */
    public static Observable<BaseNewRespBean> cancelPraiseDynamic2(int id) {
        return getService().cancelPraiseDynamic(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm()).jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }
}
