/*
 * Receives the two results RechargePresenter delivers, the recharge options and the payment info
 * for a created order, on top of the base view calls.
 */
package com.selvania.pay.recharge;

import com.mivatia.base.mvp.YRBaseContract;
import com.selvania.pay.bean.GetRechargeInfoRespBean;
import com.selvania.pay.bean.PayInfoResp;

public interface RechargeView extends YRBaseContract.BaseView {

    void showRechargeInfo(GetRechargeInfoRespBean getRechargeInfoRespBean);

    void showPayInfo(PayInfoResp payInfoResp);
}
