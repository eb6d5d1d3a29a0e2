/*
 * Lists the callbacks the presenter uses to drive the call-list screen: full-screen loading, the
 * empty state, replacing or appending rows, and ending the refresh and load-more indicators.
 */
package com.miroza.userinfo.business.child.callhistory.calllist;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.GetCallListsItemResp;

import java.util.List;

public interface CallHistoryView extends YRBaseContract.BaseView {
  void finishRefresh();
  
  void hideInitLoadingView();
  
  void showByAddMoreList(List<GetCallListsItemResp.CallListsItem> list);
  
  void showDataEmpty();
  
  void showInitLoadingView();
  
  void showList(List<GetCallListsItemResp.CallListsItem> list);
  
  /**
   * Complete means more pages may follow; showLoadMoreEnd means there are no more.
   */
  void showLoadMoreComplete();
  
  void showLoadMoreEnd();
}
