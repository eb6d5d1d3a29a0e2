/*
 * Drives the live-room list through three request paths that share one page counter. init and
 * refreshData both request page 1. init shows the full-screen loading, failure or empty states,
 * while refreshData keeps the current list when it fails. getMoreData requests the next page and
 * appends it, or marks the list as ended. Each response goes through RxUtil.handleResponse and a
 * CommSubscriber, whose callbacks translate results into LiveListView calls.
 */
package com.renmerio.livemodule.livelist.ui;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.renmerio.livemodule.api.LiveApi;
import com.renmerio.livemodule.bean.GetLiveRoomInfoRespBean;

import java.util.ArrayList;
import java.util.List;

public class LiveListPresenterImpl extends YRBasePresenter<LiveListView> implements LiveListPresenter {

    /**
     * Page number last requested, starting from 1. getMoreData increments it before the call and
     * decrements it on failure, so page 3 becomes 4 and falls back to 3 if the request fails.
     */
    private long page;

    public LiveListPresenterImpl(Context mContext, LiveListView mView) {
        super(mContext, mView);
    }

    /**
     * 上拉加载更多，不需要显示loading动画，根据结果显示一行：点击查看更多、没有更多数据了、加载更多失败点击重试 loading效果
     */
    @Override
    public void getMoreData(String userId) {
        page++;

        LiveApi.fetchDataList(page, userId)
                .map(RxUtil.handleResponse())
                .subscribe(new CommSubscriber<GetLiveRoomInfoRespBean>(mView) {
                    @Override
                    public void handleException(Throwable e, String errorCode, String msg) {
                        mView.showLoadMoreFailed();
                        page--;
                    }

                    @Override
                    public void handleResult(GetLiveRoomInfoRespBean result) {
                        // Stops the pull-to-refresh indicator, in case a refresh was running while
                        // this page loaded.
                        mView.finishRefresh();
                        List<GetLiveRoomInfoRespBean.LiveRoomInfoBean> beanList = result.getData();
                        // A null or empty page ends load-more without rolling back page; further
                        // pulls are not offered once loadMoreEnd has been shown.
                        if(beanList == null || beanList.isEmpty()){
                            mView.showLoadMoreEnd();
                            return;
                        }
                        mView.showLoadMoreComplete();
                        // The cast requires result.getData() to return an ArrayList instance.
                        mView.showByAddMoreList((ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean>) beanList);
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                });
    }

    /**
     * 初次进入这个界面加载，初次加载没有上拉这一部分的提示了，如果失败，就是占整屏的 1、出错了，点击重试 2、没有数据
     */
    @Override
    public void init(String userId) {
        page = 1;
        // Shows the full-screen loading before the request, so the fail or empty state replaces it
        // afterwards.
        mView.showInitLoadingView();

        LiveApi.fetchDataList(page, userId)
                .map(RxUtil.handleResponse())
                .subscribe(new CommSubscriber<GetLiveRoomInfoRespBean>(mView) {
                    @Override
                    public void handleException(Throwable e, String errorCode, String msg) {
                        // On failure the list stays untouched and the fail view shows msg with a
                        // retry that calls init again.
                        mView.showInitFailedView(msg);
                    }

                    @Override
                    public void handleResult(GetLiveRoomInfoRespBean result) {
                        mView.finishRefresh();
                        mView.hideInitLoadingView();
                        List<GetLiveRoomInfoRespBean.LiveRoomInfoBean> beanList = result.getData();
                        // The list is replaced even when null or empty, and the empty state is
                        // shown in that case.
                        mView.showList((ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean>) beanList);
                        if(beanList == null ||  beanList.isEmpty()){
                            mView.showDataEmpty();
                        }
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                });

    }

    @Override
    public void refreshData(String userId) {
        // The page is saved so that a failed refresh restores it; e.g. at page 4 a failure puts
        // page back to 4, and the next load-more asks for 5 rather than 2.
        final long previousPage = page;
        page = 1;

        LiveApi.fetchDataList(page, userId)
                .map(RxUtil.handleResponse())
                .subscribe(new CommSubscriber<GetLiveRoomInfoRespBean>(mView) {
                    @Override
                    public void handleException(Throwable e, String errorCode, String msg) {
                        page = previousPage;
                        mView.finishRefresh();
                    }

                    @Override
                    public void handleResult(GetLiveRoomInfoRespBean result) {
                        mView.finishRefresh();
                        List<GetLiveRoomInfoRespBean.LiveRoomInfoBean> beanList = result.getData();
                        mView.showList((ArrayList<GetLiveRoomInfoRespBean.LiveRoomInfoBean>) beanList);
                        if(beanList == null || beanList.isEmpty()){
                            mView.showDataEmpty();
                            return;
                        }
                        // The loading view is hidden only when rows arrived, which clears any
                        // empty or fail state left by an earlier load.
                        mView.hideInitLoadingView();
                    }
                });
    }
}
