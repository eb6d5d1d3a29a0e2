/*
 * Presenter contract for the first load, pull-to-refresh reload and loading the next page.
 */
package com.tordevik.discovermodule.discover.child.dynamic2;

import com.mivatia.base.mvp.YRBaseContract;

public interface DynamicListPresenter extends YRBaseContract.BasePresenter {

    void getMoreData();

    void init();

    void refreshData();

}
