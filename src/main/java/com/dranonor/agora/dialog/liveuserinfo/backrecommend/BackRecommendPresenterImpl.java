/*
 * Loads the recommendation list for a source id and drives the view through loading, list, empty
 * or failed states. init shows the loading view, requests the list, unwraps the response and
 * subscribes with a subscriber tied to mCompositeDisposable. Both results and errors come back to
 * the dialog as view calls.
 */
package com.dranonor.agora.dialog.liveuserinfo.backrecommend;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.LeaveRecommendAnchorBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;

import java.util.List;

/**
 * 关播推荐 presenter 实现
 */

public class BackRecommendPresenterImpl extends YRBasePresenter<BackRecommendView> implements BackRecommendPresenter {

    /**
     * Holds the last list received; it is only assigned and read inside handleResult.
     */
    private List<LeaveRecommendAnchorBean> recommendList;

    @SuppressLint("HandlerLeak")
    public BackRecommendPresenterImpl(Context mActivity, BackRecommendView mView) {
        super(mActivity, mView);
    }

    @Override
    public void init(String sourceId) {
        mView.showInitLoadingView();
        LiveRequests.getLeaveRecommendList(sourceId)
            .map(RxUtil.handleResponseEx())
            .subscribeWith(new CommObservableSubscriber<List<LeaveRecommendAnchorBean>>(mView, mCompositeDisposable) {

                @Override
                public void handleResult(List<LeaveRecommendAnchorBean> beans) {
                    // The loading view is hidden and the list handed to the adapter before the
                    // checks. A null result then makes the loading view visible again in its
                    // failed state, with retry.
                    BackRecommendPresenterImpl.this.mView.hideInitLoadingView();
                    recommendList = beans;
                    BackRecommendPresenterImpl.this.mView.showRecommendList(recommendList);
                    if (recommendList == null) {
                        BackRecommendPresenterImpl.this.mView.showInitFailedView(StringHelper.decode(""));
                    } else if (recommendList.isEmpty()) {
                        BackRecommendPresenterImpl.this.mView.showEmptyView();
                    }
                }

                // Both toast flags return false, so errors appear only inline through
                // showInitFailedView.
                @Override
                public boolean isToastCommError() {
                    return false;
                }

                @Override
                public boolean isToastBusinessError() {
                    return false;
                }

                @Override
                public void handleException(Throwable e, String code, String message) {
                    BackRecommendPresenterImpl.this.mView.showInitFailedView(message);
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
