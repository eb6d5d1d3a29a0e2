package com.tordevik.discovermodule.api;

import com.tordevik.discovermodule.bean.GetSmallPayRespBean;
import com.tordevik.discovermodule.bean.GetSmallPriceRespBean;
import com.tordevik.discovermodule.bean.GetVideoFileNameDataRespBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.List;

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;

import maamaaammaa.jjaamjamajj.jaaajajmjma_2;
import maamaaammaa.jjaamjamajj.jajajjjmja;
import maamaaammaa.jjaamjamajj.jamaaajajjm;
import maamaaammaa.jjaamjamajj.jjaammjjaaa;
import maamaaammaa.jjaamjamajj.maajaamjmmm_2;
import maamaaammaa.jjaamjamajj.mjmaajmaja;
import maamaaammaa.jjaamjamajj.mjmjjmmjaa_2;

import mjmjjmmjaa.jmjmajajaama;

public interface ApiService {

    /**
     * 获取动态信息
     */
    @mjmjjmmjaa_2("/v1/dynamic/info")
    mjaaajjaajjm<GetUserDynamicDataRespBean> getDynamicInfo(
            @jajajjjmja("id") long id
    );

    /**
     * 用户取消关注
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/home-page/cancel-follow")
    mjaaajjaajjm<BaseRespBean> cancelFollowUser(@maajaamjmmm_2("to_user_id") String userId);

    /**
     * 我的动态列表
     */
    @mjmjjmmjaa_2("/v1/dynamic/my-lists")
    mjaaajjaajjm<GetUserDynamicDataRespBean> getMyDynamicList(@jajajjjmja("page") long pageIndex);

    /**
     * 全部动态列表
     */
    @mjmjjmmjaa_2("/v1/dynamic/all-lists")
    mjaaajjaajjm<BaseNewRespBean<List<GetUserDynamicDataRespBean.UserDynamicData>>> getAllDynamicList(@jajajjjmja("page") long pageIndex);

    /**
     * 发布动态图片
     */
    @jamaaajajjm("/v1/dynamic/publish-images")
    @jjaammjjaaa
    mjaaajjaajjm<BaseRespBean> publishDynamicImages(@mjmaajmaja List<jmjmajajaama.jjmjaaajm_2> images);

    /**
     * 发布动态视频
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/dynamic/publish-video")
    mjaaajjaajjm<BaseRespBean> publishDynamicVideo(
            @maajaamjmmm_2("media") String videoName,
            @maajaamjmmm_2("describe") String describe,
            @maajaamjmmm_2("synchro") int open_purchase
    );


    /**
     * 动态点赞
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/dynamic/praise")
    mjaaajjaajjm<BaseRespBean> praiseDynamic(@maajaamjmmm_2("id") int id);

    /**
     * 取消动态点赞
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/dynamic/cancel-praise")
    mjaaajjaajjm<BaseNewRespBean> cancelPraiseDynamic(@maajaamjmmm_2("id") int id);


    /**
     * 删除动态
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/dynamic/del")
    mjaaajjaajjm<BaseRespBean> deleteDynamic(@maajaamjmmm_2("dynamic_id") String id);

    /**
     * 关注用户
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/home-page/follow")
    mjaaajjaajjm<BaseRespBean> followUser(@maajaamjmmm_2("to_user_id") String toUserId);

    /*========================================== 小视频接口↓ =======================================================================*/

    @jaaajajmjma_2
    @jamaaajajjm("/v1/small-video/pay")
    mjaaajjaajjm<BaseNewRespBean<GetSmallPayRespBean>> paySmallVideo(@maajaamjmmm_2("video_id") int video_id);

    /**
     * 获取推荐视频
     */
    @mjmjjmmjaa_2("/v1/small-video/data-list")
    mjaaajjaajjm<BaseNewRespBean<List<RecommendVideo>>> getRecommendVideoPage(@jajajjjmja("page") int page);

    @mjmjjmmjaa_2("/v1/small-video/data-list")
    mjaaajjaajjm<BaseNewRespBean<List<RecommendVideo>>> getRecommendVideoList(@jajajjjmja("page") long pageIndex);
    /**
     * 获取用户小视频列表
     */
    @mjmjjmmjaa_2("/v1/small-video/my-list")
    mjaaajjaajjm<BaseNewRespBean<List<RecommendVideo>>> getMySmallVideoList(
            @jajajjjmja("page") int page,
            @jajajjjmja("user_id") String userId
    );

    @jaaajajmjma_2
    @jamaaajajjm("/v1/small-video/praise")
    mjaaajjaajjm<BaseRespBean> praiseSmallVideo(@maajaamjmmm_2("id") int id);

    @jaaajajmjma_2
    @jamaaajajjm("/v1/small-video/un-praise")
    mjaaajjaajjm<BaseRespBean> unpraiseVideo(@maajaamjmmm_2("id") int id);

    @mjmjjmmjaa_2("/v1/small-video/price-list")
    mjaaajjaajjm<BaseNewRespBean<List<GetSmallPriceRespBean.PriceItemData>>> getSmallPriceList();

    @jamaaajajjm("/v1/upload/small-video")
    @jjaammjjaaa
    mjaaajjaajjm<BaseNewRespBean<GetVideoFileNameDataRespBean>> uploadSmallVideo(@mjmaajmaja jmjmajajaama.jjmjaaajm_2 paramItem);

    @jaaajajmjma_2
    @jamaaajajjm("/v1/small-video/publish")
    mjaaajjaajjm<BaseRespBean> publishSmallVideo(
            @maajaamjmmm_2("title") String title,
            @maajaamjmmm_2("video") String videoName,
            @maajaamjmmm_2("price") String price
    );

    @jaaajajmjma_2
    @jamaaajajjm("/v1/small-video/del")
    mjaaajjaajjm<BaseRespBean> deleteSmallVideo(@maajaamjmmm_2("video_id") String id);

    @jamaaajajjm("/v1/upload/dynamic-video")
    @jjaammjjaaa
    mjaaajjaajjm<BaseNewRespBean<GetVideoFileNameDataRespBean>> uploadDynamicVideo(@mjmaajmaja jmjmajajaama.jjmjaaajm_2 paramItem);

}
