package com.selvania.pay.api;

import com.selvania.pay.bean.GetUserLevelInfoRespBean;
import com.selvania.pay.bean.LevelCardBean;
import com.selvania.pay.bean.RechargeInfoRespBean;
import com.pelvora.usermanager.model.BaseNewRespBean;

import java.util.List;

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;

import maamaaammaa.jjaamjamajj.jaaajajmjma_2;
import maamaaammaa.jjaamjamajj.jamaaajajjm;
import maamaaammaa.jjaamjamajj.maajaamjmmm_2;
import maamaaammaa.jjaamjamajj.mjmjjmmjaa_2;

public interface RechargeApi {

    /**
     * 获取充值信息
     */
    @mjmjjmmjaa_2("/v1/task/recharge-info")
    mjaaajjaajjm<BaseNewRespBean<RechargeInfoRespBean>> getRechargeInfo();

    /**
     * 获取用户等级信息
     */
    @mjmjjmmjaa_2("/v1/user-level/info")
    mjaaajjaajjm<BaseNewRespBean<GetUserLevelInfoRespBean>> getUserLevelInfo();

    /**
     * 领取等级卡
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/user-level/reward")
    mjaaajjaajjm<BaseNewRespBean<List<LevelCardBean>>> getLevelRewards(@maajaamjmmm_2("a_id") String aId);

    /**
     * 领取充值奖励
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/task/recharge-reward")
    mjaaajjaajjm<BaseNewRespBean<RechargeInfoRespBean>> claimRechargeReward(@maajaamjmmm_2("a_id") String aId);
}
