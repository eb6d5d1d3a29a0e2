/*
 * Loads recommended videos for the current user page by page from
 * DynamicApi.getVideoListByCategory and drives a VideoListView through a first load,
 * pull-to-refresh and load-more. It also removes a video row on request. The three list calls
 * share the page counter: init and refreshData reset it to 1, getMoreData advances it, and
 * failures roll it back. The user id is read from UserInfoManager on every request rather than
 * stored. deleteVideo subscribes with a plain Observer outside mCompositeDisposable.
 */
package com.tordevik.discovermodule.discover.child.video;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.tordevik.discovermodule.api.DynamicApi;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.RecommendVideo;
import com.evdedex.tool.ToastUtils;

import java.util.List;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public class RecommendPresenter2 extends YRBasePresenter<VideoListView> implements VideoListPresenter {

    /**
     * One-based number of the last page requested; getMoreData before any init would start from
     * the int default of 0 and request page 1.
     */
    private int page;
    /**
     * Kept for the UserInfoManager lookups on each request and for the toast in deleteVideo.
     */
    private Context context;

    public RecommendPresenter2(Context context, VideoListView view) {
        super(context, view);
        this.context = context;
    }

    @Override
    public void init() {
        page = 1;
        mView.showInitLoadingView();
        DynamicApi.getVideoListByCategory(page,
                UserInfoManager.getInstance(context).getUserId())
                .map(RxUtil.<List<RecommendVideo>>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<RecommendVideo>>(mView, mCompositeDisposable) {
                    // The toast flags return false in init and getMoreData; refreshData keeps the
                    // base subscriber's defaults.
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public void handleResult(List<RecommendVideo> data) {
                        mView.hideInitLoadingView();
                        // Null or empty data switches the view to its empty state instead of
                        // showing a list.
                        if (data == null || data.isEmpty()) {
                            mView.showDataEmpty();
                        } else {
                            mView.hideInitLoadingView();
                            mView.showList(data);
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
        // Restored on failure: with page at 4, a failed refresh sets it back to 4, so the next
        // load-more asks for 5 instead of 2.
        final int previousPage = page;
        page = 1;
        DynamicApi.getVideoListByCategory(page,
                UserInfoManager.getInstance(context).getUserId())
                .map(RxUtil.<List<RecommendVideo>>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<RecommendVideo>>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(List<RecommendVideo> data) {
                        mView.finishRefresh();
                        if (data == null || data.isEmpty()) {
                            mView.showDataEmpty();
                        } else {
                            // Hiding the loading view matters after a failed init, because the
                            // fragment shows that failure on the loading view; a successful
                            // refresh must hide it for the list to be seen.
                            mView.hideInitLoadingView();
                            mView.showList(data);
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
        // Advanced before the request so it fetches the next page; handleException rolls it back.
        page++;
        DynamicApi.getVideoListByCategory(page,
                UserInfoManager.getInstance(context).getUserId())
                .map(RxUtil.<List<RecommendVideo>>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<RecommendVideo>>(mView, mCompositeDisposable) {
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public void handleResult(List<RecommendVideo> data) {
                        mView.finishRefresh();
                        if (data == null || data.isEmpty()) {
                            mView.showLoadMoreEnd();
                        } else {
                            mView.showLoadMoreComplete();
                            mView.showByAddMoreList(data);
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        mView.showLoadMoreFailed();
                        // Undoing the increment makes a retry re-request the same page: failing at
                        // page 3 leaves the counter at 2, so the next call asks for 3 again.
                        page--;
                    }
                });
    }

    @Override
    public void deleteVideo(int videoId, int postion) {
        // The video id is sent as a string through DynamicApi.sendComment.
        DynamicApi.sendComment(String.valueOf(videoId))
                .subscribe(new Observer<BaseRespBean>() {
                    @Override
                    public void onNext(@NotNull BaseRespBean o) {
                        // Any emitted response shows its message as a toast and then removes the
                        // row at postion, without checking the response content. onSubscribe,
                        // onError and onComplete do nothing, so when no response is emitted the
                        // screen is left unchanged.
                        ToastUtils.showToast(context,o.getMessage());
                        mView.removeItem(postion);
                    }

                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
