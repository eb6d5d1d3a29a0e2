/*
 * Actions the balance list view asks of its presenter, each keyed by category.
 */
package com.miroza.userinfo.balancedetails;

import com.mivatia.base.mvp.YRBaseContract;

public interface BalanceDetailsPresenter extends YRBaseContract.BasePresenter {
    void loadMore(int category);
    void loadInitial(int category);
    void refresh(int category);
}
