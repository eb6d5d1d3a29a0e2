/*
 * Callbacks a blacklist presenter uses to show first-load, refresh, load-more and empty states and
 * to render entries.
 */
package com.miroza.userinfo.mvp.blacklist;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.BlackListResBean;

import java.util.List;

public interface BlackListView extends YRBaseContract.BaseView {

    void showInitLoadingView();
    void hideInitLoadingView();
    void showInitFailedView(String msg);
    void finishRefresh();
    void showLoadMoreComplete();
    void showLoadMoreFailed();
    void showLoadMoreEnd();
    void showDataEmpty();
    void showList(List<BlackListResBean.BlackListItemBean> items);
    /**
     * Receives only the newly loaded page, whereas showList is given the full list to show.
     */
    void showByAddMoreList(List<BlackListResBean.BlackListItemBean> items);
}
