/*
 * Fetches a contribution ranking page by page from UserInfoApi for a given token and day and
 * pushes each page, plus the user rank, to a ContributionView. loadRankList and refreshRankList
 * request page 1 and replace the list; loadMoreRankList requests the next page and appends it.
 * Only page is kept between calls, so all rows live in the view.
 */
package com.miroza.userinfo.mvp.contribution;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.ContributionListRespBean;

import java.util.ArrayList;

public class ContributionPresenterImpl extends YRBasePresenter<ContributionView> implements ContributionPresenter {

    /**
     * Last page requested; it is shared by all days, so after changing day call loadRankList or
     * refreshRankList to start again at page 1.
     */
    private int page;

    public ContributionPresenterImpl(Context context, ContributionView view) {
        super(context, view);
    }

    @Override
    public void refreshRankList(String token,String day) {
        // Kept so a failed refresh leaves paging where it was; e.g. with page 4, a failure
        // restores 4 and the next load-more asks for page 5.
        final int previousPage = page;
        page = 1;
        UserInfoApi.requestContributionList(page,token,day)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommSubscriber<ContributionListRespBean>(mView) {

                    @Override
                    public void handleException(Throwable t, String errorCode, String errorMessage) {
                        page = previousPage;
                        mView.finishRefresh();
                    }

                    @Override
                    public void handleResult(ContributionListRespBean result) {
                        mView.finishRefresh();
                        mView.showUserRank(result.getUser_rank());
                        // The raw ArrayList cast passes the list as ArrayList<ContributionUser>,
                        // so it must be an ArrayList at runtime and its elements are expected to
                        // implement ContributionUser.
                        mView.showList((ArrayList)result.getRank_list());
                    }
                });
    }

    @Override
    public void loadMoreRankList(String token,String day) {
        // Raised before the request, so after a first load this call asks for page 2.
        page++;
        UserInfoApi.requestContributionList(page,token,day)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommSubscriber<ContributionListRespBean>(mView) {

                    @Override
                    public void handleException(Throwable t, String errorCode, String errorMessage) {
                        mView.showLoadMoreFailed();
                        // step back so the failed page is requested again next time
                        page--;
                    }

                    @Override
                    public void handleResult(ContributionListRespBean result) {
                        mView.finishRefresh();
                        // A null or empty rank list ends load-more; page is not stepped back, so
                        // another call asks for the page after the empty one.
                        if (result.getRank_list() == null || result.getRank_list().isEmpty()) {
                            mView.showLoadMoreEnd();
                        } else {
                            mView.showLoadMoreComplete();
                            mView.showByAddMoreList((ArrayList)result.getRank_list());

                        }
                    }

                    // Returning false here and below silences the subscriber's error toasts;
                    // showLoadMoreFailed reports the failure instead.
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }
                });
    }

    @Override
    public void loadRankList(String token,String day) {
        page = 1;
        mView.showInitLoadingView();
        UserInfoApi.requestContributionList(page,token,day)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommSubscriber<ContributionListRespBean>(mView) {

                    @Override
                    public void handleException(Throwable t, String errorCode, String errorMessage) {
                        mView.showInitFailedView(errorMessage);
                    }

                    @Override
                    public void handleResult(ContributionListRespBean result) {
                        mView.hideInitLoadingView();
                        mView.showUserRank(result.getUser_rank());
                        mView.showList((ArrayList)result.getRank_list());
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }
                });
    }
}
