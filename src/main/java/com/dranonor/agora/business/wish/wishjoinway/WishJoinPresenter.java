/*
 * Loads the selectable join conditions for the join-way screen and hands them to the view, with a
 * loading indicator shown around the request. The request's response is mapped through
 * RxUtil.handleResponseEx and delivered to an anonymous subscriber. On success, a non-empty list
 * goes to showSelectInfos; on failure, only the indicator is hidden.
 */
package com.dranonor.agora.business.wish.wishjoinway;

import android.content.Context;

import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.AnchorWishSelectInfo;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class WishJoinPresenter extends YRBasePresenter<WishJoinView> implements WishJoinPresenterInterface {


    public WishJoinPresenter(@NotNull Context mContext, @NotNull WishJoinView mView) {
        super(mContext, mView);
    }

    @Override
    public void loadSelectInfo() {
        mView.showLoadingView();
        // The request takes two fixed string arguments, and its response is unwrapped by
        // handleResponseEx before the subscriber sees it.
        Observable request = LiveRequests.getLotteryList(StringHelper.decode(""),StringHelper.decode("")).map(
                RxUtil.handleResponseEx()
        );
        CommObservableSubscriber<List<AnchorWishSelectInfo>> subscriber = new CommObservableSubscriber<List<AnchorWishSelectInfo>>(mView){
            @Override
            public void handleException(Throwable cause, String code, String msg) {
                // On failure the view never receives a list, so its selectInfoList stays null and
                // the confirm menu falls back to a toast.
                mView.hideLoadingView();
            }

            @Override
            public boolean isToastBusinessError() {
                return true;
            }

            @Override
            public void handleResult(List<AnchorWishSelectInfo> anchorWishSelectInfos) {
                mView.hideLoadingView();
                // A null or empty result is dropped, so showSelectInfos can always read index 0.
                if(null != anchorWishSelectInfos && anchorWishSelectInfos.size() > 0){
                    mView.showSelectInfos(anchorWishSelectInfos);
                }
            }
        };
        // Subscribing starts the request; the results arrive later through the subscriber's
        // callbacks.
        request.subscribeWith(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }
}
