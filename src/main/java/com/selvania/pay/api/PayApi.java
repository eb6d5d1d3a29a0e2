package com.selvania.pay.api;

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

import maamaaammaa.jjaamjamajj.jaaajajmjma_2;
import maamaaammaa.jjaamjamajj.jajajjjmja;
import maamaaammaa.jjaamjamajj.jamaaajajjm;
import maamaaammaa.jjaamjamajj.jmaajmmmajmj;
import maamaaammaa.jjaamjamajj.maajaamjmmm_2;
import maamaaammaa.jjaamjamajj.mjmjjmmjaa_2;

public interface PayApi {

    /**
     * 获取VIP数据
     */
    @mjmjjmmjaa_2("/v1/pay/index")
    mjaaajjaajjm<BaseNewRespBean<GetVipDataRespBean>> getVipData(@jajajjjmja("scene") int scene);

    /**
     * 获取官方账号
     */
    @mjmjjmmjaa_2("/v1/pay/official-account")
    mjaaajjaajjm<BaseNewRespBean<ErCodeInfo>> getOfficialAccount();

    @mjmjjmmjaa_2("/v1/pay/index")
    mjaaajjaajjm<BaseNewRespBean<RiceInfoBean>> getRiceInfo(@jajajjjmja("scene") int scene);

    /**
     * 获取签到信息
     */
    @mjmjjmmjaa_2("/v1/task/sign-info")
    mjaaajjaajjm<BaseNewRespBean<SignInfoBean>> getSignInfo();

    /**
     * 获取首充列表数据
     */
    @mjmjjmmjaa_2("/v1/pay/recharge-package")
    mjaaajjaajjm<BaseNewRespBean<GetFirstChargeListRespBean>> getFirstChargeList(@jajajjjmja("pack") int pack);

    /**
     * 任务签到
     */
    @jaaajajmjma_2
    @jamaaajajjm("v1/task/sign")
    mjaaajjaajjm<BaseNewRespBean<SignRespBean>> signTask(
            @maajaamjmmm_2("scene") int scene,
            @maajaamjmmm_2("sign_id") int signId
    );

    /**
     * 创建订单
     */
    @jaaajajmjma_2
    @jamaaajajjm
    mjaaajjaajjm<BaseNewRespBean<PayInfoResp>> createOrder(
            @jmaajmmmajmj String url,
            @maajaamjmmm_2("scene") int scene,
            @maajaamjmmm_2("origin") String origin,
            @maajaamjmmm_2("origin_id") String originId,
            @maajaamjmmm_2("product_id") String productId,
            @maajaamjmmm_2("os") String os,
            @maajaamjmmm_2("uid") String uid,
            @maajaamjmmm_2("payment_type") String paymentType,
            @maajaamjmmm_2("anchor_id") String anchorId
    );

    /**
     * 充值信息
     */
    @mjmjjmmjaa_2("/v1/pay/index")
    mjaaajjaajjm<BaseNewRespBean<GetRechargeInfoRespBean>> getRechargeInfo(@jajajjjmja("scene") int scene);

    /**
     * 获取首充列表数据
     */
    @mjmjjmmjaa_2("/v1/pay/index")
    mjaaajjaajjm<BaseNewRespBean<GetFirstChargeListRespBean>> getFirstChargeListByScene(@jajajjjmja("scene") int scene);
}
