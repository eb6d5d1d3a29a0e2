/*
 * Static helpers over RechargeApi, mirroring PayRequests. Each call obtains the service from
 * ServiceManager with its default base URL and invokes one endpoint. The request runs on the IO
 * scheduler and results are delivered on the Android main thread. Arguments are passed through
 * unchanged, and no request starts until subscription.
 */
package com.selvania.pay.api;

import com.selvania.pay.bean.GetUserLevelInfoRespBean;
import com.selvania.pay.bean.LevelCardBean;
import com.selvania.pay.bean.RechargeInfoRespBean;
import com.pelvora.usermanager.model.BaseNewRespBean;

import java.util.List;

import io.reactivex.Observable;

import com.network.network.ServiceManager;

public class RechargeRequests {

    /**
     * Looked up from ServiceManager on each call rather than held in a field.
     */
    private static RechargeApi createRechargeApi() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(RechargeApi.class);
    }

    /**
     * Reads /v1/task/recharge-info.
     */
    public static Observable<BaseNewRespBean<RechargeInfoRespBean>> fetchRechargeInfo() {
        return createRechargeApi()
                .getRechargeInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<GetUserLevelInfoRespBean>> fetchUserLevelInfo() {
        return createRechargeApi()
                .getUserLevelInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Despite the fetch name, this posts to /v1/user-level/reward with aId as a_id. It returns the
     * level cards from that reply.
     */
    public static Observable<BaseNewRespBean<List<LevelCardBean>>> fetchLevelCards(String aId) {
        return createRechargeApi()
                .getLevelRewards(aId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Posts aId to /v1/task/recharge-reward. Each subscription sends another claim request. The
     * reply has the same type as fetchRechargeInfo, so the caller can redraw from it directly.
     */
    public static Observable<BaseNewRespBean<RechargeInfoRespBean>> fetchRechargeReward(String aId) {
        return createRechargeApi()
                .claimRechargeReward(aId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
