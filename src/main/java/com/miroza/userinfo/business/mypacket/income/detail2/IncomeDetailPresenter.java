/*
 * Actions the income detail screen needs: a first load for a channel type, loading the next page,
 * and reloading from page one.
 */
package com.miroza.userinfo.business.mypacket.income.detail2;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.constant.ChannelType;

public interface IncomeDetailPresenter extends YRBaseContract.BasePresenter {

    /**
     * 加载
     */
    void loadInitialData(ChannelType type);

    void getMoreData();

    void refreshData();
}
