/*
 * Fetches the recharge options and creates pay orders on behalf of a RechargeView. Both calls
 * follow the same path: show the loading view, issue the PayRequests call, unwrap the response
 * with RxUtil.handleResponseEx, then hand the result to the view. Each subscriber is given the
 * presenter's mCompositeDisposable along with the view through CommObservableSubscriber.
 */
package com.selvania.pay.recharge;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.selvania.pay.api.PayRequests;
import com.selvania.pay.bean.GetRechargeInfoRespBean;
import com.selvania.pay.bean.PayInfoResp;

public class RechargePresenter extends YRBasePresenter<RechargeView> implements RechargePresenterContract {

    public RechargePresenter(Context context, RechargeView mView) {
        super(context, mView);
    }

    /**
     * 获取充值列表
     */
    @SuppressLint("CheckResult")
    @Override
    public void getRechargeInfo() {
        // Both exits below hide this again, on success and on error.
        mView.showLoadingView();
        PayRequests.fetchRechargeInfo()
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetRechargeInfoRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        // On failure the view only loses its loading state; showRechargeInfo is
                        // not called, so whatever list was shown stays as it was.
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(GetRechargeInfoRespBean rechargeInfoRespBean) {
                        mView.hideLoadingView();
                        mView.showRechargeInfo(rechargeInfoRespBean);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestPay(String orderId, int payType, String amount, String subject, String body, String callback_url, String billno) {
        mView.showLoadingView();
        PayRequests.createOrder(orderId, payType, amount, subject, body, callback_url, billno)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<PayInfoResp>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(PayInfoResp payInfoResp) {
                        mView.hideLoadingView();
                        mView.showPayInfo(payInfoResp);
                    }
                });
    }
}
