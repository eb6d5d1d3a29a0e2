/*
 * Declares the three loading actions the fragment triggers: first load, refresh and next page.
 */
package com.renmerio.livemodule.newuserlist;

import com.mivatia.base.mvp.YRBaseContract;

public interface NewUserListPresenter extends YRBaseContract.BasePresenter {
    void getMoreData();

    void init();

    void refreshData();
}
