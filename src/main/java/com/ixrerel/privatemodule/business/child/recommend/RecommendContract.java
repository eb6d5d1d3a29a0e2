/*
 * Declares the recommend screen's presenter and view. The presenter offers an initial load, a
 * refresh, a next-page load and an anchor lookup. The view receives the content list, the banner
 * items, and loading, refresh, load-more, empty and failure signals.
 */
package com.ixrerel.privatemodule.business.child.recommend;

import com.mivatia.base.mvp.YRBaseContract;
import com.ixrerel.privatemodule.bean.RecommendInfoResp;

import java.util.List;

public interface RecommendContract {

    interface Presenter extends YRBaseContract.BasePresenter {
        void init();
        void refreshData();
        void getAnchorRecommend(String anchorId);
        void getMoreData();
    }

    interface View extends YRBaseContract.BaseView {
        void showInitLoadingView();
        void hideInitLoadingView();
        void showList(List<RecommendInfoResp.ResourceInfo> list);
        void showBanner(List<RecommendInfoResp.FocusInfo> banners);
        void showInitFailed(String msg);
        void showDataEmpty();
        void finishRefresh();
        void showByAddMoreList(List<RecommendInfoResp.ResourceInfo> list);
        void showLoadMoreComplete();
        void showLoadMoreEnd();
        void showLoadMoreFailed();
    }
}
