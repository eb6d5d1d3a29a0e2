/*
 * Fetches pages of the live list through LiveApi and reports each outcome to the view. One page
 * counter is shared by the three requests: init and refreshData set it to 1, and getMoreData
 * advances it before asking for the next page. When a load-more or refresh request fails, the
 * counter is rolled back so the next attempt asks for the same page again. Responses pass through
 * RxUtil.handleResponse before they reach the subscriber's result or exception handler.
 */
package com.renmerio.livemodule.newuserlist;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.renmerio.livemodule.api.LiveApi;
import com.renmerio.livemodule.bean.GetLiveRoomInfoRespBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class NewUserListPresenterImpl extends YRBasePresenter<NewUserListView> implements NewUserListPresenter {
    /**
     * Number of the last page requested; it is 0 until init sets it to 1.
     */
    private long page;

    public NewUserListPresenterImpl(Context context, NewUserListView view) {
        super(context, view);
    }

    @Override
    public void getMoreData() {
        // Example: after page 3 is shown, this asks for page 4; on failure the handler below
        // returns the counter to 3, so the next scroll requests page 4 again.
        page++;

        Disposable disposable = LiveApi.fetchNewList(page).map(RxUtil.<GetLiveRoomInfoRespBean>handleResponse()).subscribeWith(new CommSubscriber<GetLiveRoomInfoRespBean>(mView) {
            @Override
            public void handleException(Throwable e, String errorCode, String errorMsg) {
                mView.showLoadMoreFailed();
                page--;
            }

            @Override
            public void handleResult(GetLiveRoomInfoRespBean resultBean) {
                // Also ends any pull-to-refresh indicator that is still showing.
                mView.finishRefresh();

                List<GetLiveRoomInfoRespBean.LiveRoomInfoBean> data = resultBean.getData();
                if (data == null || data.isEmpty()) {
                    mView.showLoadMoreEnd();
                } else {
                    mView.showLoadMoreComplete();
                    // The cast assumes getData returns an ArrayList; any other List type would
                    // throw ClassCastException here.
                    mView.showByAddMoreList((ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean>) data);
                }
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

    @Override
    public void init() {
        page = 1;

        // On failure the overlay stays up, and showInitFailedView turns it into a retry prompt.
        mView.showInitLoadingView();

        Disposable disposable = LiveApi.fetchNewList(page).map(RxUtil.<GetLiveRoomInfoRespBean>handleResponse()).subscribeWith(new CommSubscriber<GetLiveRoomInfoRespBean>(mView) {
            @Override
            public void handleException(Throwable e, String errorCode, String errorMsg) {
                mView.showInitFailedView(errorMsg);
            }

            @Override
            public void handleResult(GetLiveRoomInfoRespBean resultBean) {
                mView.hideInitLoadingView();

                List<GetLiveRoomInfoRespBean.LiveRoomInfoBean> data = resultBean.getData();
                if (data == null || data.isEmpty()) {
                    // An empty first page shows the empty state instead of a list.
                    mView.showDataEmpty();
                } else {
                    mView.showList((ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean>) data);
                }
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

    @Override
    public void refreshData() {
        // Kept so a failed refresh can restore the counter, letting load-more continue from the
        // page already shown.
        final long previousPage = page;
        page = 1;

        Disposable disposable = LiveApi.fetchNewList(page).map(RxUtil.<GetLiveRoomInfoRespBean>handleResponse()).subscribeWith(new CommSubscriber<GetLiveRoomInfoRespBean>(mView) {
            @Override
            public void handleException(Throwable e, String errorCode, String errorMsg) {
                page = previousPage;
                mView.finishRefresh();
            }

            @Override
            public void handleResult(GetLiveRoomInfoRespBean resultBean) {
                mView.finishRefresh();

                // Hides the overlay in case this refresh follows an empty or failed first load,
                // then replaces the whole list.
                mView.hideInitLoadingView();

                List<GetLiveRoomInfoRespBean.LiveRoomInfoBean> data = resultBean.getData();
                if (data == null || data.isEmpty()) {
                    mView.showDataEmpty();
                } else {
                    mView.showList((ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean>) data);
                }
            }
        });
    }
}
