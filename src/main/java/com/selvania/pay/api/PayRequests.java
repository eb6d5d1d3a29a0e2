package com.selvania.pay.api;

import com.pelvirix.StringHelper;
import com.selvania.pay.bean.ErCodeInfo;
import com.selvania.pay.bean.GetFirstChargeListRespBean;
import com.selvania.pay.bean.GetRechargeInfoRespBean;
import com.selvania.pay.bean.GetVipDataRespBean;
import com.selvania.pay.bean.PayInfoResp;
import com.selvania.pay.bean.RiceInfoBean;
import com.selvania.pay.bean.SignInfoBean;
import com.selvania.pay.bean.SignRespBean;
import com.pelvora.usermanager.model.BaseNewRespBean;

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;

import com.network.network.ServiceManager;

public class PayRequests {

    private static PayApi createPayApi() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(PayApi.class);
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetRechargeInfoRespBean>> fetchRechargeInfo() {
        return createPayApi()
                .getRechargeInfo(1)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<SignInfoBean>> fetchSignInfo() {
        return createPayApi()
                .getSignInfo()
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetFirstChargeListRespBean>> fetchFirstChargeList() {
        return createPayApi()
                .getFirstChargeListByScene(4)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<PayInfoResp>> createOrder(String url, int scene, String origin, String originId, String productId, String uid, String paymentType) {
        String os = StringHelper.decode("");
        String anchorId = StringHelper.decode("");
        return createPayApi()
                .createOrder(url, scene, origin, originId, productId, os, uid, paymentType, anchorId)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetFirstChargeListRespBean>> fetchFirstChargeListByPack() {
        return createPayApi()
                .getFirstChargeList(2)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetVipDataRespBean>> fetchVipData() {
        return createPayApi()
                .getVipData(2)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<RiceInfoBean>> fetchRiceInfo() {
        return createPayApi()
                .getRiceInfo(3)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<PayInfoResp>> createOrderWithExtra(String url, int scene, String origin, String originId, String productId, String uid, String paymentType, String extra) {
        String os = StringHelper.decode("");
        return createPayApi()
                .createOrder(url, scene, origin, originId, productId, os, uid, paymentType, extra)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<ErCodeInfo>> fetchOfficialAccount() {
        return createPayApi()
                .getOfficialAccount()
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<SignRespBean>> signTask(int scene, int signId) {
        return createPayApi()
                .signTask(scene, signId)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }
}
