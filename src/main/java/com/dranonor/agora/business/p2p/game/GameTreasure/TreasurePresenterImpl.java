/*
 * Loads the treasure-box lottery rules and sends treasure gifts for the treasure view. Each goes
 * through a server request whose subscriber is built with the base presenter's
 * mCompositeDisposable. Loading the config drives the view's init loading, failure and config
 * callbacks. Sending a gift returns the result by position or, on balance errors, shows a balance
 * popup or the first-recharge page.
 */
package com.dranonor.agora.business.p2p.game.GameTreasure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.GameTreasureLotteryBean;
import com.dranonor.agora.bean.TreasureGiftBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.dict.NetworkErrorCodeMsgType;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.common.ShowBalanceOutPop;
import com.pelvora.usermanager.constant.OriginType;

public class TreasurePresenterImpl extends YRBasePresenter<TreasureView> implements TreasurePresenter {

    /**
     * Created on the first balance-not-enough error with a non-empty message and reused
     * afterwards, so its text is the message from that first error.
     */
    private ShowBalanceOutPop balanceOutPop;

    public TreasurePresenterImpl(Context context, TreasureView view) {
        super(context, view);
    }

    /**
     * 加载宝箱配置(抽奖规则)
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadTreasureConfig() {
        // Init loading is shown before the request. handleResult hides it; the failure path calls
        // showInitFailed.
        mView.showInitLoading();
        LiveRequests.getTreasureConfig()
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GameTreasureLotteryBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String errorCode, String msg) {
                        // Any request failure shows the same decoded text, whatever the errorCode
                        // and msg.
                        mView.showInitFailed( StringHelper.decode(""));
                    }

                    // Both toast switches return false here.
                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public void handleResult(GameTreasureLotteryBean gameTreasureLotteryBean) {
                        // A config status other than 1 toasts a decoded message and closes the
                        // page instead of showing the rules.
                        if (gameTreasureLotteryBean.getConfig().getStatus() != 1) {
                            mView.toastMessage( StringHelper.decode(""));
                            mView.closeCurrPage();
                        } else {
                            mView.showLotteryConfig(gameTreasureLotteryBean);
                        }
                        // Runs after either branch, so loading is hidden even when the page is
                        // closing.
                        mView.hideInitLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base presenter.
        super.onDestroy();
    }

    /**
     * 赠送宝箱礼物
     */
    @SuppressLint("CheckResult")
    @Override
    public void sendTreasureGift(int roomId, int treasureID, String treasureEn, int nums, int position) {
        // position is not sent to the server. The subscriber captures it and hands it back with
        // the result, so the view can match the result to the item that was sent.
        LiveRequests
                .sendTreasureGift(roomId, treasureID, treasureEn, nums)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<TreasureGiftBean>(mView, mCompositeDisposable) {

                    @Override
                    public void handleException(Throwable e, String errorCode, String msg) {
                        // Every failure calls hideGiftLoading before the error code is checked.
                        mView.hideGiftLoading();
                        if (NetworkErrorCodeMsgType.NETWORK_ERROR_BALANCE_NOT_ENOUGH.getType().equals(errorCode)) {
                            // An empty message shows no popup at all.
                            if (!TextUtils.isEmpty(msg)) {
                                if (balanceOutPop == null) {
                                    balanceOutPop = new ShowBalanceOutPop(mContext, msg, OriginType.ORIGIN_BY_LiveList.getType(),0);
                                }
                                balanceOutPop.show();
                            }
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_FIRST_RECHARGE.getType().equals(errorCode)) {
                            // The first-recharge code opens the first-recharge page; other error
                            // codes get no further handling in this method.
                            AppNavigator.showFirstRecharge(mContext);
                        }
                    }

                    @Override
                    public boolean isToastCommError() {
                        // Defers to the base default, unlike loadTreasureConfig, which returns
                        // false.
                        return super.isToastCommError();
                    }

                    @Override
                    public void handleResult(TreasureGiftBean treasureGiftBean) {
                        // Success only forwards the bean with the position it was sent for.
                        mView.showGiftResult(position, treasureGiftBean);
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                });
    }
}
