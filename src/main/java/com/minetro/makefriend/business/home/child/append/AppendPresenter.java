/*
 * Loads pages of recommended users for a pid and hands them to the view, tracking in
 * mCurrentPageIndex the page of the last request. Both init and refreshData request page 1: init
 * drives the full-screen loading view, while refreshData drives the pull-to-refresh header.
 * getMoreData requests the next page for the load-more footer. All three map the response through
 * RxUtil.handleResponseEx before it reaches the subscriber, and each replaces mDisposable with its
 * new subscriber.
 */
package com.minetro.makefriend.business.home.child.append;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.minetro.makefriend.api.MakeFriendApi;
import com.minetro.makefriend.bean.GetRecommendUserListRespBean;
import com.minetro.makefriend.business.home.child.recommend.view.RecommendUserItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AppendPresenter extends YRBasePresenter<AppendContract.View>
    implements AppendContract.Presenter {

    /**
     * Pages start at 1; after init and two successful load-mores this holds 3.
     */
    private long mCurrentPageIndex;
    private Disposable mDisposable;

    public AppendPresenter(Context c, AppendContract.View a) {
        super(c, a);
    }

    @Override
    public void getMoreData(String pid) {
        // The index rises before the request and falls again in handleException, so a failed
        // load-more retries the same page: at page 2, a failure leaves it at 2 and the next
        // attempt asks for page 3 again.
        mCurrentPageIndex++;
        Observable observable =  MakeFriendApi.getMoreUserList(mCurrentPageIndex, pid).map(
            RxUtil.handleResponseEx());
        CommObservableSubscriber subscriber =
            new CommObservableSubscriber<GetRecommendUserListRespBean>(mView) {

                // Both toast switches are turned off here; the user sees a failure only through
                // showLoadMoreFailed.
                @Override
                public boolean isToastCommError() {
                    return false;
                }

                @Override
                public boolean isToastBusinessError() {
                    return false;
                }

                @Override
                public void handleException(Throwable e, String errTip, String exceptionMsg) {
                    mView.showLoadMoreFailed();
                    mCurrentPageIndex--;
                }

                @Override
                public void handleResult(GetRecommendUserListRespBean pageBean) {
                    // Also ends any pull-to-refresh still showing.
                    mView.finishRefresh();
                    List<RecommendUserItem> list = pageBean.getLists();
                    // A null or empty page ends loading; otherwise the footer is reset and the
                    // rows are appended.
                    if (list == null || list.isEmpty()) {
                        mView.showLoadMoreEnd();
                    } else {
                        mView.showLoadMoreComplete();
                        mView.showByAddMoreList((ArrayList) list);
                    }
                }
            };
        observable.subscribe(subscriber);
        // The cast needs CommObservableSubscriber to implement Disposable; the field keeps only
        // the request started last.
        mDisposable = (Disposable) subscriber;
    }

    @Override
    public void init(String pid) {
        // Resetting to 1 makes the next getMoreData ask for page 2.
        mCurrentPageIndex = 1;
        mView.showInitLoadingView();
        Observable observable =  MakeFriendApi.getMoreUserList(mCurrentPageIndex, pid).map(
            RxUtil.handleResponseEx());
        CommObservableSubscriber subscriber =
            new CommObservableSubscriber<GetRecommendUserListRespBean>(mView) {
                @Override
                public boolean isToastCommError() {
                    return false;
                }

                @Override
                public boolean isToastBusinessError() {
                    return false;
                }

                @Override
                public void handleException(Throwable e, String errTip, String exceptionMsg) {
                    // The loading view switches to its failure state with the exception message
                    // and a retry action; the page index stays at 1.
                    mView.showInitFailedView(exceptionMsg);
                }

                @Override
                public void handleResult(GetRecommendUserListRespBean pageBean) {
                    mView.hideInitLoadingView();
                    List<RecommendUserItem> list = pageBean.getLists();
                    if (list == null || list.isEmpty()) {
                        mView.showDataEmpty();
                    } else {
                        mView.showList((ArrayList<RecommendUserItem>)list);
                    }
                }
            };
        observable.subscribe(subscriber);
        mDisposable = (Disposable) subscriber;
    }

    @Override
    public void refreshData(String pid) {
        // The old page is saved so that a failed refresh can restore it: with pages 1 to 3 loaded,
        // a failure sets the index back to 3, so the next load-more asks for page 4, not page 2.
        final long previousPage = mCurrentPageIndex;
        mCurrentPageIndex = 1;
        Observable observable = MakeFriendApi.getMoreUserList(mCurrentPageIndex, pid).map(
            RxUtil.handleResponseEx());
        CommObservableSubscriber subscriber =
            new CommObservableSubscriber<GetRecommendUserListRespBean>(mView) {
                // The toast switches are not overridden here, so the base subscriber's defaults
                // apply to refresh failures.
                @Override
                public void handleException(Throwable e, String errTip, String exceptionMsg) {
                    mCurrentPageIndex = previousPage;
                    mView.finishRefresh();
                }

                @Override
                public void handleResult(GetRecommendUserListRespBean pageBean) {
                    mView.finishRefresh();
                    List<RecommendUserItem> list = pageBean.getLists();
                    if (list == null || list.isEmpty()) {
                        // An empty page 1 shows the empty state in the loading view.
                        mView.showDataEmpty();
                    } else {
                        mView.showList((ArrayList<RecommendUserItem>)list);
                    }
                }
            };
        observable.subscribe(subscriber);
        mDisposable = (Disposable) subscriber;
    }
}
