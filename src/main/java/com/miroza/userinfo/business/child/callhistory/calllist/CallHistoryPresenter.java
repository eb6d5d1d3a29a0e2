package com.miroza.userinfo.business.child.callhistory.calllist;

import com.mivatia.base.mvp.YRBaseContract;

/**
 * Actions the call-list screen asks for: the first load, pull-to-refresh and the next page.
 */
public interface CallHistoryPresenter extends YRBaseContract.BasePresenter {
  void getMoreData();
  
  void init();
  
  void refreshData();
}
