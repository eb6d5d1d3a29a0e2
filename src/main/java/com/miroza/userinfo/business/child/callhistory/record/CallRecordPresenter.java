/*
 * Actions the call-record fragment asks of its presenter: first load, refresh and next page.
 */
package com.miroza.userinfo.business.child.callhistory.record;

import com.mivatia.base.mvp.YRBaseContract;

public interface CallRecordPresenter extends YRBaseContract.BasePresenter {

    void init();

    void refreshData();

    void getMoreData();
}
