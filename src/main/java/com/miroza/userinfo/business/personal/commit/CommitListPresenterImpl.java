/*
 * Loads the tag list for one id and turns the outcome into CommitListView calls. init shows the
 * loading state, requests getCommentTagList, unwraps the response with RxUtil.handleResponseEx,
 * and subscribes with a CommObservableSubscriber bound to the view. Both toast hooks return false,
 * so failures appear only through showInitFailedView with their message. On success the loading
 * view is hidden first, then the empty state is shown for a null or empty list and the grid
 * otherwise.
 */
package com.miroza.userinfo.business.personal.commit;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetCommentTagListRespBean;

import java.util.List;

public class CommitListPresenterImpl extends YRBasePresenter<CommitListView> implements CommitListPresenter {

    public CommitListPresenterImpl(Context context, CommitListView mView) {
        super(context, mView);
    }

    @Override
    public void init(String commitId) {
        mView.showInitLoadingView();
        UserInfoApi.getCommentTagList(commitId).map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<GetCommentTagListRespBean.TagBean>>(mView) {
                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    // hideInitLoadingView is not called here; the activity keeps the loading view
                    // visible and switches it to the failed state with a retry button.
                    @Override
                    public void handleException(Throwable e, String strCode, String message) {
                        CommitListPresenterImpl.this.mView.showInitFailedView(message);
                    }

                    @Override
                    public void handleResult(List<GetCommentTagListRespBean.TagBean> resultBeans) {
                        // Hidden before branching; for an empty list showDataEmpty makes the
                        // loading view visible again in its empty mode.
                        CommitListPresenterImpl.this.mView.hideInitLoadingView();
                        if (resultBeans == null) {
                            CommitListPresenterImpl.this.mView.showDataEmpty();
                            return;
                        }
                        if (resultBeans == null || resultBeans.isEmpty()) {
                            CommitListPresenterImpl.this.mView.showDataEmpty();
                            return;
                        }
                        CommitListPresenterImpl.this.mView.showList(resultBeans);
                    }
                });
    }
}
