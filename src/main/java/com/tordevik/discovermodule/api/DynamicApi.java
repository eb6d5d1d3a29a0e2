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

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;

import mjmjjmmjaa.jmjmajajaama;

public class DynamicApi {

    /**
     * 动态点赞
     */
    public static mjaaajjaajjm<BaseRespBean> praiseDynamic2(int id) {
        return getService().praiseDynamic(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * 删除动态
     */
    public static mjaaajjaajjm<BaseRespBean> deleteDynamic(String id) {
        return getService().deleteDynamic(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    private static ApiService getService() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(ApiService.class);
    }

    /**
     * 获取某个用户的动态列表
     */
    public static mjaaajjaajjm<GetUserDynamicDataRespBean> getMyDynamicList2(long userId) {
        return getService().getMyDynamicList(userId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> reportDynamic(int id) {
        return getService().praiseSmallVideo(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * 获取推荐视频列表
     */
    public static mjaaajjaajjm<BaseNewRespBean<List<RecommendVideo>>> getRecommendVideoList2(long timestamp) {
        return getService().getRecommendVideoList(timestamp).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * 上传动态视频
     */
    public static mjaaajjaajjm<BaseNewRespBean<GetVideoFileNameDataRespBean>> uploadVideo(jmjmajajaama.jjmjaaajm_2 paramItem) {
        return getService().uploadDynamicVideo(paramItem).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * 获取所有动态列表
     */
    public static mjaaajjaajjm<BaseNewRespBean<List<GetUserDynamicDataRespBean.UserDynamicData>>> getUserDynamicList(long userId) {
        return getService().getAllDynamicList(userId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> sendComment(String switcher) {
        return getService().deleteSmallVideo(switcher).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> getVideoInfo(String id) {
        return getService().followUser(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());

    }

    /**
     * 获取价格列表
     */
    public static mjaaajjaajjm<BaseNewRespBean<List<GetSmallPriceRespBean.PriceItemData>>> getSmallPriceList() {
        return getService().getSmallPriceList().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }


    public static mjaaajjaajjm<BaseNewRespBean<List<RecommendVideo>>> getVideoListByCategory(int page, String sex) {
        return getService().getMySmallVideoList(page, sex).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());

    }

    /**
     * 热门小视频列表
     */
    public static mjaaajjaajjm<BaseNewRespBean<List<RecommendVideo>>> getHotVideoList(int page) {
        return getService().getRecommendVideoPage(page).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());

    }

    /**
     * 查看小视频自动扣费
     */
    public static mjaaajjaajjm<BaseNewRespBean<GetSmallPayRespBean>> getSmallPayInfo(int id) {
        return getService().paySmallVideo(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());

    }

    public static mjaaajjaajjm<BaseRespBean> followUser(int id) {
        return getService().unpraiseVideo(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());

    }

    public static mjaaajjaajjm<BaseRespBean> updateSignature(String signature) {
        return getService().cancelFollowUser(signature).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());

    }

    /**
     * 获取我某个动态详情
     */
    public static mjaaajjaajjm<GetUserDynamicDataRespBean> getUserDynamicPage(long dynamicId) {
        return getService().getDynamicInfo(dynamicId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * 发表上传动态图片
     */
    public static mjaaajjaajjm<BaseRespBean> submitVideoList(List<jmjmajajaama.jjmjaaajm_2> paramItemList) {
        return getService().publishDynamicImages(paramItemList).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * 发表动态
     */
    public static mjaaajjaajjm<BaseRespBean> updateProfile(String content, String videoPic, int type) {
        return getService().publishDynamicVideo(content, videoPic, type).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetVideoFileNameDataRespBean>> uploadCover(jmjmajajaama.jjmjaaajm_2 paramItem) {
        return getService().uploadSmallVideo(paramItem).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * 发表小视频
     *
     * @param vedioUrl  视频url
     * @param coveUrl   封面url
     * @param videotime 视频时长
     */
    public static mjaaajjaajjm<BaseRespBean> bindPhone(String vedioUrl, String coveUrl, String videotime) {
        return getService().publishSmallVideo(vedioUrl, coveUrl, videotime).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());

    }

    /**
     * 取消动态点赞
     */
    public static mjaaajjaajjm<BaseNewRespBean> cancelPraiseDynamic2(int id) {
        return getService().cancelPraiseDynamic(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }
}
