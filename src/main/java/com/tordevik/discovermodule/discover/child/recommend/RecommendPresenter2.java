/*
 * Presenter contract for the recommended video list: initial load, pull-to-refresh, loading the
 * next page and reporting the last requested page.
 */
package com.tordevik.discovermodule.discover.child.recommend;

import com.mivatia.base.mvp.YRBaseContract;

public interface RecommendPresenter2 extends YRBaseContract.BasePresenter {
    /**
     * 刷新列表
     */
    public void refreshData();

    /**
     * 获取更多视频列表
     */
    void getMoreData();

    /**
     * 初始化视频列表
     */
    public void init();

    /**
     * 获取当前Page
     */
    public int getCurrentPage();
}
