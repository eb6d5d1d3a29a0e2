/*
 * Fetches the prop list and performs exchanges with RxJava, passing results and failures on to the
 * view. Both requests map the raw response through RxUtil.handleResponseEx and subscribe a
 * CommObservableSubscriber registered with the shared composite disposable. The list load drives
 * the dialog's own loading and failure states with toasts turned off. The exchange uses the
 * general loading view and reports the updated prop count. Only the latest list subscription is
 * kept in a field and disposed in onDestroy.
 */
package com.dranonor.agora.dialog.prop;

import android.content.Context;

import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.PropExchangeBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PropPresenterImpl extends YRBasePresenter<PropView> implements PropPresenter {

    /**
     * Holds the most recent list-load subscription. Each loadProps call overwrites it, so an
     * earlier load can only be reached through the composite disposable.
     */
    private Disposable subscription;

    public PropPresenterImpl(Context context, PropView view) {
        super(context, view);
    }

    @Override
    public void init(boolean isInit) {
        // Only delegates. The flag is passed along, but loadProps does not read it.
        loadProps(isInit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before any load. The isDisposed check skips a
        // subscription that has already ended.
        if (null != subscription && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public void exchangeProp(int propId) {
        // The loading view is hidden again on both the success path and the failure path.
        mView.showLoadingView();
        Observable<PropExchangeBean> observable = LiveRequests.exchangeProp(propId)
            .map(RxUtil.<PropExchangeBean>handleResponseEx());
        CommObservableSubscriber<PropExchangeBean> subscriber =
            new CommObservableSubscriber<PropExchangeBean>(mView, mCompositeDisposable) {

                @Override
                public void handleException(Throwable exception, String code, String message) {
                    mView.hideLoadingView();
                }

                @Override
                public void handleResult(PropExchangeBean result) {
                    mView.hideLoadingView();
                    // The server's new prop count is turned into text for the dialog's count view.
                    mView.showTextPrice(result.getProp_num() + "");
                    mView.toastMessage(StringHelper.decode(""));
                }
            };
        observable.subscribe(subscriber);

    }

    @Override
    public void loadProps(boolean isInit) {
        mView.showInitLoadingView();

        Observable<PropExchangeBean> observable = LiveRequests.getPropList()
            .map(RxUtil.<PropExchangeBean>handleResponseEx());
        CommObservableSubscriber<PropExchangeBean> subscriber =
            new CommObservableSubscriber<PropExchangeBean>(mView,
                mCompositeDisposable) {
                // List errors appear in the loading view's failure state with a retry button, so
                // both kinds of toast are switched off here.
                @Override
                public boolean isToastBusinessError() {
                    return false;
                }

                @Override
                public boolean isToastCommError() {
                    return false;
                }

                @Override
                public void handleException(Throwable exception, String code, String message) {
                    mView.showInitFailedView(message);
                }

                @Override
                public void handleResult(PropExchangeBean result) {
                    mView.hideInitLoadingView();
                    mView.setPropData(result);
                }
            };
        observable.subscribe(subscriber);
        // Kept as a Disposable so onDestroy can cancel it. The cast relies on the subscriber type
        // implementing Disposable.
        subscription = (Disposable) subscriber;
    }

}
