/*
 * Callbacks through which the presenter drives the screen: the full-screen loading, empty and fail
 * states for the first load, the pull-to-refresh indicator, the load-more footer states, and
 * replacing or appending list rows.
 */
package com.miroza.userinfo.business.mypacket.income.detail2;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.MiLiIncomeDetailBean;

import java.util.ArrayList;

public interface IncomeDetailView extends YRBaseContract.BaseView {

    void showInitLoadingView();

    void hideInitLoadingView();

    void showInitFailedView(String failedMessage);

    void showDataEmpty();

    void finishRefresh();

    void showLoadMoreFailed();

    void showLoadMoreEnd();

    void showLoadMoreComplete();

    void showByAddMoreList(ArrayList<MiLiIncomeDetailBean.ListBean> list);

    void showList(ArrayList<MiLiIncomeDetailBean.ListBean> list);

    void showRefreshing();
}
