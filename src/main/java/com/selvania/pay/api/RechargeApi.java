/*
 * Declares the Retrofit endpoints for recharge tasks and user levels. Two GETs read the
 * recharge-task and level state. Two form POSTs claim a reward for the id sent as a_id.
 * RechargeRequests wraps each one with threading.
 */
package com.selvania.pay.api;

import com.selvania.pay.bean.GetUserLevelInfoRespBean;
import com.selvania.pay.bean.LevelCardBean;
import com.selvania.pay.bean.RechargeInfoRespBean;
import com.pelvora.usermanager.model.BaseNewRespBean;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.GET;

/**
 * The recharge-reward claim returns the same RechargeInfoRespBean as the plain fetch. The level
 * reward returns a list of LevelCardBean.
 */
public interface RechargeApi {

    /**
     * 获取充值信息
     */
    @GET("/v1/task/recharge-info")
    Observable<BaseNewRespBean<RechargeInfoRespBean>> getRechargeInfo();

    /**
     * 获取用户等级信息
     */
    @GET("/v1/user-level/info")
    Observable<BaseNewRespBean<GetUserLevelInfoRespBean>> getUserLevelInfo();

    /**
     * 领取等级卡
     */
    @FormUrlEncoded
    @POST("/v1/user-level/reward")
    Observable<BaseNewRespBean<List<LevelCardBean>>> getLevelRewards(@Field("a_id") String aId);

    /**
     * 领取充值奖励
     */
    @FormUrlEncoded
    @POST("/v1/task/recharge-reward")
    Observable<BaseNewRespBean<RechargeInfoRespBean>> claimRechargeReward(@Field("a_id") String aId);
}
