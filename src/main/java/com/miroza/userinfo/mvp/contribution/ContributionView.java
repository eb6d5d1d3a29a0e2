/*
 * Callbacks a contribution presenter uses to show loading, failure and paging states, the ranking
 * rows and the user's rank. Rows arrive as ContributionUser lists; showByAddMoreList gets only the
 * latest page.
 */
package com.miroza.userinfo.mvp.contribution;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.ContributionListRespBean;

import java.util.ArrayList;

public interface ContributionView extends YRBaseContract.BaseView {

    void showInitFailedView(String msg);
    void showInitLoadingView();
    void hideInitLoadingView();
    void finishRefresh();
    void showList(ArrayList<ContributionUser> users);
    void showLoadMoreFailed();
    void showLoadMoreComplete();
    void showLoadMoreEnd();
    void showByAddMoreList(ArrayList<ContributionUser> users);
    void showUserRank(ContributionListRespBean.UserRank userRank);
}
