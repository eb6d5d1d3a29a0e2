/*
 * Loads a user's dynamic feed page by page from DynamicApi and drives a DynamicListView through a
 * first load, pull-to-refresh and load-more. All three requests map the response through
 * RxUtil.handleResponseEx and hand it to a CommObservableSubscriber built with mView and
 * mCompositeDisposable. Each request then reacts on the view in its own way. They share the page
 * counter: init and refreshData reset it to 1, getMoreData advances it, and the failure paths roll
 * it back so the next call asks for the right page.
 */
package com.tordevik.discovermodule.discover.child.dynamic2;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.tordevik.discovermodule.api.DynamicApi;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;

import java.util.ArrayList;
import java.util.List;

public class UserDynamicPresenter extends YRBasePresenter<DynamicListView> implements DynamicListPresenter {

    /**
     * One-based number of the last page requested. init sets it to 1 before paging starts; if
     * getMoreData ran first, the long default of 0 would make it request page 1.
     */
    private long page;

    public UserDynamicPresenter(Context context, DynamicListView view) {
        super(context, view);

    }

    /**
     * 映射到请求第一页
     */
    @Override
    public void init() {
        page = 1;
        mView.showInitLoadingView();
        DynamicApi.getUserDynamicList( page)
                .map(RxUtil.<List<GetUserDynamicDataRespBean.UserDynamicData>>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<GetUserDynamicDataRespBean.UserDynamicData>>(mView, mCompositeDisposable) {
                    // Both toast flags return false here and in getMoreData, while refreshData
                    // leaves them at the base subscriber's defaults.
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public void handleResult(List<GetUserDynamicDataRespBean.UserDynamicData> data) {
                        mView.hideInitLoadingView();
                        // Null and empty both count as no data and switch the view to its empty
                        // state instead of a list.
                        if (data == null || data.isEmpty()) {
                            mView.showDataEmpty();
                        } else {
                            // The cast requires the mapped list to be an ArrayList at runtime; any
                            // other List type would throw ClassCastException here.
                            mView.showList((ArrayList<GetUserDynamicDataRespBean.UserDynamicData>) data);
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        mView.showInitFailedView(msg);
                    }
                });
    }

    @Override
    public void refreshData() {
        // Saved so a failed refresh keeps paging where the list was: with pages 1 to 3 loaded,
        // page is 3, the refresh fails, page returns to 3, and the next getMoreData requests 4.
        final long previousPage = page;
        page = 1;
        DynamicApi.getUserDynamicList(page)
                .map(RxUtil.<List<GetUserDynamicDataRespBean.UserDynamicData>>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<GetUserDynamicDataRespBean.UserDynamicData>>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(List<GetUserDynamicDataRespBean.UserDynamicData> data) {
                        // The refresh indicator is finished before the result is shown, on both
                        // the data branch and the empty branch.
                        mView.finishRefresh();
                        if (data == null || data.isEmpty()) {
                            mView.showDataEmpty();
                        } else {
                            mView.showList((ArrayList<GetUserDynamicDataRespBean.UserDynamicData>) data);
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        page = previousPage;
                        mView.finishRefresh();
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Incremented before the request so the call asks for the next page; handleException
        // undoes it on failure.
        page ++;
        DynamicApi.getUserDynamicList(page)
                .map(RxUtil.<List<GetUserDynamicDataRespBean.UserDynamicData>>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<GetUserDynamicDataRespBean.UserDynamicData>>(mView, mCompositeDisposable) {
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public void handleResult(List<GetUserDynamicDataRespBean.UserDynamicData> data) {
                        mView.finishRefresh();
                        if (data == null || data.isEmpty()) {
                            // An empty or null page marks the end of the list rather than an empty
                            // screen.
                            mView.showLoadMoreEnd();
                        } else {
                            mView.showLoadMoreComplete();
                            mView.showByAddMoreList((ArrayList<GetUserDynamicDataRespBean.UserDynamicData>) data);
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        mView.showLoadMoreFailed();
                        // Rolling back makes a retry ask for the same page: from page 2 the
                        // request for 3 fails, page returns to 2, and the next getMoreData asks
                        // for 3 again.
                        page--;
                    }
                });
    }

}
