/*
 * Wraps each MakeFriendService request in an Observable that runs on RxJava's io scheduler and
 * delivers results on the Android main thread, so callers can update views in their subscribers.
 * Each method looks up the service through getNewService and passes its arguments straight
 * through. The only branching is getSearchList, which picks one of two search endpoints.
 * Retrofit's RxJava Observables are cold: nothing is sent until a subscriber attaches, and
 * subscribing twice sends the request twice.
 */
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

    /**
     * Looked up from ServiceManager on every API call rather than held in a field, so this class
     * keeps no state of its own.
     */
    private static MakeFriendService getNewService() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(MakeFriendService.class);
    }

    public static Observable<BaseNewRespBean<GetRecommendUserListRespBean>> getRecommendUserList(long pageIndex) {
        // subscribeOn(Schedulers.io()) moves the network call off the main thread.
        // observeOn(AndroidSchedulers.mainThread()) sends onNext and onError back to it. Without
        // the second step, subscribers would get results on an io thread and could not touch
        // views. Every method below repeats this pair.
        return getNewService().getRecommendUserList(pageIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The array is passed through whole. The service sends one form field per element.
     */
    public static Observable<BaseRespBean> postFollow(int[] toUserIds) {
        return getNewService().postFollow(toUserIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<GetRecommendBannerListRespBean>> getRecommendBannerList() {
        return getNewService().getRecommendBannerList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * pid is passed on unchanged as a string query value beside the page number.
     */
    public static Observable<BaseNewRespBean<GetRecommendUserListRespBean>> getMoreUserList(long page, String pid) {
        return getNewService().getMoreUserList(page, pid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<FollowPageInfo>> getFollowPageInfo() {
        return getNewService().getFollowPageInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<FollowRecommendResult>> getRecommendFollows(long pageIndex) {
        return getNewService().getRecommendFollows(pageIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A userType of exactly 1 searches the follow-list endpoint, with the key sent as nickname.
     * Any other value, for example 0 or 2, uses the general home search, with the key sent as
     * name. Both return the same response type, so callers handle results the same way.
     */
    public static Observable<BaseNewRespBean<GetSearchDataRespBean>> getSearchList(long pageIndex, String searchKey, int userType) {
        if (userType == 1) {
            return getNewService().getMySearchList(pageIndex, searchKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            return getNewService().getSearchList(pageIndex, searchKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * This POST carries recommendType as a form field rather than a query parameter, unlike the
     * paged GET lists.
     */
    public static Observable<BaseNewRespBean<List<LiveInfoBean>>> getSearchRecommend(int recommendType) {
        return getNewService().getSearchRecommend(recommendType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments; the server decides the match result.
     */
    public static Observable<BaseNewRespBean<MatchDataRespBean>> doMatchGoddess() {
        return getNewService().doMatchGoddess().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<GetRecommendUserListRespBean>> getSelectGoddess(int id) {
        return getNewService().getSelectGoddess(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<GetNewUserListRespBean>> getNewUserList(long pageIndex) {
        return getNewService().getNewUserList(pageIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the older BaseRespBean wrapper, while cancelPraiseDynamic returns a raw
     * BaseNewRespBean. Code that handles both must deal with two response types.
     */
    public static Observable<BaseRespBean> praiseDynamic(int id) {
        return getNewService().praiseDynamic(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean> cancelPraiseDynamic(int id) {
        return getNewService().cancelPraiseDynamic(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Overload of the no-argument getFollowPageInfo. Both reach the same endpoint, and this one
     * adds the page number.
     */
    public static Observable<BaseNewRespBean<FollowPageInfo>> getFollowPageInfo(long pageIndex) {
        return getNewService().getFollowPageInfo(pageIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<GetAnchorStatusRespBean>> getAnchorRecommend(String uid) {
        return getNewService().getAnchorRecommend(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<GetFocusListRespBean>> getFocusUserList(long page) {
        return getNewService().getFocusUserList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The Void payload means callers can only check the wrapper's own fields, not any data.
     */
    public static Observable<BaseNewRespBean<Void>> RiceDayGift() {
        return getNewService().RiceDayGift().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
