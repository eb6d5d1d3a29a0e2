/*
 * Fetches paged call lists from UserInfoApi and passes each outcome to the view. pageNum is shared
 * by all three loads: init and refreshData reset it to 1 and getMoreData advances it, while
 * failures put back the old value so the next request retries the same page. Each request maps the
 * response through RxUtil.handleResponseEx and subscribes with a CommObservableSubscriber that
 * reports either a result or an exception.
 */
package com.miroza.userinfo.business.child.callhistory.calllist;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetCallListsItemResp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CallHistoryPresenterImpl  extends YRBasePresenter<CallHistoryView> implements CallHistoryPresenter {
  /**
   * The page most recently requested, starting at 1.
   */
  private int pageNum = 1;
  
  public CallHistoryPresenterImpl(Context context, CallHistoryView view) {
    super(context, view);
  }
  
  public void getMoreData() {
    // Advances before the request, so after the first page the call asks for page 2.
    pageNum += 1;
    UserInfoApi.getCallLists(pageNum).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<List<GetCallListsItemResp.CallListsItem>>(mView)
    {
      @Override
      public void handleException(Throwable throwable, String code, String message) {
        // Undoes the advance, so a failed page 2 is retried as page 2 on the next scroll rather
        // than skipping to 3.
        pageNum -= 1;
        CallHistoryPresenterImpl.this.mView.hideLoadingView();
        CallHistoryPresenterImpl.this.mView.showLoadMoreComplete();
      }
      
      @Override
      public void handleResult(List<GetCallListsItemResp.CallListsItem> list) {
        CallHistoryPresenterImpl.this.mView.finishRefresh();
        // A null or empty page is read as the end of the data, so load-more stops instead of
        // asking for further pages.
        if ((list == null) || (list.isEmpty())) {
          CallHistoryPresenterImpl.this.mView.showLoadMoreEnd();
          return;
        }
        CallHistoryPresenterImpl.this.mView.showLoadMoreComplete();
        CallHistoryPresenterImpl.this.mView.showByAddMoreList(list);
      }
    });
  }
  
  public void init() {
    pageNum = 1;
    // The full-screen loading state covers the list until the first page answers, and both result
    // paths hide it again.
    mView.showInitLoadingView();
    UserInfoApi.getCallLists(pageNum).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<List<GetCallListsItemResp.CallListsItem>>(mView)
    {
      @Override
      public void handleException(Throwable throwable, String code, String message) {
        CallHistoryPresenterImpl.this.mView.hideLoadingView();
        CallHistoryPresenterImpl.this.mView.hideInitLoadingView();
      }
      
      @Override
      public void handleResult(List<GetCallListsItemResp.CallListsItem> list) {
        CallHistoryPresenterImpl.this.mView.hideInitLoadingView();
        // An empty first page shows the empty state instead of a list.
        if ((list == null) || (list.isEmpty())) {
          CallHistoryPresenterImpl.this.mView.showDataEmpty();
          return;
        }
        CallHistoryPresenterImpl.this.mView.showList(list);
      }
    });
  }
  
  public void onDestroy() {
    super.onDestroy();
    // After the base cleanup, the presenter is unregistered from the default EventBus.
    EventBus.getDefault().unregister(this);
  }
  
  public void refreshData() {
    // Kept so a failed refresh restores the page; a user on page 3 whose refresh fails goes back
    // to 3, and the next load-more asks for page 4.
    final int previousPage = pageNum;
    pageNum = 1;
    UserInfoApi.getCallLists(pageNum).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<List<GetCallListsItemResp.CallListsItem>>(mView)
    {
      @Override
      public void handleException(Throwable throwable, String code, String message) {
        pageNum = previousPage;
        CallHistoryPresenterImpl.this.mView.hideLoadingView();
        CallHistoryPresenterImpl.this.mView.finishRefresh();
      }
      
      @Override
      public void handleResult(List<GetCallListsItemResp.CallListsItem> list) {
        CallHistoryPresenterImpl.this.mView.finishRefresh();
        if ((list == null) || (list.isEmpty())) {
          CallHistoryPresenterImpl.this.mView.showDataEmpty();
          return;
        }
        // A successful refresh replaces every row with page 1.
        CallHistoryPresenterImpl.this.mView.showList(list);
      }
    });
  }
}
