/*
 * Fetches pages of movies from ContentRepository and reports them to the view. Each call maps the
 * response through RxUtil.handleResponseEx and subscribes with a CommObservableSubscriber tied to
 * the view and the shared disposable container. mCurrentPage is shared state across the three
 * calls: init and refresh set it to 1, load-more increments it, and failed refresh and load-more
 * roll it back. Init must run before getMoreData, because the view only attaches its load-more
 * listener after a first page is shown.
 */
package com.ixrerel.privatemodule.business.child.video;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.ixrerel.privatemodule.api.ContentRepository;
import com.ixrerel.privatemodule.bean.VideoListResp;

import java.util.List;

import io.reactivex.Observable;

public class MovieVipPresenter extends YRBasePresenter<MovieVipContract.View> implements MovieVipContract.Presenter {
    /**
     * Page number of the latest request; 0 until init or refresh sets it to 1.
     */
    private int mCurrentPage;

    public MovieVipPresenter(Context mContext, MovieVipContract.View view) {
        super(mContext, view);
    }

    @Override
    public void refreshData() {
        // Kept so a failed refresh restores paging; e.g. after loading page 3, a failed refresh
        // leaves it at 3, so the next load-more asks for page 4.
        final int previousPage = mCurrentPage;
        mCurrentPage = 1;
        Observable observable = ContentRepository
                .getMovieList(mCurrentPage)
                .map(RxUtil.handleResponseEx());

        CommObservableSubscriber apiSubscriber = new CommObservableSubscriber<List<VideoListResp.MovieListItemData>>(mView, mCompositeDisposable) {

            @Override
            public void handleResult(List<VideoListResp.MovieListItemData> PrivacyListItemDatas) {
                // Stops the refresh spinner on both the data and the empty paths.
                mView.finishRefresh();
                if (null != PrivacyListItemDatas && !PrivacyListItemDatas.isEmpty()) {
                    mView.showList(PrivacyListItemDatas);
                } else {
                    // An empty first page shows the empty overlay but leaves the adapter's current
                    // rows untouched.
                    mView.showDataEmpty();
                }
            }

            @Override
            public void handleException(Throwable e, String errCode, String errMsg) {
                // Also ends the spinner; no message is shown to the view here.
                mCurrentPage = previousPage;
                mView.finishRefresh();
            }
        };
        observable.subscribeWith(apiSubscriber);
    }

    @Override
    public void getMoreData() {
        // Incremented before the request, e.g. from 1 to 2, so the call below asks for the next
        // page.
        mCurrentPage++;
        Observable observable = ContentRepository
                .getMovieList(mCurrentPage)
                .map(RxUtil.handleResponseEx());

        CommObservableSubscriber apiSubscriber = new CommObservableSubscriber<List<VideoListResp.MovieListItemData>>(mView, mCompositeDisposable) {
            @Override
            public void handleResult(List<VideoListResp.MovieListItemData> newsListItems) {
                // A null or empty page means there is nothing more, which ends load-more instead
                // of appending.
                if (null != newsListItems && !newsListItems.isEmpty()) {
                    mView.showLoadMoreComplete();
                    mView.showByAddMoreList(newsListItems);
                } else {
                    mView.showLoadMoreEnd();
                }
            }

            @Override
            public void handleException(Throwable e, String errCode, String errMsg) {
                mView.showLoadMoreFailed();
                // Rolled back so a retry asks for the same page again; e.g. a failed request for
                // page 2 returns the counter to 1.
                mCurrentPage--;
            }
        };
        observable.subscribeWith(apiSubscriber);
    }

    @Override
    public void init() {
        // Restarts paging so a later load-more asks for page 2.
        mCurrentPage = 1;
        mView.showInitLoadingView();
        Observable observable = ContentRepository
                .getMovieList(mCurrentPage)
                .map(RxUtil.handleResponseEx());

        CommObservableSubscriber apiSubscriber = new CommObservableSubscriber<List<VideoListResp.MovieListItemData>>(mView, mCompositeDisposable) {

            @Override
            public void handleResult(List<VideoListResp.MovieListItemData> PrivacyListItemDatas) {
                mView.hideInitLoadingView();
                if (null != PrivacyListItemDatas && !PrivacyListItemDatas.isEmpty()) {
                    mView.showList(PrivacyListItemDatas);
                } else {
                    mView.showDataEmpty();
                }
            }

            @Override
            public void handleException(Throwable e, String errCode, String errMsg) {
                // The error text goes to the overlay, whose retry click calls init again.
                mView.showInitFailed(errMsg);
            }

            // Returns false here and in isToastCommError, telling the subscriber not to toast
            // first-load errors; the overlay shows the failure instead.
            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }
        };
        observable.subscribeWith(apiSubscriber);

    }

}
