/*
 * Loads nearby users page by page from ContentRepository and sends each result to the
 * NearbyContract view. The three entry points share mCurrentPageIndex. init sets it to 1,
 * getMoreData advances it before the request, and refreshData resets it to 1. Each failure path
 * puts back the value from before the call, so the next request asks for the same page again.
 * Every subscriber is created with mCompositeDisposable, which ties its subscription to the base
 * presenter's disposable set.
 */
package com.ixrerel.privatemodule.business.nearby;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.ixrerel.privatemodule.bean.GetNearbyListRespBean;
import com.ixrerel.privatemodule.api.ContentRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class NearbyPresenter extends YRBasePresenter<NearbyContract.View> implements NearbyContract.Presenter {


    private Disposable mDisposable;

    /**
     * One-based number of the last page requested. It is advanced before the response arrives and
     * stays 0 until init runs, so a load-more before init asks for page 1.
     */
    private long mCurrentPageIndex;

    public NearbyPresenter(Context context, NearbyContract.View view) {
        super(context, view);
    }

    @Override
    public void getMoreData() {
        // After init has loaded page 1, this asks for page 2. If the request fails,
        // handleException sets the index back to 1, so the next load-more asks for page 2 again.
        mCurrentPageIndex++;
        ContentRepository.getNearbyList2(mCurrentPageIndex).map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetNearbyListRespBean>(mView, mCompositeDisposable) {

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        mView.showLoadMoreFailed();
                        mCurrentPageIndex--;
                    }

                    @Override
                    public void handleResult(GetNearbyListRespBean getServiceListRespBean) {
                        // Ends any pull-to-refresh indicator that is still showing when a page
                        // arrives.
                        mView.finishRefresh();
                        List nearbyLists = getServiceListRespBean.getNearby_lists();
                        // A null or empty page means there is no more data. The footer is set to
                        // its end state instead of being marked complete.
                        if (nearbyLists != null && !nearbyLists.isEmpty()){
                            mView.showLoadMoreComplete();
                            // The raw cast depends on the bean returning an ArrayList whose
                            // elements are NearbyUserItem instances.
                            mView.showByAddMoreList((ArrayList) nearbyLists);
                        } else {
                            mView.showLoadMoreEnd();
                        }
                    }

                    // Both toast hooks return false for this request. The feedback shown here is
                    // the load-more footer set in handleException.
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }
                });
    }

    @Override
    public void init() {
        // Resetting to 1 means that a retry from the failed view also starts again from the first
        // page.
        mCurrentPageIndex = 1;
        mView.showInitLoadingView();
        ContentRepository.getNearbyList2(mCurrentPageIndex).map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetNearbyListRespBean>(mView, mCompositeDisposable) {

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        // The page index stays 1 on failure. The retry action the activity
                        // attaches to this view calls init again.
                        mView.showInitFailedView(msg);
                    }

                    @Override
                    public void handleResult(GetNearbyListRespBean getServiceListRespBean) {
                        mView.hideInitLoadingView();
                        List nearbyLists = getServiceListRespBean.getNearby_lists();
                        // A null or empty first page shows the empty state instead of an empty
                        // list.
                        if (nearbyLists != null && !nearbyLists.isEmpty()) {
                            mView.showList((ArrayList) nearbyLists);
                        } else {
                            mView.showDataEmpty();
                        }
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }
                });
    }

    @Override
    public void refreshData() {
        // Keeps the old index so a failed refresh does not lose the paging position. For example,
        // after pages 1 to 3 the index is 3. A failed refresh puts back 3, so the next load-more
        // asks for page 4.
        final long previousPageIndex = mCurrentPageIndex;
        mCurrentPageIndex = 1;
        ContentRepository.getNearbyList2(mCurrentPageIndex).map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetNearbyListRespBean>(mView, mCompositeDisposable) {

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        mCurrentPageIndex = previousPageIndex;
                        mView.finishRefresh();
                    }

                    @Override
                    public void handleResult(GetNearbyListRespBean getServiceListRespBean) {
                        mView.finishRefresh();
                        // Also clears the initial overlay, so a successful pull after a failed
                        // first load removes the error view.
                        mView.hideInitLoadingView();
                        List nearbyLists = getServiceListRespBean.getNearby_lists();
                        // The list is replaced even when the result is null or empty, and the
                        // empty state is then shown as well. This subscriber does not override the
                        // toast hooks, so it keeps the base subscriber's settings.
                        mView.showList((ArrayList) nearbyLists);
                        if (nearbyLists == null || nearbyLists.isEmpty()) {
                            mView.showDataEmpty();
                        }
                    }
                });
    }
}
