/*
 * Presents a small video list by turning each contract call into one DynamicApi request and
 * mapping the reply onto the SmallVideoListView held in mView. loadRecommendVideos and buyVideo
 * unwrap replies through RxUtil.handleResponseEx and a CommObservableSubscriber whose error toasts
 * are turned off. The other five methods subscribe a plain Observer<BaseRespBean> and read the raw
 * reply. Most success paths post DiscoverVideoRefreshEvent on the default EventBus so other
 * screens reload, then update a single row in mView. In every method the second int is the row
 * index for view updates, and the first int is the value sent to the server.
 */
package com.tordevik.discovermodule.discover.child.smallvideo;

import android.content.Context;

import com.mivatia.base.dict.NetworkErrorCodeMsgType;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.tordevik.discovermodule.DiscoverRouter;
import com.tordevik.discovermodule.api.DynamicApi;
import com.tordevik.discovermodule.bean.GetSmallPayRespBean;
import com.tordevik.discovermodule.event.DiscoverVideoBuyEvent;
import com.tordevik.discovermodule.event.DiscoverVideoRefreshEvent;
import com.pelvora.usermanager.constant.OriginType;
import com.pelvora.usermanager.event.VideoBuyEvent;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.RecommendVideo;
import com.evdedex.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * mView and mContext come from YRBasePresenter, and every callback below reaches the view through
 * them.
 */
public class SmallVideoPresenter extends YRBasePresenter<SmallVideoListView> implements  SmallVideoContract {
    public SmallVideoPresenter(Context mContext, SmallVideoListView mView) {
        super(mContext, mView);
    }

    @Override
    public void loadRecommendVideos(int page) {
        // handleResponseEx unwraps the response envelope into the bare list, so handleResult only
        // receives a successful payload.
        Observable observable = DynamicApi.getHotVideoList(page)
                .map(RxUtil.<List<RecommendVideo>>handleResponseEx());
        CommObservableSubscriber<List<RecommendVideo>> subscriber = new CommObservableSubscriber<List<RecommendVideo>>(mView){

                    // Both flags return false, so this subscriber does not ask its base class to
                    // toast failures while paging.
                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public void handleResult(List<RecommendVideo> data) {
                        // The load-more indicator is stopped before the data check, so a null or
                        // empty page still ends it. For example, an empty last page stops the
                        // spinner and appends nothing.
                        SmallVideoPresenter.this.mView.showLoadMoreComplete();
                        if(data != null && !data.isEmpty()){
                            // The cast requires the unwrapped list to be an ArrayList at runtime,
                            // or it throws ClassCastException.
                            SmallVideoPresenter.this.mView.appendVideos((ArrayList<RecommendVideo>) data);
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        // Failures also end load-more, so the list is not left in a loading state
                        // after an error.
                        SmallVideoPresenter.this.mView.showLoadMoreComplete();
                    }
                };
        observable.subscribeWith(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }


    @Override
    public void deleteVideo(int resId, int position) {
        // resId is sent as its decimal string, for example 42 becomes "42".
        DynamicApi.sendComment(String.valueOf(resId))
                .subscribe(new Observer<BaseRespBean>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    // The reply code is not checked here, so any delivered BaseRespBean refreshes
                    // the list, toasts the server message and closes the page.
                    @Override
                    public void onNext(@NotNull BaseRespBean t) {
                        //刷新列表
                        EventBus.getDefault().post(new DiscoverVideoRefreshEvent());
                        ToastUtils.showToast(mContext, t.getMessage());
                        mView.closeCurrPage();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void buyVideo(int position, int videoPosition) {
        // The first parameter, named position here, is the id sent to getSmallPayInfo, while
        // videoPosition is the row index used after payment.
        Observable observable = DynamicApi.getSmallPayInfo(position)
                .map(RxUtil.<GetSmallPayRespBean>handleResponseEx());
        CommObservableSubscriber<GetSmallPayRespBean> subscriber = new CommObservableSubscriber<GetSmallPayRespBean>(mView){

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    // This runs only when handleResponseEx accepted the reply. It posts one buy
                    // event for this module and one for the usermanager module with the same row
                    // index, then starts playback of that row.
                    @Override
                    public void handleResult(GetSmallPayRespBean data) {
                        //支付成功
                        EventBus.getDefault().post(new DiscoverVideoBuyEvent(videoPosition));
                        EventBus.getDefault().post(new VideoBuyEvent(videoPosition));
                        SmallVideoPresenter.this.mView.playVideo(videoPosition);
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        // Codes are compared by calling equals on the constant, so a null code
                        // matches neither branch. A first-recharge code opens the default route. A
                        // balance-not-enough code opens a route tagged ORIGIN_BY_DISCOVER with the
                        // id. Any other code ends here silently because toasts are off.
                        if (NetworkErrorCodeMsgType.NETWORK_ERROR_FIRST_RECHARGE.getType().equals(code)) {
                            DiscoverRouter.openRouteDefault(SmallVideoPresenter.this.mContext);
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_BALANCE_NOT_ENOUGH.getType().equals(code)) {
                            DiscoverRouter.openRouteByType(SmallVideoPresenter.this.mContext, OriginType.ORIGIN_BY_DISCOVER, position);
                        }
                    }
                };
        observable.subscribeWith(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }

    @Override
    public void hideVideo(int position, int videoPosition) {
        // The first argument is sent as a string to updateSignature, and the second is only used
        // to update the row afterwards.
        DynamicApi.updateSignature(String.valueOf(position))
                .subscribe(new Observer<BaseRespBean>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean t) {
                        // Only a reply code of 200 changes anything. Any other code leaves the
                        // list and row untouched with no message.
                        if(t.getCode() == 200){
                            mView.toastMessage(t.getMessage());
                            //刷新列表
                            EventBus.getDefault().post(new DiscoverVideoRefreshEvent());
                            //更新数据
                            mView.updateFollow(videoPosition, false);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void unhideVideo(int position, int videoPosition) {
        // This mirrors hideVideo but calls getVideoInfo and sets the row flag to true on a 200
        // reply.
        DynamicApi.getVideoInfo(String.valueOf(position))
                .subscribe(new Observer<BaseRespBean>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean t) {
                        if(t.getCode() == 200){
                            mView.toastMessage(t.getMessage());
                            //刷新列表
                            EventBus.getDefault().post(new DiscoverVideoRefreshEvent());

                            mView.updateFollow(videoPosition, true);
                        }

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void setVideoFlag(int position, int videoPosition) {
        // Unlike hideVideo, the reply code is not checked, so every delivered reply toasts,
        // refreshes and clears the row's praise flag.
        DynamicApi.followUser(position)
                .subscribe(new Observer<BaseRespBean>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean t) {
                        mView.toastMessage(t.getMessage());
                        //刷新列表
                        EventBus.getDefault().post(new DiscoverVideoRefreshEvent());

                        mView.updatePraise(videoPosition, false);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void showVideo(int position, int videoPosition) {
        // This is the counterpart of setVideoFlag: it calls reportDynamic, and any delivered reply
        // sets the row's praise flag to true.
        DynamicApi.reportDynamic(position)
                .subscribe(new Observer<BaseRespBean>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean t) {
                        mView.toastMessage(t.getMessage());
                        //刷新列表
                        EventBus.getDefault().post(new DiscoverVideoRefreshEvent());

                        mView.updatePraise(videoPosition, true);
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
