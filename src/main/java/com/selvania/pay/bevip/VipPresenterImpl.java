/*
 * Presenter for the VIP screen: it loads VIP package data and creates VIP orders through
 * PayRequests and passes results to VipView. Each request shows the loading view first and hides
 * it in both callbacks. Responses go through RxUtil.handleResponseEx() into a
 * CommObservableSubscriber that holds the view and mCompositeDisposable. loadVipData and
 * createVipOrder are public here without being declared on VipPresenter, so callers need the
 * VipPresenterImpl type.
 */
package com.selvania.pay.bevip;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evdedex.tool.ToastUtils;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.selvania.pay.api.PayRequests;
import com.selvania.pay.bean.GetVipDataRespBean;
import com.selvania.pay.bean.PayInfoResp;

public class VipPresenterImpl extends YRBasePresenter<VipView> implements VipPresenter {

    public VipPresenterImpl(Context context, VipView view) {
        super(context, view);
    }

    @SuppressLint("CheckResult")
    public void loadVipData() {
        mView.showLoadingView();
        PayRequests.fetchVipData().map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetVipDataRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String code, String errorMsg) {
                        // Failure only hides the loading view; showVipData is not called.
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(GetVipDataRespBean getVipDataRespBean) {
                        mView.hideLoadingView();
                        mView.showVipData(getVipDataRespBean);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void createVipOrder(String accessToken, int objectId, String payId, String amount, String channel, String remark, String currency) {
        mView.showLoadingView();
        PayRequests.createOrder(accessToken, objectId, payId, amount, channel, remark, currency).map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<PayInfoResp>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String code, String errorMsg) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(PayInfoResp payInfoResp) {
                        mView.hideLoadingView();
                        // A reply with null info is treated as failure: a toast is shown and
                        // showPayInfo is skipped.
                        if (payInfoResp.getInfo() == null) {
                            ToastUtils.showToast(mContext, StringHelper.decode(""));
                            return;
                        }
                        mView.showPayInfo(payInfoResp);
                    }
                });
    }
}
