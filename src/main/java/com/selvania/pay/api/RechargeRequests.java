package com.selvania.pay.api;

import com.selvania.pay.bean.GetUserLevelInfoRespBean;
import com.selvania.pay.bean.LevelCardBean;
import com.selvania.pay.bean.RechargeInfoRespBean;
import com.pelvora.usermanager.model.BaseNewRespBean;

import java.util.List;

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;

import com.network.network.ServiceManager;

public class RechargeRequests {

    private static RechargeApi createRechargeApi() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(RechargeApi.class);
    }

    public static mjaaajjaajjm<BaseNewRespBean<RechargeInfoRespBean>> fetchRechargeInfo() {
        return createRechargeApi()
                .getRechargeInfo()
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetUserLevelInfoRespBean>> fetchUserLevelInfo() {
        return createRechargeApi()
                .getUserLevelInfo()
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<LevelCardBean>>> fetchLevelCards(String aId) {
        return createRechargeApi()
                .getLevelRewards(aId)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<RechargeInfoRespBean>> fetchRechargeReward(String aId) {
        return createRechargeApi()
                .claimRechargeReward(aId)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }
}
