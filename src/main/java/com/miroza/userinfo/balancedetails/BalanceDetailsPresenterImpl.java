/*
 * Fetches pages of balance entries and reports the results to the view. Each request goes through
 * requestBalanceDetails, which cancels any request still running, picks the endpoint by category
 * and sends the current page. loadInitial and refresh start again from page 1 and replace the
 * list, while loadMore moves to the next page and appends it. Failures undo the page change, so a
 * later attempt asks for the same page again.
 */
package com.miroza.userinfo.balancedetails;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.BalancedetailsItem;
import com.miroza.userinfo.bean.GetBalanceDetailsResp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class BalanceDetailsPresenterImpl extends YRBasePresenter<BalanceDetailsView> implements BalanceDetailsPresenter {
    /**
     * One-based page for the next request; each public method adjusts it before calling
     * requestBalanceDetails, which reads it at call time.
     */
    private int page = 1;
    private Disposable subscription;

    public BalanceDetailsPresenterImpl(Context context, BalanceDetailsView view) {
        super(context, view);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void loadMore(int category) {
        // Incremented before the request so the next page is asked for; after page 1 is shown, the
        // request asks for page 2.
        page += 1;
        requestBalanceDetails(category, new CommObservableSubscriber<GetBalanceDetailsResp>(mView) {
            @Override
            public void handleException(Throwable t, String code, String msg) {
                // Rolled back so the next load-more retries the page that failed instead of
                // skipping it.
                page -= 1;
                mView.showLoadMoreFailed();
            }

            @Override
            public void handleResult(GetBalanceDetailsResp resp) {
                List<BalancedetailsItem> lists = resp.getLists();
                // A missing or empty page means there is no more data, so the footer switches to
                // its end state.
                if (lists == null || lists.isEmpty()) {
                    mView.showLoadMoreEnd();
                } else {
                    mView.showLoadMoreComplete();
                    mView.showByAddMoreList((ArrayList<BalancedetailsItem>) lists);

                }
            }
        });

    }

    @Override
    public void loadInitial(int category) {
        page = 1;
        mView.showInitLoadingView();
        requestBalanceDetails(category, new CommObservableSubscriber<GetBalanceDetailsResp>(mView) {

            // Both error toasts are turned off because the failure message is shown in the loading
            // view instead.
            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public void handleException(Throwable t, String code, String msg) {
                mView.showInitFailedView(msg);
            }

            @Override
            public void handleResult(GetBalanceDetailsResp resp) {
                mView.hideInitLoadingView();
                List<BalancedetailsItem> lists = resp.getLists();
                // The unit name is set before the list so the newly bound rows show it.
                mView.showGoldName(resp.getGold_name());
                if (lists == null || lists.isEmpty()) {
                    mView.showDataEmpty();
                } else {
                    mView.showList((ArrayList<BalancedetailsItem>) lists);
                }
            }
        });
    }

    @Override
    public void refresh(int category) {
        // Kept so a failed refresh can restore paging: with 3 pages loaded, a failure sets page
        // back to 3 and the next load-more asks for 4.
        final int previousPage = page;
        page = 1;
        requestBalanceDetails(category, new CommObservableSubscriber<GetBalanceDetailsResp>(mView) {
            @Override
            public void handleException(Throwable t, String code, String msg) {
                page = previousPage;
                // The header is closed on both outcomes so the spinner stops whether the request
                // succeeds or fails.
                mView.finishRefresh();
            }

            @Override
            public void handleResult(GetBalanceDetailsResp resp) {
                mView.finishRefresh();
                List<BalancedetailsItem> lists = resp.getLists();
                mView.showGoldName(resp.getGold_name());
                if (lists == null || lists.isEmpty()) {
                    mView.showDataEmpty();
                } else {
                    mView.showList((ArrayList<BalancedetailsItem>) lists);
                }
            }
        });

    }

    /**
     * Sends one request for the current page: category 0 calls getBalanceDetails and any other
     * value calls getConsumeLogById. Responses pass through RxUtil.handleResponseEx before
     * reaching the subscriber's handleResult or handleException.
     */
    private void requestBalanceDetails(int category, CommObservableSubscriber<GetBalanceDetailsResp> subscriber) {
        // Cancel a request that is still running before starting a new one
        if (subscription != null && !subscription.isDisposed()) {
             subscription.dispose();
        }
        if (category == 0) {
            UserInfoApi.getBalanceDetails(page)
                    .map(RxUtil.handleResponseEx())
                    .subscribe(subscriber);
            // The subscriber itself is stored as the handle so the next call can cancel this
            // request.
            subscription = (Disposable) subscriber;
        } else {
            UserInfoApi.getConsumeLogById(page)
                    .map(RxUtil.handleResponseEx())
                    .subscribe(subscriber);
            subscription = (Disposable) subscriber;

        }

    }
}
