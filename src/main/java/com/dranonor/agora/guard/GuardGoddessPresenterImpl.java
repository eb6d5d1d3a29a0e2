/*
 * Runs the two network calls for the club page. Each request passes its response through
 * RxUtil.handleResponseEx and then subscribes with a CommObservableSubscriber bound to the view
 * and to the presenter's composite disposable. init sends the loaded bean to showFansMainPage.
 * quitClub shows a toast and closes the page on success, and does nothing when the call fails.
 */
package com.dranonor.agora.guard;

import android.content.Context;

import com.dranonor.agora.bean.FansMainPageRespBean;
import com.dranonor.agora.api.LiveRequests;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;

public class GuardGoddessPresenterImpl extends YRBasePresenter<GuardGoddessView> implements GuardGoddessPresenter {

    public GuardGoddessPresenterImpl(Context context, GuardGoddessView iView) {
        super(context, iView);
    }

    @Override
    public void quitClub(String clubId) {
        CommObservableSubscriber subscriber =
                LiveRequests.quitClub(clubId)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<Void>(mView, mCompositeDisposable) {
            @Override
            public void handleResult(Void aVoid) {
                // On success the page shows the toast and then closes; no other screen is
                // refreshed from here.
                mView.toastMessage(StringHelper.decode(""));
                mView.closeCurrPage();
            }

            @Override
            public void handleException(Throwable e, String errorCode, String errorDesc) {

            }
        });
    }

    @Override
    public void init(String clubId) {
        CommObservableSubscriber subscriber = LiveRequests.getFansMainPage(clubId)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<FansMainPageRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String errorCode, String errorDesc) {
                        // Hides the loading view on failure and leaves the header unchanged.
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(FansMainPageRespBean fansMainPageRespBean) {
                        // The loading view is hidden before the data is shown, both here and on
                        // failure.
                        mView.hideLoadingView();
                        mView.showFansMainPage(fansMainPageRespBean);

                    }
                });
    }
}
