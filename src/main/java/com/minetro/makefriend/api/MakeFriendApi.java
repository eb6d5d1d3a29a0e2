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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class MakeFriendApi {

    private static MakeFriendService getNewService() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(MakeFriendService.class);
    }

    public static Observable<BaseNewRespBean<GetRecommendUserListRespBean>> getRecommendUserList(long pageIndex) {
        return getNewService().getRecommendUserList(pageIndex).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> postFollow(int[] toUserIds) {
        return getNewService().postFollow(toUserIds).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetRecommendBannerListRespBean>> getRecommendBannerList() {
        return getNewService().getRecommendBannerList().jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetRecommendUserListRespBean>> getMoreUserList(long page, String pid) {
        return getNewService().getMoreUserList(page, pid).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<FollowPageInfo>> getFollowPageInfo() {
        return getNewService().getFollowPageInfo().jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<FollowRecommendResult>> getRecommendFollows(long pageIndex) {
        return getNewService().getRecommendFollows(pageIndex).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetSearchDataRespBean>> getSearchList(long pageIndex, String searchKey, int userType) {
        if (userType == 1) {
            return getNewService().getMySearchList(pageIndex, searchKey).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
        } else {
            return getNewService().getSearchList(pageIndex, searchKey).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
        }
    }

    public static Observable<BaseNewRespBean<List<LiveInfoBean>>> getSearchRecommend(int recommendType) {
        return getNewService().getSearchRecommend(recommendType).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<MatchDataRespBean>> doMatchGoddess() {
        return getNewService().doMatchGoddess().jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetRecommendUserListRespBean>> getSelectGoddess(int id) {
        return getNewService().getSelectGoddess(id).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetNewUserListRespBean>> getNewUserList(long pageIndex) {
        return getNewService().getNewUserList(pageIndex).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> praiseDynamic(int id) {
        return getNewService().praiseDynamic(id).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> cancelPraiseDynamic(int id) {
        return getNewService().cancelPraiseDynamic(id).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<FollowPageInfo>> getFollowPageInfo(long pageIndex) {
        return getNewService().getFollowPageInfo(pageIndex).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetAnchorStatusRespBean>> getAnchorRecommend(String uid) {
        return getNewService().getAnchorRecommend(uid).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetFocusListRespBean>> getFocusUserList(long page) {
        return getNewService().getFocusUserList(page).jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<Void>> RiceDayGift() {
        return getNewService().RiceDayGift().jjmjaaajm(Schedulers.jjmjaaajm()).jmjjjmaa(AndroidSchedulers.jmjjjmaa());
    }
}
