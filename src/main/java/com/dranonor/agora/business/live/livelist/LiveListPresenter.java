/*
 * Presenter for the live list that fetches a room's slide data and task list and tells the server
 * when a room is left, reporting results to the LiveSlideView. enterRoom and loadRoomTasks share
 * one cancellable handle, subscriber, so starting either one cancels whichever of the two is still
 * in flight, and only the newest result reaches the view. Responses pass through
 * RxUtil.handleResponseEx before reaching the observer's handleResult or handleException.
 */
package com.dranonor.agora.business.live.livelist;

import android.content.Context;

import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.EmptyBean;
import com.dranonor.agora.bean.LiveSlideBean;
import com.dranonor.agora.bean.LiveTaskBean;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.evdedex.tool.LogUtils;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class LiveListPresenter extends YRBasePresenter<LiveSlideView> implements LiveSlidePresenter {

    /**
     * Handle of the latest enterRoom or loadRoomTasks request; null until the first of them runs.
     */
    Disposable subscriber;

    public LiveListPresenter(Context mContext, LiveSlideView mView) {
        super(mContext, mView);
    }

    @Override
    public void leaveRoom(String roomId) {
        // Fire-and-forget: this observer is not kept in subscriber, so later enter or task calls
        // never cancel it, and failures are only logged.
        CommObservableSubscriber<EmptyBean> observer = new CommObservableSubscriber<EmptyBean>(mView){
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        LogUtils.logInfo(msg);
                    }

                    @Override
                    public void handleResult(EmptyBean emptyBean) {

                    }
                };
        LiveRequests.leaveRoom(roomId).map(RxUtil.handleResponseEx())
                .subscribe(observer);
    }

    @Override
    public void loadRoomTasks(String roomId) {
        // Cancels a pending slide or task request so a slower older response cannot overwrite the
        // newer one.
        if (subscriber != null && !subscriber.isDisposed()) {
            subscriber.dispose();
        }
        CommObservableSubscriber<List<LiveTaskBean>> observer = new CommObservableSubscriber<List<LiveTaskBean>>(mView,mCompositeDisposable){
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        LogUtils.logInfo(msg);
                    }

                    @Override
                    public void handleResult(List<LiveTaskBean> taskBeans) {
                        mView.onLiveTaskLoaded(taskBeans);
                    }
                };
        // roomId must be numeric here; a non-numeric string makes parseInt throw before any
        // request starts.
        LiveRequests.getRoomTasks(Integer.parseInt(roomId))
                .map(RxUtil.handleResponseEx())
                .subscribe(observer);
        subscriber = (Disposable) observer;
    }

    @Override
    public void enterRoom(String roomId) {
        if (subscriber != null && !subscriber.isDisposed()) {
            subscriber.dispose();
        }

        CommObservableSubscriber<LiveSlideBean> observer = new CommObservableSubscriber<LiveSlideBean>(mView,mCompositeDisposable) {

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        // Unlike task loading, a failed slide load closes the current page rather
                        // than just logging.
                        mView.closeCurrPage();
                    }

                    @Override
                    public void handleResult(LiveSlideBean slideBean) {
                        mView.onLiveSlideLoaded(slideBean);
                    }
                };
        LiveRequests.getLiveSlide(roomId).map(RxUtil.handleResponseEx())
                .subscribe(observer);
        subscriber = (Disposable) observer;
    }
}
