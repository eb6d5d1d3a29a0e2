/*
 * Presenter contract for a contribution ranking filtered by token and day, with first load,
 * refresh and paging.
 */
package com.miroza.userinfo.mvp.contribution;

import com.mivatia.base.mvp.YRBaseContract;

public interface ContributionPresenter extends YRBaseContract.BasePresenter {

    void loadRankList(String token,String day);
    void refreshRankList(String token,String day);
    void loadMoreRankList(String token,String day);
}
