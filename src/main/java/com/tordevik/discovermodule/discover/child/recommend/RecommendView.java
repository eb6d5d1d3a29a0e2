/*
 * Callbacks the presenter uses to drive the recommended video screen: the initial loading, empty
 * and failure states, replacing or appending list data, ending refresh and load-more, and handling
 * refresh and purchase events. The fragment implements them through its loading view, refresh
 * layout and adapter.
 */
package com.tordevik.discovermodule.discover.child.recommend;

import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.ArrayList;

public interface RecommendView extends YRBaseContract.BaseView {
    /**
     * 展示初始loading视图
     */
    public void showInitLoadingView();

    /**
     * 隐藏初始loading视图
     */
    public void hideInitLoadingView();

    /**
     * 列表初始失败，展示点击重试界面
     */
    public void showInitFailedView(String message);

    /**
     * 视频列表
     */
    public void showList(ArrayList<RecommendVideo> videoList);

    /**
     * 加载更多列表展示
     */
    public void showByAddMoreList(ArrayList<RecommendVideo> videoList);

    /**
     * 数据为空
     */
    public void showDataEmpty();

    /**
     * 加载失败
     */
    public void showLoadMoreFailed();

    /**
     * 结束加载刷新
     */
    public void finishRefresh();

    /**
     * 收到视频刷新事件时调用
     */
    public void onVideoRefresh(boolean show);

    /**
     * 显示没有更多数据
     */
    public void showLoadMoreEnd();

    /**
     * 显示加载完成
     */
    public void showLoadMoreComplete();

    /**
     * 更新视频状态
     */
    public void updateBuyState(int positon);
}
