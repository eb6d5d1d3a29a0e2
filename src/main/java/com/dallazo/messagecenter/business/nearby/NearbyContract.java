/*
 * Defines the two sides of the nearby-users screen: the View calls the Presenter's init,
 * refreshData and getMoreData, and the Presenter answers through the View's show, hide and finish
 * methods.
 */
package com.dallazo.messagecenter.business.nearby;

import com.mivatia.base.mvp.YRBaseContract;
import com.dallazo.messagecenter.business.nearby.view.NearbyUserItem;

import java.util.ArrayList;

public interface NearbyContract {

    public interface View extends YRBaseContract.BaseView {
        void showList(ArrayList<NearbyUserItem> list);

        void showByAddMoreList(ArrayList<NearbyUserItem> list);

        void showDataEmpty();

        void showLoadMoreComplete();

        /**
         * Signals that no further pages exist, unlike showLoadMoreComplete, which leaves paging
         * open.
         */
        void showLoadMoreEnd();

        void showLoadMoreFailed();

        void finishRefresh();

        void showInitLoadingView();

        void hideInitLoadingView();

        void showInitFailedView(String msg);


    }

    public interface Presenter extends YRBaseContract.BasePresenter {

        void getMoreData();

        void init();

        void refreshData();


    }
}
