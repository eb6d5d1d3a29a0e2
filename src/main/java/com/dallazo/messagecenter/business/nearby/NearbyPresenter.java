/*
 * Loads nearby users page by page through MsgApi.getNearbyList and pushes the results to the view.
 * All three entry points share mCurrentPageIndex: init and refreshData set it to 1, and
 * getMoreData advances it by one before each request. Failures roll the index back, so the next
 * attempt asks for the same page again. Each request's subscriber is given the view and the base
 * class's mCompositeDisposable.
 */
package com.dallazo.messagecenter.business.nearby;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.GetNearbyListRespBean;
import com.dallazo.messagecenter.business.nearby.view.NearbyUserItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class NearbyPresenter extends YRBasePresenter<NearbyContract.View> implements NearbyContract.Presenter {
    private Disposable mDisposable;
    /**
     * The last page requested; 1 after init or after a successful refresh.
     */
    private long mCurrentPageIndex;

    public NearbyPresenter(Context context, NearbyContract.View view) {
        super(context, view);
    }

    @Override
    public void getMoreData() {
        // Incremented before the request so it names the page being fetched; after page 2, load
        // more asks for page 3.
        mCurrentPageIndex += 1;

        MsgApi.getNearbyList(mCurrentPageIndex)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetNearbyListRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(GetNearbyListRespBean bean) {
                        mView.finishRefresh();
                        List<? extends NearbyUserItem> list = bean.getNearby_lists();
                        // A missing or empty page ends paging; a non-empty one is appended and the
                        // footer is readied for the next request.
                        if (list == null || list.isEmpty()) {
                            mView.showLoadMoreEnd();
                        } else {
                            mView.showLoadMoreComplete();
                            mView.showByAddMoreList((ArrayList<NearbyUserItem>) list);
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String errDtl, String errCode) {
                        mView.showLoadMoreFailed();
                        // Undoes the increment: a failed request for page 3 leaves the index at 2,
                        // so the next load more asks for page 3 again.
                        mCurrentPageIndex--;
                    }

                    // Both toast hooks return false; the failure is shown through the load-more
                    // footer instead.
                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                });
    }

    @Override
    public void init() {
        mCurrentPageIndex = 1;

        // The full-screen loading view covers the list until the first page answers.
        mView.showInitLoadingView();

        MsgApi.getNearbyList(mCurrentPageIndex)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetNearbyListRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(GetNearbyListRespBean bean) {
                        mView.hideInitLoadingView();
                        List<? extends NearbyUserItem> list = bean.getNearby_lists();
                        if (list == null || list.isEmpty()) {
                            mView.showDataEmpty();
                        } else {
                            mView.showList((ArrayList<NearbyUserItem>) list);
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String errDtl, String errCode) {
                        // The failed view shows errCode as its text, and its retry button calls
                        // init again.
                        mView.showInitFailedView(errCode);
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                });
    }

    @Override
    public void refreshData() {
        // Kept so a failed refresh can restore paging: at page 4, a failed refresh sets the index
        // back to 4 and the next load more fetches page 5.
        final long previousPage = mCurrentPageIndex;
        mCurrentPageIndex = 1;

        MsgApi.getNearbyList(mCurrentPageIndex)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetNearbyListRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(GetNearbyListRespBean bean) {
                        mView.finishRefresh();
                        // Also clears the initial loading or failed view, so a successful pull
                        // recovers the screen after init failed.
                        mView.hideInitLoadingView();
                        List<? extends NearbyUserItem> list = bean.getNearby_lists();
                        // The list is replaced first, and the empty view is then shown over it
                        // when the page has no users.
                        mView.showList((ArrayList<NearbyUserItem>) list);

                        if (list == null || list.isEmpty()) {
                            mView.showDataEmpty();
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String errDtl, String errCode) {
                        // Only the page index and the spinner are reset; the list keeps what it
                        // showed before the pull.
                        mCurrentPageIndex = previousPage;
                        mView.finishRefresh();
                    }

                });
    }

}
