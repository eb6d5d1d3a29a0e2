/*
 * Wraps the live-module REST calls declared in LiveApiService so callers get ready-to-use reactive
 * streams. Each public method fetches the Retrofit service through getApi, calls the matching
 * endpoint, subscribes on the IO scheduler and observes on the Android main thread. Subscribers
 * can therefore update views directly in their callbacks.
 */
package com.renmerio.livemodule.api;

import com.renmerio.livemodule.bean.GetLiveRoomInfoRespBean;
import com.renmerio.livemodule.bean.GetRecommendListRespBean;
import com.network.network.ServiceManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.GetAnchorStatusRespBean;

import io.reactivex.Observable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveApi {

    /**
     * Nothing is sent until the caller subscribes; the request then runs on an IO thread and
     * results arrive on the main thread.
     */
    public static Observable<BaseNewRespBean<GetRecommendListRespBean>> fetchRecommendMain(long page) {
        return getApi().getRecommendMain(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public static Observable<BaseNewRespBean<GetRecommendListRespBean>> fetchRecommendBottomMore(long page) {
        return getApi().getRecommendBottomMore(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the recommend calls, these list endpoints return Flowable and the raw room-info bean,
     * with no BaseNewRespBean wrapper.
     */
    public static Flowable<GetLiveRoomInfoRespBean> fetchNewList(long page) {
        return getApi().getNewList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Flowable<GetLiveRoomInfoRespBean> fetchDataList(long page, String pid) {
        return getApi().getDataList(page, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public static Observable<BaseNewRespBean<GetAnchorStatusRespBean>> fetchAnchorRecommend( String uid) {
        return getApi().getAnchorRecommend(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Resolves the service against ServiceManager's default base URL on every call, so all
     * endpoints here share that host.
     */
    private static LiveApiService getApi() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(LiveApiService.class);
    }
}
