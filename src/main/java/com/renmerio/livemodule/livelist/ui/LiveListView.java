/*
 * Screen callbacks the presenter invokes to show full-screen states, replace or append live-room
 * rows, and end refresh or load-more.
 */
package com.renmerio.livemodule.livelist.ui;

import com.mivatia.base.mvp.YRBaseContract;
import com.renmerio.livemodule.bean.GetLiveRoomInfoRespBean;

import java.util.ArrayList;

public interface LiveListView extends YRBaseContract.BaseView{

    /**
     * 显示空数据的布局
     */
    void showDataEmpty();

    /**
     * 显示上拉加载结束，没有新的数据了
     */
    void showLoadMoreEnd();

    /**
     * 加载更多失败，点击重试
     */
    void showLoadMoreFailed();

    /**
     * 隐藏fragment最初初始化的loading效果
     */
    void hideInitLoadingView();

    /**
     * 显示数据列表
     */
    void showList(ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean> beans);

    /**
     * Called after each finished request to stop the pull-to-refresh indicator.
     */
    void finishRefresh();

    /**
     * 显示fragment初始化时加载失败的view,一般新内容失败显示的上拉重试不一样
     */
    void showInitFailedView(String message);

    /**
     * 显示初始化时的loading view
     */
    void showInitLoadingView();

    /**
     * Marks the current page done so the next load-more can trigger.
     */
    void showLoadMoreComplete();

    /**
     * Appends a following page after the rows already shown.
     */
    void showByAddMoreList(ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean> list );
}
