/*
 * Loads and reloads the sign-in data and submits sign requests, reporting each outcome to the
 * SignView. init performs the first fetch behind the initial loading view, and only after it
 * succeeds can refreshData fetch again. refresh allows a reload only after ten seconds have passed
 * or while an earlier reload has not yet succeeded. submitSign sends a sign request, tells the
 * view which gift was claimed, then reloads.
 */
package com.app.pay.welfare.sign;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.selvania.pay.api.PayRequests;
import com.selvania.pay.bean.SignInfoBean;
import com.selvania.pay.bean.SignRespBean;

public class SignInPresenter extends YRBasePresenter<SignView> implements SignContract {
    /**
     * Time of the last successful reload in epoch milliseconds; it starts at 0, so the first
     * refresh always passes the ten-second check.
     */
    private long lastRefreshTime;
    /**
     * Stays true after a failed reload, so the next refresh retries however little time has
     * passed.
     */
    private boolean needRefresh;
    private boolean signInLoaded;

    public SignInPresenter(Context context, SignView signView) {
        super(context, signView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        mView.showInitLoadingView();

        PayRequests.fetchSignInfo()
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<SignInfoBean>(mView, mCompositeDisposable) {

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        mView.hideInitLoadingView();
                    }

                    @Override
                    public void handleResult(SignInfoBean signInfoBean) {
                        mView.hideInitLoadingView();
                        mView.showSignInfo(signInfoBean);

                        signInLoaded = true;
                    }
                });
    }

    @Override
    public void refresh() {
        // Example: after a successful reload at t, a refresh at t+5000 ms does nothing; at t+12000
        // ms the difference 12000 exceeds 10000 and a reload starts.
        if (System.currentTimeMillis() - lastRefreshTime > 10000) {
            needRefresh = true;
        }

        if (needRefresh) {
            refreshData();
        }
    }

    @SuppressLint("CheckResult")
    public void refreshData() {
        // Until init has succeeded, reloads are skipped, so this method does not retry a failed
        // first load.
        if (!signInLoaded) return;
        PayRequests.fetchSignInfo()
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<SignInfoBean>(mView, mCompositeDisposable) {

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        mView.hideInitLoadingView();
                    }

                    @Override
                    public void handleResult(SignInfoBean signInfoBean) {
                        needRefresh = false;
                        lastRefreshTime = System.currentTimeMillis();

                        mView.showSignInfo(signInfoBean);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void submitSign(int serialNum, int type, int giftIndex) {
        mView.showLoadingView();
        PayRequests.signTask(serialNum, type)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<SignRespBean>(mView, mCompositeDisposable) {

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(SignRespBean signRespBean) {
                        mView.hideLoadingView();
                        // giftIndex is never sent to the server; it is only handed back to the
                        // view together with serialNum.
                        mView.onGiftClaimed(giftIndex, serialNum);

                        // Calls refreshData directly, which bypasses the ten-second limit in
                        // refresh.
                        refreshData();
                    }

                });
    }
}
