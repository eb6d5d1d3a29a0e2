/*
 * Actions the dynamic list fragment asks of its presenter: first load, pull refresh, next page,
 * and delete by id and row position.
 */
package com.tordevik.discovermodule.discover.child.dynamic;

import com.mivatia.base.mvp.YRBaseContract;

/**
 * 发现-动态列表Presenter
 */
public interface DynamicListPresenter extends YRBaseContract.BasePresenter{
    void init();
    void refreshData();
    void getMoreData();
    void deleteDynamic(int dynamic_id, int position);
}
