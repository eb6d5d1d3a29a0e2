/*
 * Loads the call list page by page from UserInfoApi.getCallListById and reports results to the
 * CallRecordView. pageIndex is the one piece of shared state: init and refreshData reset it to 1,
 * and getMoreData advances it before requesting. Each failure path restores it, so a later call
 * asks for the same page again. Each response is unwrapped by RxUtil.handleResponseEx and handled
 * in a CommObservableSubscriber, where success and failure both end the matching loading UI.
 */
package com.miroza.userinfo.business.child.callhistory.record;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetCallListsItemResp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CallRecordPresenterImpl extends YRBasePresenter<CallRecordView> implements CallRecordPresenter {
    /**
     * 1-based number of the last page requested; after a successful load more it equals the number
     * of pages in the list.
     */
    private int pageIndex = 1;//当前请求的页码

    public CallRecordPresenterImpl(Context context, CallRecordView view) {
        super(context, view);
    }

    @Override
    public void init() {
        pageIndex = 1;
        mView.showInitLoadingView();
        UserInfoApi.getCallListById(pageIndex)
                .map(RxUtil.<List<GetCallListsItemResp.CallListsItem>>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<GetCallListsItemResp.CallListsItem>>(mView) {
                    @Override
                    public void handleResult(List<GetCallListsItemResp.CallListsItem> result) {
                        mView.hideInitLoadingView();
                        // A null or empty first page shows the empty state instead of an empty
                        // list.
                        if (result != null && !result.isEmpty()) {
                            mView.showList(result);
                        } else {
                            mView.showDataEmpty();
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String message, String code) {
                        // Both the base view's hideLoadingView and hideInitLoadingView are called
                        // so no spinner stays up after a failed first load.
                        mView.hideLoadingView();
                        mView.hideInitLoadingView();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void refreshData() {
        // Saved so a failed refresh keeps paging in step with the list still on screen. With pages
        // 1 to 3 loaded, pageIndex is 3; on failure it goes back to 3, and the next load more asks
        // for page 4.
        final int previousPage = pageIndex;
        pageIndex = 1;
        UserInfoApi.getCallListById(pageIndex)
                .map(RxUtil.<List<GetCallListsItemResp.CallListsItem>>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<GetCallListsItemResp.CallListsItem>>(mView) {
                    @Override
                    public void handleResult(List<GetCallListsItemResp.CallListsItem> result) {
                        mView.finishRefresh();
                        if (result != null && !result.isEmpty()) {
                            mView.showList(result);//替换数据源
                        } else {
                            mView.showDataEmpty();
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String message, String code) {
                        pageIndex = previousPage;
                        mView.hideLoadingView();
                        mView.finishRefresh();
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Advanced before the request, so with two pages loaded this asks for page 3.
        pageIndex++;
        UserInfoApi.getCallListById(pageIndex)
                .map(RxUtil.<List<GetCallListsItemResp.CallListsItem>>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<GetCallListsItemResp.CallListsItem>>(mView) {
                    @Override
                    public void handleResult(List<GetCallListsItemResp.CallListsItem> result) {
                        mView.finishRefresh();
                        if (result != null && !result.isEmpty()) {
                            mView.showLoadMoreComplete();//完成上拉加载更多，等待再次拉取
                            mView.showByAddMoreList(result);
                        } else {
                            // A null or empty page ends paging; pageIndex keeps the advanced
                            // value, but no further page is requested until the list is replaced.
                            mView.showLoadMoreEnd();//不在拉取数据
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String message, String code) {
                        // Undoes the advance so a retry asks for the same page, and
                        // showLoadMoreComplete re-arms load more for that retry.
                        pageIndex--;
                        mView.hideLoadingView();
                        mView.showLoadMoreComplete();
                    }
                });
    }
}
