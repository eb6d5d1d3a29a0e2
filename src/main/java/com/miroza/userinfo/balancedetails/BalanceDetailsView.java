/*
 * Callbacks the presenter uses to drive the balance list: loading-view states, the refresh header,
 * list data with its unit name, and the load-more footer.
 */
package com.miroza.userinfo.balancedetails;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.BalancedetailsItem;

import java.util.ArrayList;

public interface BalanceDetailsView extends YRBaseContract.BaseView {
    void finishRefresh();
    void hideInitLoadingView();
    void showGoldName(String name);
    void showByAddMoreList(ArrayList<BalancedetailsItem> lists);
    void showDataEmpty();
    void showInitFailedView(String message);
    void showInitLoadingView();
    void showList(ArrayList<BalancedetailsItem> lists);
    void showLoadMoreComplete();
    void showLoadMoreEnd();
    void showLoadMoreFailed();
}
