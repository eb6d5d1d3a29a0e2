/*
 * Presenter contract for the recommend list: initial load, pull-to-refresh and paging.
 */
package com.renmerio.livemodule.recommend.mvp;

import com.mivatia.base.mvp.YRBaseContract;

public interface RecommendPresenter2 extends YRBaseContract.BasePresenter{

    void init();

    void refreshData();

    void getMoreData();
}
