/*
 * Loads one user's medals and sends the result to the view: first the loading state, then failure,
 * empty or the list. The request is mapped through RxUtil.handleResponseEx and consumed by a
 * CommObservableSubscriber bound to the view and to the presenter's composite disposable. Its
 * built-in error toasts are turned off, so the view alone reports failures.
 */
package com.dranonor.agora.medal.list;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dranonor.agora.api.LiveRequests;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.model.MedalBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MedalListPresenterImpl extends YRBasePresenter<MedalListView> implements MedalListPresenter {

    private List<MedalBean> medals;

    @SuppressLint("HandlerLeak")
    public MedalListPresenterImpl(Context context, MedalListView view) {
        super(context, view);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init(String userId) {
        // Loading is shown before the request, so a retry from the failure view shows it again as
        // well.
        mView.showInitLoadingView();
        Observable observable = LiveRequests.getMedalList(userId).map(RxUtil.handleResponseEx());
        CommObservableSubscriber subscriber = new CommObservableSubscriber<List<MedalBean>>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String errCode, String errMsg) {
                        // The subscriber's error message goes straight to the view, which shows it
                        // with a retry action.
                        mView.showInitFailedView(errMsg);
                    }

                    @Override
                    public void handleResult(List<MedalBean> medals) {
                        // Hidden on every result before the branches: null leads to the failure
                        // view, an empty list to the empty view, and anything else to the grid.
                        mView.hideInitLoadingView();
                        MedalListPresenterImpl.this.medals = medals;
                        if (medals == null) {
                            mView.showInitFailedView(StringHelper.decode(""));
                            return;
                        }

                        if (medals.size() == 0) {
                            mView.showEmptyView();
                            return;
                        }

                        mView.showMedals(MedalListPresenterImpl.this.medals);
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                };
        observable.subscribe(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }
}
