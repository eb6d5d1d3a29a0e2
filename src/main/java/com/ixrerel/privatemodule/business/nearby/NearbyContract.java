/*
 * Defines the two sides of the nearby-user list screen. The presenter loads pages of users and
 * reports the outcome through the view callbacks. The view turns those callbacks into an initial
 * loading, failed or empty overlay, a pull-to-refresh indicator and a load-more footer.
 */
package com.ixrerel.privatemodule.business.nearby;

import com.mivatia.base.mvp.YRBaseContract;
import com.ixrerel.privatemodule.business.nearby.view.NearbyUserItem;

import java.util.ArrayList;

public interface NearbyContract {

    /**
     * The view shows the first load on a full overlay. Refreshes and later pages use the refresh
     * indicator and the list footer.
     */
    interface View extends YRBaseContract.BaseView {
        /**
         * 显示进入页面最初的loading view
         */
        void showInitLoadingView();

        /**
         * 隐藏进入页面最初的loading view
         */
        void hideInitLoadingView();

        /**
         * 显示进入页面最初的错误view
         */
        void showInitFailedView(String errorMessage);

        /**
         * 显示用户列表
         */
        void showList(ArrayList<NearbyUserItem> userList);

        /**
         * 追加显示更多用户
         */
        void showByAddMoreList(ArrayList<NearbyUserItem> userList);

        /**
         * 显示刷新结束
         */
        void finishRefresh();

        /**
         * 显示更多加载完毕
         */
        void showLoadMoreComplete();

        /**
         * 显示更多加载失败
         */
        void showLoadMoreFailed();

        /**
         * 显示加载更多结束，无更多数据
         */
        void showLoadMoreEnd();

        /**
         * 显示空数据
         */
        void showDataEmpty();

    }

    /**
     * Call init first, since it sets paging to page 1. getMoreData then asks for the following
     * page, and refreshData starts again from page 1.
     */
    interface Presenter extends YRBaseContract.BasePresenter {

        /**
         * 初始化
         */
        void init();

        /**
         * 加载下一页数据
         */
        void getMoreData();

        /**
         * 刷新数据
         */
        void refreshData();

    }

}
