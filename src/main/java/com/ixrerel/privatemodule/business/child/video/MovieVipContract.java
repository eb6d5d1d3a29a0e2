/*
 * Pairs a presenter that loads pages of movie items with a view that shows them. The view switches
 * between a loading overlay, the list and the load-more footer states.
 */
package com.ixrerel.privatemodule.business.child.video;

import com.mivatia.base.mvp.YRBaseContract;
import com.ixrerel.privatemodule.bean.VideoListResp;

import java.util.List;

public interface MovieVipContract {
    interface Presenter extends YRBaseContract.BasePresenter {

        /**
         * Reloads the first page for pull-to-refresh.
         */
        void refreshData();

        /**
         * Requests the page after the last one loaded.
         */
        void getMoreData();

        /**
         * Loads the first page behind the full-screen loading view.
         */
        void init();
    }

    interface View extends YRBaseContract.BaseView {

        /**
         * Replaces the whole list.
         */
        void showList(List<VideoListResp.MovieListItemData> newsListItems);

        /**
         * Appends a page to the existing rows.
         */
        void showByAddMoreList(List<VideoListResp.MovieListItemData> newsListItems);

        void showLoadMoreComplete();

        void showLoadMoreFailed();

        void showLoadMoreEnd();

        void finishRefresh();

        void showDataEmpty();

        void showInitLoadingView();

        void hideInitLoadingView();

        void showInitFailed(String error);
    }
}
