/*
 * Presenter contract for the blacklist screen: first load, refresh, paging and removing one entry.
 */
package com.miroza.userinfo.mvp.blacklist;

import com.mivatia.base.mvp.YRBaseContract;

public interface BlackListPresenter extends YRBaseContract.BasePresenter {

    void init();
    void refreshData();
    void getMoreData();
    void removeItem(int position,String token);
}
