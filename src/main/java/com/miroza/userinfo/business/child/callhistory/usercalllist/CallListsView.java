/*
 * Callbacks the call-list presenter uses to update the screen: replacing or appending list rows,
 * showing an empty state, and ending the refresh, load-more and initial loading indicators.
 */
package com.miroza.userinfo.business.child.callhistory.usercalllist;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.GetCallListsItemResp;

import java.util.List;

public interface CallListsView extends YRBaseContract.BaseView {

    void finishRefresh();

    void hideInitLoadingView();

    void showByAddMoreList(List<GetCallListsItemResp.CallListsItem> list);

    void showDataEmpty();

    void showInitLoadingView();

    void showList(List<GetCallListsItemResp.CallListsItem> list);

    void showLoadMoreComplete();

    void showLoadMoreEnd();

}
