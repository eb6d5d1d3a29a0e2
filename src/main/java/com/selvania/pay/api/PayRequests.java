/*
 * Wraps PayApi in static helpers that callers use instead of the raw interface. Each helper
 * fetches a PayApi from ServiceManager, calls one endpoint and applies the same scheduling: the
 * request runs on the RxJava IO pool and results arrive on the Android main thread. Several
 * helpers fix the argument themselves: the scene or pack number, plus the os field, and the
 * anchor_id field in createOrder. Nothing is sent until the returned Observable is subscribed.
 */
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

import io.reactivex.Observable;

import com.network.network.ServiceManager;

public class PayRequests {

    /**
     * Asks ServiceManager for a PayApi bound to its default base URL on every call. Any caching of
     * the service lives in ServiceManager.
     */
    private static PayApi createPayApi() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(PayApi.class);
    }

    /**
     * Always sends scene 1 to /v1/pay/index and parses the reply as GetRechargeInfoRespBean.
     */
    public static Observable<BaseNewRespBean<GetRechargeInfoRespBean>> fetchRechargeInfo() {
        // subscribeOn(io) keeps the blocking HTTP call off the main thread. observeOn(mainThread)
        // lets subscribers update views directly. Every helper here repeats this pair.
        return createPayApi()
                .getRechargeInfo(1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<SignInfoBean>> fetchSignInfo() {
        return createPayApi()
                .getSignInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the scene-based /v1/pay/index variant with scene 4, not the /v1/pay/recharge-package
     * endpoint used by fetchFirstChargeListByPack. Both yield GetFirstChargeListRespBean.
     */
    public static Observable<BaseNewRespBean<GetFirstChargeListRespBean>> fetchFirstChargeList() {
        return createPayApi()
                .getFirstChargeListByScene(4)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The caller supplies the order's URL, scene, origin, ids, uid and payment type.
     */
    public static Observable<BaseNewRespBean<PayInfoResp>> createOrder(String url, int scene, String origin, String originId, String productId, String uid, String paymentType) {
        // The os and anchor_id fields come from StringHelper.decode, not from the caller, so this
        // overload cannot set an anchor id.
        String os = StringHelper.decode("");
        String anchorId = StringHelper.decode("");
        return createPayApi()
                .createOrder(url, scene, origin, originId, productId, os, uid, paymentType, anchorId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends pack 2 to /v1/pay/recharge-package.
     */
    public static Observable<BaseNewRespBean<GetFirstChargeListRespBean>> fetchFirstChargeListByPack() {
        return createPayApi()
                .getFirstChargeList(2)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends scene 2 to /v1/pay/index and parses the reply as GetVipDataRespBean.
     */
    public static Observable<BaseNewRespBean<GetVipDataRespBean>> fetchVipData() {
        return createPayApi()
                .getVipData(2)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends scene 3 to /v1/pay/index and parses the reply as RiceInfoBean.
     */
    public static Observable<BaseNewRespBean<RiceInfoBean>> fetchRiceInfo() {
        return createPayApi()
                .getRiceInfo(3)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same request as createOrder, except that extra is posted as the anchor_id form field in
     * place of the decoded default. os is still fixed.
     */
    public static Observable<BaseNewRespBean<PayInfoResp>> createOrderWithExtra(String url, int scene, String origin, String originId, String productId, String uid, String paymentType, String extra) {
        String os = StringHelper.decode("");
        return createPayApi()
                .createOrder(url, scene, origin, originId, productId, os, uid, paymentType, extra)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<ErCodeInfo>> fetchOfficialAccount() {
        return createPayApi()
                .getOfficialAccount()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Passes scene and signId through unchanged as the scene and sign_id form fields.
     */
    public static Observable<BaseNewRespBean<SignRespBean>> signTask(int scene, int signId) {
        return createPayApi()
                .signTask(scene, signId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
