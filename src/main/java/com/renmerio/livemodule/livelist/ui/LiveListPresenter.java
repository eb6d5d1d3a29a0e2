/*
 * Contract for loading a user's live-room list: first load, next page by pull-up, and reload by
 * pull-down.
 */
package com.renmerio.livemodule.livelist.ui;

import com.mivatia.base.mvp.YRBaseContract;

public interface LiveListPresenter extends YRBaseContract.BasePresenter{
    /**
     * 进入界面的时候加载第一批数据
     */
    void init(String userId);

    /**
     * 加载出第一批数据后，上拉加载更多数据
     */
    void getMoreData(String userId);


    /**
     * 加载出第一批数据后，下拉刷新
     */
    void refreshData(String userId);
}
