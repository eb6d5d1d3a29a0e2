/*
 * View contract that the income detail presenter drives. It toggles the pull-to-refresh header and
 * an initial loading view that shows progress, failure or an empty state, and it fills the list
 * with detail rows.
 */
package com.miroza.userinfo.business.mypacket.income.detail;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.MiLiJSDetailBean;

import java.util.ArrayList;

public interface IncomeDetailView extends YRBaseContract.BaseView {

    void finishRefresh();

    void startRefresh();

    void showInitFailedView(String info);

    void hideInitLoadingView();

    void showInitLoadingView();

    void showDataEmpty();

    void showList(ArrayList<MiLiJSDetailBean.ListBean> shopBeanList);
}
