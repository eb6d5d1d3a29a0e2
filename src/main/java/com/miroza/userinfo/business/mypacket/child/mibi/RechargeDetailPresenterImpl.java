/*
 * Fetches account records page by page from UserInfoApi and passes each result to the view. All
 * three actions share the page counter: init and refreshData reset it to 1, and getMoreData
 * advances it before requesting. Each request maps the response through RxUtil.handleResponseEx
 * and subscribes with a CommObservableSubscriber, whose handleResult or handleException then
 * updates the view. A null or empty list means "no data" on the first page and "end of list" on
 * later pages.
 */
package com.miroza.userinfo.business.mypacket.child.mibi;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.AccountData;
import com.miroza.userinfo.bean.GetAccountDataResp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class RechargeDetailPresenterImpl extends YRBasePresenter<RechargeDetailView> implements RechargeDetailPresenter {
    /**
     * Holds the one-based number of the last page requested.
     */
    private int page = 1;

    public RechargeDetailPresenterImpl(Context context, RechargeDetailView view) {
        super(context, view);
    }

    @Override
    public void getMoreData() {
        // The counter is advanced before the request so the call asks for the next page; for
        // example, after page 1 is shown, this requests page 2.
        page += 1;
        Disposable disposable = (Disposable) UserInfoApi.getAccountData(page)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetAccountDataResp>(mView) {
                    @Override
                    public void handleResult(GetAccountDataResp resp) {
                        mView.finishRefresh();
                        List<AccountData> list = resp.getLists();
                        // An empty page ends load-more. A non-empty page is appended even when it
                        // is short, so one more request is needed to reach the end.
                        if (list == null || list.isEmpty()) {
                            mView.showLoadMoreEnd();
                        } else {
                            mView.showLoadMoreComplete();
                            mView.showByAddMoreList((ArrayList<AccountData>) list);
                        }
                    }

                    @Override
                    public void handleException(Throwable t, String code, String msg) {
                        // Undoes the increment so the next load-more retries the same page; for
                        // example, a failed request for page 3 leaves the counter at 2.
                        page -= 1;
                        mView.hideLoadingView();
                        mView.showLoadMoreComplete();
                    }
                });

    }

    @Override
    public void init() {
        page = 1;
        mView.showInitLoadingView();
        Disposable disposable = (Disposable) UserInfoApi.getAccountData(page)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetAccountDataResp>(mView) {
                    @Override
                    public void handleResult(GetAccountDataResp resp) {
                        // The initial loading view is hidden before choosing between the empty
                        // state and the list.
                        mView.hideInitLoadingView();
                        List<AccountData> list = resp.getLists();
                        if (list == null || list.isEmpty()) {
                            mView.showDataEmpty();
                        } else {
                            mView.showList((ArrayList<AccountData>) list);
                        }
                    }

                    @Override
                    public void handleException(Throwable t, String code, String msg) {
                        mView.hideLoadingView();
                        mView.hideInitLoadingView();
                    }
                });

    }

    @Override
    public void refreshData() {
        // This value is kept so a failed refresh can restore the counter, because the earlier
        // pages are still on screen and the next load-more must continue after them.
        final int previousPage = page;
        page = 1;
        Disposable disposable = (Disposable) UserInfoApi.getAccountData(page)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetAccountDataResp>(mView) {
                    @Override
                    public void handleResult(GetAccountDataResp resp) {
                        // Stops the pull-to-refresh spinner whether or not the page has rows.
                        mView.finishRefresh();
                        List<AccountData> list = resp.getLists();
                        if (list == null || list.isEmpty()) {
                            mView.showDataEmpty();
                        } else {
                            mView.showList((ArrayList<AccountData>) list);
                        }
                    }

                    @Override
                    public void handleException(Throwable t, String code, String msg) {
                        page = previousPage;
                        mView.hideLoadingView();
                        mView.finishRefresh();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
