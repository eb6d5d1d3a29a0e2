/*
 * Declares the paged call-list actions a view can ask its presenter for.
 */
package com.miroza.userinfo.business.child.callhistory.usercalllist;

import com.mivatia.base.mvp.YRBaseContract;

public interface CallListsPresenter extends  YRBaseContract.BasePresenter {

    void getMoreData();

    void init();

    void refreshData();
}
