/*
 * Declares the Retrofit endpoints for pay-related calls: the VIP, rice, recharge and scene-based
 * first-charge data, the official account, the sign-in state and sign action, the pack-based
 * first-charge list, and order creation. Each method returns an RxJava Observable wrapping the
 * server's BaseNewRespBean envelope. PayRequests is the only caller shown, and it adds threading
 * and fixed arguments. GET methods pass their number as a query parameter. FormUrlEncoded POST
 * methods send their arguments as form fields in the body.
 */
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

import io.reactivex.Observable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.http.Field;
import retrofit2.http.GET;

public interface PayApi {

    /**
     * 获取VIP数据
     */
    @GET("/v1/pay/index")
    Observable<BaseNewRespBean<GetVipDataRespBean>> getVipData(@Query("scene") int scene);

    /**
     * 获取官方账号
     */
    @GET("/v1/pay/official-account")
    Observable<BaseNewRespBean<ErCodeInfo>> getOfficialAccount();

    /**
     * getVipData, getRiceInfo, getRechargeInfo and getFirstChargeListByScene all hit /v1/pay/index
     * with the same scene query. They differ only in the scene value the caller passes and in the
     * bean the response body is converted into, so a scene must be matched with the method whose
     * bean fits that response.
     */
    @GET("/v1/pay/index")
    Observable<BaseNewRespBean<RiceInfoBean>> getRiceInfo(@Query("scene") int scene);

    /**
     * 获取签到信息
     */
    @GET("/v1/task/sign-info")
    Observable<BaseNewRespBean<SignInfoBean>> getSignInfo();

    /**
     * 获取首充列表数据
     */
    @GET("/v1/pay/recharge-package")
    Observable<BaseNewRespBean<GetFirstChargeListRespBean>> getFirstChargeList(@Query("pack") int pack);

    /**
     * 任务签到
     */
    @FormUrlEncoded
    @POST("/v1/task/sign")
    Observable<BaseNewRespBean<SignRespBean>> signTask(
            @Field("scene") int scene,
            @Field("sign_id") int signId
    );

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST
    Observable<BaseNewRespBean<PayInfoResp>> createOrder(
            @Url String url,
            @Field("scene") int scene,
            @Field("origin") String origin,
            @Field("origin_id") String originId,
            @Field("product_id") String productId,
            @Field("os") String os,
            @Field("uid") String uid,
            @Field("payment_type") String paymentType,
            @Field("anchor_id") String anchorId
    );

    /**
     * 充值信息
     */
    @GET("/v1/pay/index")
    Observable<BaseNewRespBean<GetRechargeInfoRespBean>> getRechargeInfo(@Query("scene") int scene);

    /**
     * 获取首充列表数据
     */
    @GET("/v1/pay/index")
    Observable<BaseNewRespBean<GetFirstChargeListRespBean>> getFirstChargeListByScene(@Query("scene") int scene);
}
