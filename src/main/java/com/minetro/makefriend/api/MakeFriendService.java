package com.minetro.makefriend.api;

import com.minetro.makefriend.bean.FollowPageInfo;
import com.minetro.makefriend.bean.FollowRecommendResult;
import com.minetro.makefriend.bean.GetFocusListRespBean;
import com.minetro.makefriend.bean.GetNewUserListRespBean;
import com.minetro.makefriend.bean.GetRecommendBannerListRespBean;
import com.minetro.makefriend.bean.GetRecommendUserListRespBean;
import com.minetro.makefriend.bean.GetSearchDataRespBean;
import com.minetro.makefriend.bean.LiveInfoBean;
import com.minetro.makefriend.bean.MatchDataRespBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetAnchorStatusRespBean;

import java.util.List;

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;

import maamaaammaa.jjaamjamajj.jaaajajmjma_2;
import maamaaammaa.jjaamjamajj.jajajjjmja;
import maamaaammaa.jjaamjamajj.jamaaajajjm;
import maamaaammaa.jjaamjamajj.maajaamjmmm_2;
import maamaaammaa.jjaamjamajj.mjmjjmmjaa_2;

public interface MakeFriendService {

    @mjmjjmmjaa_2("/v1/home/recommend-lists")
    mjaaajjaajjm<BaseNewRespBean<GetRecommendUserListRespBean>> getRecommendUserList(@jajajjjmja("page") long pageIndex);

    @mjmjjmmjaa_2("/v1/simple-position/data-list")
    mjaaajjaajjm<BaseNewRespBean<GetRecommendUserListRespBean>> getMoreUserList(@jajajjjmja("page") long pageIndex, @jajajjjmja("pid") String flag);

    @jaaajajmjma_2
    @jamaaajajjm("/v1/home-page/follow")
    mjaaajjaajjm<BaseRespBean> postFollow(@maajaamjmmm_2("to_user_id[]") int[] to_user_id);

    @mjmjjmmjaa_2("/v1/home/focus-lists")
    mjaaajjaajjm<BaseNewRespBean<GetRecommendBannerListRespBean>> getRecommendBannerList();

    @mjmjjmmjaa_2("/v1/follow/main")
    mjaaajjaajjm<BaseNewRespBean<FollowPageInfo>> getFollowPageInfo();

    @mjmjjmmjaa_2("/v1/follow/recommend-lists")
    mjaaajjaajjm<BaseNewRespBean<FollowRecommendResult>> getRecommendFollows(@jajajjjmja("page") long pageIndex);

    @mjmjjmmjaa_2("/v1/home/search")
    mjaaajjaajjm<BaseNewRespBean<GetSearchDataRespBean>> getSearchList(@jajajjjmja("page") long pageIndex, @jajajjjmja("name") String searchKey);

    @mjmjjmmjaa_2("/v1/user/follow-list")
    mjaaajjaajjm<BaseNewRespBean<GetSearchDataRespBean>> getMySearchList(@jajajjjmja("page") long pageIndex, @jajajjjmja("nickname") String searchKey);

    @jaaajajmjma_2
    @jamaaajajjm("/v1/home/search-recommend")
    mjaaajjaajjm<BaseNewRespBean<List<LiveInfoBean>>> getSearchRecommend(@maajaamjmmm_2("recommend_type") int recommendType);

    @mjmjjmmjaa_2("/v1/home/do-match")
    mjaaajjaajjm<BaseNewRespBean<MatchDataRespBean>> doMatchGoddess();

    @mjmjjmmjaa_2("/v1/simple-position/pick-list")
    mjaaajjaajjm<BaseNewRespBean<GetRecommendUserListRespBean>> getSelectGoddess(@jajajjjmja("pid") int id);

    @mjmjjmmjaa_2("/v1/home/new-lists")
    mjaaajjaajjm<BaseNewRespBean<GetNewUserListRespBean>> getNewUserList(@jajajjjmja("page") long pageIndex);

    @jaaajajmjma_2
    @jamaaajajjm("/v1/dynamic/praise")
    mjaaajjaajjm<BaseRespBean> praiseDynamic(@maajaamjmmm_2("id") int id);

    @jaaajajmjma_2
    @jamaaajajjm("/v1/dynamic/cancel-praise")
    mjaaajjaajjm<BaseNewRespBean> cancelPraiseDynamic(@maajaamjmmm_2("id") int id);

    @mjmjjmmjaa_2("/v1/follow/main")
    mjaaajjaajjm<BaseNewRespBean<FollowPageInfo>> getFollowPageInfo(@jajajjjmja("page") long pageIndex);

    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/anchor-recommend")
    mjaaajjaajjm<BaseNewRespBean<GetAnchorStatusRespBean>> getAnchorRecommend(@maajaamjmmm_2("uid") String uid);

    @mjmjjmmjaa_2("/v1/home/follow-list")
    mjaaajjaajjm<BaseNewRespBean<GetFocusListRespBean>> getFocusUserList(@jajajjjmja("page") long pageIndex);

    @jamaaajajjm("/v1/task/rice-sign")
    mjaaajjaajjm<BaseNewRespBean<Void>> RiceDayGift();
}
