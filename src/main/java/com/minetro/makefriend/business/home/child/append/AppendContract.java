/*
 * Defines both sides of the append list screen. The presenter takes a pid and fetches the first,
 * refreshed or next page. The view answers by showing loading, empty, failure or list states, and
 * by moving its load-more footer between complete, end and failed.
 */
package com.minetro.makefriend.business.home.child.append;

import com.mivatia.base.mvp.YRBaseContract;
import com.minetro.makefriend.business.home.child.recommend.view.RecommendUserItem;

import java.util.ArrayList;

public interface AppendContract {

    interface View extends YRBaseContract.BaseView {

        void finishRefresh();

        void hideInitLoadingView();

        void showByAddMoreList(ArrayList<RecommendUserItem> list);

        void showDataEmpty();

        void showInitFailedView(String tip);

        void showInitLoadingView();

        void showList(ArrayList<RecommendUserItem> list);

        void showLoadMoreComplete();

        void showLoadMoreEnd();

        void showLoadMoreFailed();
    }

    interface Presenter extends YRBaseContract.BasePresenter {

        void getMoreData(String pid);

        void init(String pid);

        void refreshData(String pid);
    }
}
