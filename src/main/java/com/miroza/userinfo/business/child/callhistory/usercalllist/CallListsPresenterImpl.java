/*
 * Loads the user's call list from UserInfoApi page by page and passes the results to a
 * CallListsView. init and refreshData both request page 1 and replace the shown list, showing an
 * empty state when nothing comes back, while getMoreData requests the next page and appends it.
 * The page field is the one piece of state the three calls share: it holds the last page
 * requested, so getMoreData relies on init or refreshData having reset it first. Each response
 * goes through RxUtil's handleResponseEx mapping before CommObservableSubscriber splits it into a
 * result callback or an exception callback.
 */
package com.miroza.userinfo.business.child.callhistory.usercalllist;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetCallListsItemResp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CallListsPresenterImpl extends YRBasePresenter<CallListsView> implements CallListsPresenter {

    /**
     * Last page number requested; it starts at 1, so the first getMoreData asks for page 2.
     */
    private int page = 1;

    public CallListsPresenterImpl(Context context, CallListsView view) {
        super(context, view);
    }

    @Override
    public void getMoreData() {
        // Incremented before the request and rolled back on error, so a failed load-more is
        // retried on the next attempt.
        page++;

        UserInfoApi.getCallLists(page)
                .map(RxUtil.<List<GetCallListsItemResp.CallListsItem>>handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<GetCallListsItemResp.CallListsItem>>(mView) {

                    @Override
                    public void handleException(Throwable e, String code, String message) {
                        page--;
                        mView.hideLoadingView();
                        // Ending the load-more state on failure lets the adapter ask for more
                        // again.
                        mView.showLoadMoreComplete();
                    }

                    @Override
                    public void handleResult(List<GetCallListsItemResp.CallListsItem> list) {
                        mView.finishRefresh();
                        // A null or empty page marks the end of the list, so the adapter stops
                        // offering more, and page keeps its incremented value.
                        if(list != null && !list.isEmpty()){
                            mView.showLoadMoreComplete();
                            mView.showByAddMoreList(list);
                        }else{
                            mView.showLoadMoreEnd();
                        }
                    }
                });
    }

    @Override
    public void init() {
        // Reset so that calling init again starts paging from the first page.
        page = 1;

        mView.showInitLoadingView();

        UserInfoApi.getCallLists(page)
                .map(RxUtil.<List<GetCallListsItemResp.CallListsItem>>handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<GetCallListsItemResp.CallListsItem>>(mView) {

                    @Override
                    public void handleException(Throwable e, String code, String message) {
                        mView.hideLoadingView();
                        mView.hideInitLoadingView();
                    }

                    @Override
                    public void handleResult(List<GetCallListsItemResp.CallListsItem> list) {
                        mView.hideInitLoadingView();
                        if(list != null && !list.isEmpty()){
                            mView.showList(list);
                        }else{
                            mView.showDataEmpty();
                        }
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
        // Kept so a failed refresh restores the paging position. With pages 1 to 3 loaded, page is
        // 3: a failed refresh sets it back to 3, so the next load-more asks for 4. A successful
        // refresh leaves it at 1, so the next load-more asks for 2.
        final int previousPage = page;
        page = 1;

        UserInfoApi.getCallLists(page)
                .map(RxUtil.<List<GetCallListsItemResp.CallListsItem>>handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<GetCallListsItemResp.CallListsItem>>(mView) {

                    @Override
                    public void handleException(Throwable e, String code, String message) {
                        page = previousPage;
                        mView.hideLoadingView();
                        mView.finishRefresh();
                    }

                    @Override
                    public void handleResult(List<GetCallListsItemResp.CallListsItem> list) {
                        // Stops the pull-to-refresh header on success; error handling stops it
                        // as well.
                        mView.finishRefresh();
                        if(list != null && !list.isEmpty()){
                            // Replaces the whole list rather than appending, matching the reset of
                            // page to 1.
                            mView.showList(list);
                        }else{
                            mView.showDataEmpty();
                        }
                    }
                });
    }
}
