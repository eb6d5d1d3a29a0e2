/*
 * Presenter for the payment screen: it fetches price info and creates orders through PayRequests
 * and passes the results to MizuVipView. Each call shows the loading view first and hides it in
 * both the success and the error callback. Responses pass through RxUtil.handleResponseEx() before
 * reaching a CommObservableSubscriber, which is given the view and the presenter's
 * mCompositeDisposable. Errors only hide the loading view here, and an order reply without info
 * gets a toast instead of reaching the view.
 */
package com.selvania.pay.bemizuvip;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evdedex.tool.ToastUtils;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.selvania.pay.api.PayRequests;
import com.selvania.pay.bean.PayInfoResp;
import com.selvania.pay.bean.RiceInfoBean;

public class PaymentPresenter extends YRBasePresenter<MizuVipView> implements MizuVipPresenter {

    public PaymentPresenter(Context context, MizuVipView view) {
        super(context, view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPayInfo() {
        mView.showLoadingView();
        // The subscription result is not kept, which is why CheckResult is suppressed on this
        // method.
        PayRequests.fetchRiceInfo().map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<RiceInfoBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String code, String errorMsg) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(RiceInfoBean riceInfoBean) {
                        mView.hideLoadingView();
                        mView.onRiceInfo(riceInfoBean);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void createOrder(String accessToken, int objectId, String payId, String amount, String channel, String remark, String currency, String type) {
        mView.showLoadingView();
        PayRequests.createOrderWithExtra(accessToken, objectId, payId, amount, channel, remark, currency, type).map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<PayInfoResp>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String code, String errorMsg) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(PayInfoResp payInfoResp) {
                        mView.hideLoadingView();
                        // An order reply with null info counts as a failure: a toast is shown and
                        // onPayInfo is never called.
                        if (payInfoResp.getInfo() == null) {
                            ToastUtils.showToast(mContext, StringHelper.decode(""));
                            return;
                        }
                        mView.onPayInfo(payInfoResp);
                    }
                });
    }

}
