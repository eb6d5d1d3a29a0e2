/*
 * Lists the callbacks the presenter uses to drive the recharge details screen: the initial loading
 * and empty states, replacing or appending rows, and ending the refresh and load-more spinners.
 */
package com.miroza.userinfo.business.mypacket.child.mibi;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.AccountData;

import java.util.ArrayList;

public interface RechargeDetailView extends YRBaseContract.BaseView {
    void showLoadMoreComplete();

    void showLoadMoreEnd();

    void finishRefresh();

    void showList(ArrayList<AccountData> list);

    void showInitLoadingView();

    void hideInitLoadingView();

    void showByAddMoreList(ArrayList<AccountData> list);

    void showDataEmpty();
}
