/*
 * Loads pages of recommended videos through DynamicApi and reports each result to the
 * RecommendView, keeping the page number as its only state. init and refreshData restart at page
 * 1, while getMoreData moves to the next page. The refresh and load-more failure paths put the
 * page back, so the next request asks for the same page again. It registers with the default
 * EventBus when it is built and unregisters in onDestroy, passing refresh and purchase events to
 * the view on the main thread.
 */
package com.tordevik.discovermodule.discover.child.recommend;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.tordevik.discovermodule.api.DynamicApi;
import com.tordevik.discovermodule.event.DiscoverVideoBuyEvent;
import com.tordevik.discovermodule.event.DiscoverVideoRefreshEvent;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendPresenterImpl extends YRBasePresenter<RecommendView> implements RecommendPresenter2{

    /**
     * Last page requested; it starts at 1 and getCurrentPage hands it to the item-click route.
     */
    private int page = 1;

    public RecommendPresenterImpl(Context context, RecommendView view) {
        super(context, view);
        // EventBus throws if the same subscriber is registered twice, so it registers only when
        // not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void refreshData() {
        // Saved so that a failed refresh restores it: at page 3, a failed refresh sets page back
        // to 3, so the next load-more asks for page 4.
        final int previousPage = page;
        page = 1;
        //请求参数
        Observable observable = DynamicApi.getRecommendVideoList2(page)
                .map(RxUtil.handleResponseEx());
        observable.subscribeWith(new CommObservableSubscriber<List<RecommendVideo>>(mView) {
            @Override
            public void handleResult(List<RecommendVideo> data) {
                // The refresh animation is stopped before the branch, so it ends for both empty
                // and non-empty results.
                mView.finishRefresh();
                if (data == null || data.isEmpty()) {
                    mView.showDataEmpty();
                    return;
                }
                mView.showList((ArrayList)data);
            }
            @Override
            public void handleException(Throwable e, String code, String errorMessage) {
                page = previousPage;
                mView.finishRefresh();
            }
        });
    }

    @Override
    public void getMoreData() {
        // Moved forward before the request: from page 2 this asks for 3; on failure the decrement
        // brings it back to 2, so the next scroll asks for 3 again.
        page++;
        //请求参数
        Observable observable = DynamicApi.getRecommendVideoList2(page)
                .map(RxUtil.handleResponseEx());
        observable.subscribeWith(new CommObservableSubscriber<List<RecommendVideo>>(mView) {
            @Override
            public void handleResult(List<RecommendVideo> data) {
                mView.finishRefresh();
                if (data == null || data.isEmpty()) {
                    // An empty page tells the adapter that no more data remains, and page keeps
                    // the incremented value.
                    mView.showLoadMoreEnd();
                    return;
                }
                mView.showLoadMoreComplete();
                // The footer is marked complete first, then the new items are appended.
                mView.showByAddMoreList((ArrayList)data);
            }
            @Override
            public void handleException(Throwable e, String code, String errorMessage) {
                mView.showLoadMoreFailed();
                page--;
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
    public void init() {
        // Reset without saving the old value; on failure page stays 1 and the view shows the retry
        // screen with the error message.
        page = 1;
        mView.showInitLoadingView();
        //请求参数
        Observable observable = DynamicApi.getRecommendVideoList2(page)
                .map(RxUtil.handleResponseEx());
        observable.subscribeWith(new CommObservableSubscriber<List<RecommendVideo>>(mView) {
            @Override
            public void handleResult(List<RecommendVideo> data) {
                mView.hideInitLoadingView();
                if (data == null || data.isEmpty()) {
                    mView.showDataEmpty();
                    return;
                }
                mView.showList((ArrayList)data);
            }

            @Override
            public void handleException(Throwable e, String code, String errorMessage) {
                mView.showInitFailedView(errorMessage);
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
    public int getCurrentPage() {
        return page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in the constructor so that the bus drops this presenter.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DiscoverVideoRefreshEvent event) {
        // Forwards every refresh event to the view with true; the event's contents are not read.
        mView.onVideoRefresh(true);
    }

    /**
     * 修改视频状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBugState(DiscoverVideoBuyEvent event) {
        // event.position is the list index whose pay status the view marks as paid.
        mView.updateBuyState(event.position);
    }
}
