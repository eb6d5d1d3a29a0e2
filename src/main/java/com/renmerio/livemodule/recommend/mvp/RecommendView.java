/*
 * Callbacks the recommend presenter drives: loading, failure and empty states for the first load,
 * the full list for init and refresh, and load-more states for paging, where showLoadMoreComplete
 * comes just before showByAddMoreList when a page has items.
 */
package com.renmerio.livemodule.recommend.mvp;

import com.mivatia.base.mvp.YRBaseContract;
import com.renmerio.livemodule.bean.GetRecommendListRespBean;

import java.util.ArrayList;

public interface RecommendView extends YRBaseContract.BaseView {
    void showInitLoadingView();

    void hideInitLoadingView();

    void showInitFailedView(String message);
    void showDataEmpty();

    void showRecommendList(GetRecommendListRespBean bean);

    /**
     * 加载成功
     */
    void showByAddMoreList(ArrayList<GetRecommendListRespBean.LiveInfoBean> addMoreList);
    /**
     * 加载失败
     */
    void showLoadMoreFailed();
    /**
     * 没有更多了
     */
    void showLoadMoreEnd();
    /**
     * 加载完成
     */
    void showLoadMoreComplete();

    /**
     * 刷新完成
     */
    void finishRefresh();
}
