/*
 * Lists the actions the recharge details screen asks of its presenter: first load, pull-to-refresh
 * and next page.
 */
package com.miroza.userinfo.business.mypacket.child.mibi;

import com.mivatia.base.mvp.YRBaseContract;

public interface RechargeDetailPresenter extends YRBaseContract.BasePresenter {

    void getMoreData();

    void init();

    void refreshData();

}
