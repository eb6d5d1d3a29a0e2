/*
 * Loads a room's banner list and then rotates which rank entry each banner shows. init shows
 * loading and requests LiveRequests.getRoomBanners. On a non-empty result it stores the list,
 * shows it and sends message 100. From then on the handler advances rotateIndex, picks new rank
 * items and redraws, repeating every 5 seconds. onDestroy removes pending messages, which ends
 * that loop.
 */
package com.dranonor.agora.dialog.liveuserinfo.liveroombanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;

import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.LiveRoomBannerBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.util.List;

import io.reactivex.Observable;

public class BannerPresenterImpl extends YRBasePresenter<BannerView> implements BannerPresenter {

    private List<LiveRoomBannerBean> bannerList;
    /**
     * Counter raised by one per tick; each banner reduces it modulo the length of its own rank
     * list.
     */
    private int rotateIndex = 0;
    private WeakHandler<BannerPresenterImpl> handler;

    @SuppressLint("HandlerLeak")
    public BannerPresenterImpl(Context context, BannerView baseView) {
        super(context, baseView);

        // The handler reaches the presenter through mWeakReferenceObject, and the null check ends
        // the loop once that reference is cleared.
        handler = new WeakHandler<BannerPresenterImpl>(this) {
            @Override
            public void handleMessage(Message msg) {
                BannerPresenterImpl mainPresenter = mWeakReferenceObject.get();
                if (mainPresenter == null) {
                    return;
                }
                mainPresenter.rotateIndex = mainPresenter.rotateIndex + 1;
                mainPresenter.updateRankItems();
                // Rescheduling after every update turns one message into a repeating 5000 ms tick.
                handler.sendEmptyMessageDelayed(100, 5000);
            }
        };
    }

    private void updateRankItems() {
        if (bannerList == null
                || bannerList.size() == 0) {
            return;
        }
        for (LiveRoomBannerBean recommendBean : bannerList) {
            List<LiveRoomBannerBean.Rank_listsEntity> rankListsEntities = recommendBean.getRank_lists();
            if (rankListsEntities == null
                    || rankListsEntities.isEmpty()) {
                continue;
            }
            int listSize = rankListsEntities.size();
            // Example: rotateIndex 7 with 3 rank entries selects index 1, so banners with lists of
            // different lengths cycle independently.
            int index = rotateIndex % listSize;
            recommendBean.setCurrentShowRankItem(rankListsEntities.get(index));
        }
        mView.showBannerList(bannerList);
    }

    /**
     * 初始化房间 banner 数据
     */
    @Override
    public void init(String roomId) {
        mView.showInitLoadingView();
        Observable<List<LiveRoomBannerBean>> apiObservable = LiveRequests.getRoomBanners(roomId)
                .map(RxUtil.handleResponseEx());

        apiObservable.subscribeWith(new CommObservableSubscriber<List<LiveRoomBannerBean>>(mView, mCompositeDisposable) {
            @Override
            public void handleResult(List<LiveRoomBannerBean> responseData) {
                mView.hideInitLoadingView();
                bannerList = responseData;
                // A null or empty response counts as a failure, and the rotation timer is not
                // started.
                if (bannerList == null
                        || bannerList.isEmpty()) {
                    mView.showInitFailedView(StringHelper.decode(""));
                    return;
                }
                mView.showBannerList(bannerList);
                // The first message is sent without delay, so rotateIndex moves from 0 to 1 at
                // once and later ticks follow every 5 seconds.
                handler.sendEmptyMessage(100);
            }

            @Override
            public void handleException(Throwable e, String errorType, String errorMessage) {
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
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are removed before the handler is dropped, so no queued tick redraws a
        // destroyed view.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
