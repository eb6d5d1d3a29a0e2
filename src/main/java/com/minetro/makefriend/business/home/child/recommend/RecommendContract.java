/*
 * Defines the MVP contract for the recommend tab. The View renders banners, the user list, and its
 * loading, empty and failure states. The Presenter drives the first load, pull-to-refresh, paging
 * and the anchor lookup.
 */
package com.minetro.makefriend.business.home.child.recommend;

import com.mivatia.base.mvp.YRBaseContract;
import com.minetro.makefriend.bean.GetRecommendBannerListRespBean;
import com.minetro.makefriend.business.home.child.recommend.view.RecommendUserItem;

import java.util.ArrayList;
import java.util.List;

public interface RecommendContract {
    interface View extends YRBaseContract.BaseView{
        void showBanner(List<GetRecommendBannerListRespBean.BannerListsBean> bannerList);

        /**
         * The presenter passes page one to showList and each later page to showByAddMoreList.
         */
        void showList(ArrayList<RecommendUserItem> items);

        void showByAddMoreList(ArrayList<RecommendUserItem> items);

        void showLoadMoreFailed();

        void showLoadMoreEnd();

        void showLoadMoreComplete();

        void showInitLoadingView();

        void showInitFailedView(String msg);

        void hideInitLoadingView();

        void showDataEmpty();

        void finishRefresh();
    }

    interface Presenter extends YRBaseContract.BasePresenter{
        void init();

        void refreshData();

        void getMoreData();

        void getAnchorRecommend(String uid);
    }
}
