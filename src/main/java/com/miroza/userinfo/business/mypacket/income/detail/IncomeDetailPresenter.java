/*
 * Presenter contract for the income detail screen: loadData runs the first load for a channel, and
 * refreshData reloads it.
 */
package com.miroza.userinfo.business.mypacket.income.detail;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.constant.ChannelType;

public interface IncomeDetailPresenter extends YRBaseContract.BasePresenter {
    void refreshData();

    void loadData(ChannelType channelType);
}
