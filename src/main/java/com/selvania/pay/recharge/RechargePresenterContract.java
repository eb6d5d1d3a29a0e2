/*
 * Declares the two requests a recharge presenter serves on top of the base presenter contract:
 * loading the recharge options and creating a pay order.
 */
package com.selvania.pay.recharge;

import com.mivatia.base.mvp.YRBaseContract;

public interface RechargePresenterContract extends YRBaseContract.BasePresenter {
    void getRechargeInfo();

    void requestPay(String orderId, int payType, String amount, String subject, String body, String callback_url, String billno);
}
