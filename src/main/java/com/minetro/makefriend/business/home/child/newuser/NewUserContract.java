/*
 * MVP contract for the new-user list. The presenter offers first load, pull-to-refresh and paging,
 * and the view offers the callbacks those requests use to show the loading, failure, empty,
 * full-list, appended-list and load-more footer states.
 */
package com.minetro.makefriend.business.home.child.newuser;

import com.mivatia.base.mvp.YRBaseContract;
import com.minetro.makefriend.business.home.child.UserItem;

import java.util.ArrayList;

public interface NewUserContract {
    interface Presenter extends YRBaseContract.BasePresenter {

        void getMoreData();

        void init();

        void refreshData();
    }

    interface View extends YRBaseContract.BaseView {

        void finishRefresh();

        void hideInitLoadingView();

        void showByAddMoreList(ArrayList<UserItem> array);

        void showDataEmpty();

        /**
         * desc is the text shown on the failure view; NewUserPresenter passes the failed request's
         * message.
         */
        void showInitFailedView(String desc);

        void showInitLoadingView();

        void showList(ArrayList<UserItem> array);

        void showLoadMoreComplete();

        void showLoadMoreEnd();

        void showLoadMoreFailed();
    }
}
