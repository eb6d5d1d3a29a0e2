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
import com.network.network.ServiceManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetAnchorStatusRespBean;

import java.util.List;

import maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2;
import maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2;
import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;

public class MakeFriendApi {

    private static MakeFriendService getNewService() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(MakeFriendService.class);
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetRecommendUserListRespBean>> getRecommendUserList(long pageIndex) {
        return getNewService().getRecommendUserList(pageIndex).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> postFollow(int[] toUserIds) {
        return getNewService().postFollow(toUserIds).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetRecommendBannerListRespBean>> getRecommendBannerList() {
        return getNewService().getRecommendBannerList().jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetRecommendUserListRespBean>> getMoreUserList(long page, String pid) {
        return getNewService().getMoreUserList(page, pid).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<FollowPageInfo>> getFollowPageInfo() {
        return getNewService().getFollowPageInfo().jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<FollowRecommendResult>> getRecommendFollows(long pageIndex) {
        return getNewService().getRecommendFollows(pageIndex).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetSearchDataRespBean>> getSearchList(long pageIndex, String searchKey, int userType) {
        if (userType == 1) {
            return getNewService().getMySearchList(pageIndex, searchKey).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
        } else {
            return getNewService().getSearchList(pageIndex, searchKey).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
        }
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<LiveInfoBean>>> getSearchRecommend(int recommendType) {
        return getNewService().getSearchRecommend(recommendType).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<MatchDataRespBean>> doMatchGoddess() {
        return getNewService().doMatchGoddess().jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetRecommendUserListRespBean>> getSelectGoddess(int id) {
        return getNewService().getSelectGoddess(id).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetNewUserListRespBean>> getNewUserList(long pageIndex) {
        return getNewService().getNewUserList(pageIndex).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> praiseDynamic(int id) {
        return getNewService().praiseDynamic(id).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> cancelPraiseDynamic(int id) {
        return getNewService().cancelPraiseDynamic(id).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<FollowPageInfo>> getFollowPageInfo(long pageIndex) {
        return getNewService().getFollowPageInfo(pageIndex).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetAnchorStatusRespBean>> getAnchorRecommend(String uid) {
        return getNewService().getAnchorRecommend(uid).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetFocusListRespBean>> getFocusUserList(long page) {
        return getNewService().getFocusUserList(page).jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> RiceDayGift() {
        return getNewService().RiceDayGift().jjmjaaajm(jjmjaaajm_2.jjmjaaajm()).jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }
}
