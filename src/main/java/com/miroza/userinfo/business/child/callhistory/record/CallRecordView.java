/*
 * Screen operations the presenter calls on the call-record list: loading, empty and refresh
 * states, replacing the list, appending a page, and ending or re-arming load more.
 */
package com.miroza.userinfo.business.child.callhistory.record;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.GetCallListsItemResp;

import java.util.List;

public interface CallRecordView extends YRBaseContract.BaseView {
    void showDataEmpty();

    void showInitLoadingView();

    void finishRefresh();

    void hideInitLoadingView();

    void showList(List<GetCallListsItemResp.CallListsItem> items);

    void showLoadMoreEnd();

    void showLoadMoreComplete();

    void showByAddMoreList(List<GetCallListsItemResp.CallListsItem> items);

}
