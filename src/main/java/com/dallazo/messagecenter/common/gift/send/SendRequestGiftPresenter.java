/*
 * Loads the gift list for a gift screen and sends or requests a gift, reporting each outcome to
 * the bound view. init picks the send button image from the goddess flag and the filter state,
 * then calls getGiftList. The first successful load caches the response and draws the whole list;
 * later loads only refresh balance text and level. sendRequestGift routes live-room gifts and
 * non-goddess users to sendGift, and goddess users in messages to requestGift. The gift-list
 * subscription is kept so onDestroy can dispose it.
 */
package com.dallazo.messagecenter.common.gift.send;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.pelvirix.StringHelper;
import com.mivatia.base.dict.NetworkErrorCodeMsgType;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.AppStringUtil;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.resp.GiftListResp;
import com.dallazo.messagecenter.bean.resp.SendGiftResp;
import com.dallazo.messagecenter.common.ShowBalanceOutPop;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.constant.OriginType;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.quanevia.uikit.dialog.CommonAlertDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class SendRequestGiftPresenter extends YRBasePresenter<SendRequestGiftContract.View> implements SendRequestGiftContract.Presenter {
    /**
     * Stays null until the first successful load. While it is null, getGiftList shows the initial
     * loading view and handleResult draws the full list; once it is set, it only refreshes balance
     * and level.
     */
    private GiftListResp mGiftListResp;
    /**
     * Each getGiftList call overwrites this, so onDestroy disposes only the newest gift-list
     * request.
     */
    private Disposable mDisposableGetGiftList;
    /**
     * Set in init only while no list is cached, and false before that. It chooses the button image
     * in init and the request-or-send path in sendRequestGift.
     */
    private boolean mIsGoddess;

    @Override
    public void init(boolean giftFilterState) {
        // With a cached list, the view is redrawn at once from the cache and the stored goddess
        // flag is reused. A fresh load still runs, and its result takes the refresh-only branch.
        if (mGiftListResp != null) {
            // A goddess with giftFilterState false gets the qiushang selector; a goddess with
            // true, or any non-goddess, gets the send selector.
            if (mIsGoddess && !giftFilterState) {
                mView.setBtnSendImageRes(R.drawable.msgcenter_qiushang_gift_bt_selector);
            } else {
                mView.setBtnSendImageRes(R.drawable.msgcenter_send_gift_bt_selector);
            }
            mView.showGiftListInfo(mGiftListResp);
            getGiftList(giftFilterState);
        } else {
            // The goddess flag is read from UserInfoManager only here, on the first init before
            // anything is cached.
            mIsGoddess = UserInfoManager.getInstance(mContext).isGoddess2();
            if (mIsGoddess && !giftFilterState) {
                mView.setBtnSendImageRes(R.drawable.msgcenter_qiushang_gift_bt_selector);
            } else {
                mView.setBtnSendImageRes(R.drawable.msgcenter_send_gift_bt_selector);
            }
            getGiftList(giftFilterState);
        }
    }

    public SendRequestGiftPresenter(Context context, SendRequestGiftContract.View view) {
        super(context, view);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before any getGiftList call.
        if (mDisposableGetGiftList != null && !mDisposableGetGiftList.isDisposed()) {
            mDisposableGetGiftList.dispose();
        }
    }

    ShowBalanceOutPop mSShowBalanceOutPop;

    @Override
    public void getGiftList(boolean accost) {
        // The loading view appears only before the first successful load; a refresh keeps the
        // current list on screen.
        if (mGiftListResp == null) {
            mView.showInitLoadingView();
        }
        // accost true asks for list type 2 and false asks for type 1.
        mDisposableGetGiftList = (Disposable) MsgApi.getGiftInfoList(accost ? 2 : 1)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GiftListResp>(mView) {

                    @Override
                    public boolean isToastCommError() {
                        // Both toast hooks return false, so a failed load is reported only through
                        // showInitFailedView.
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public void handleException(Throwable throwable, String s, String msg) {
                        // This runs even when a cached list is already shown, so a failed refresh
                        // still switches to the failed view.
                        mView.showInitFailedView(msg);
                    }

                    @Override
                    public void handleResult(GiftListResp t) {
                        // later loads only refresh balance and level; the first load shows the whole list
                        if(mGiftListResp != null){
                            // The cache is replaced, but the gift grid itself is not redrawn.
                            mGiftListResp = t;
                            mView.showTextPrice(t.getBalance_text());
                            mView.showLevel(t.getUser_current_exp(), t.getUser_level_exp(), t.getUser_grade());
                        }else{
                            mGiftListResp = t;
                            mView.hideInitLoadingView();
                            mView.showGiftListInfo(t);
                        }
                    }
                });
    }

    @Override
    public void sendRequestGift(int num, int id, String GiverAvatar, String giftName, boolean isLiving) {
        // Live-room gifts are always sent, whatever the goddess flag says.
        if (isLiving) {
            //直播间礼物！
            sendGift(num, id, GiverAvatar, giftName, isLiving);
        } else {
            //消息礼物按钮
            if (mIsGoddess) {
                requestGift(id, GiverAvatar, giftName);
            } else {
                sendGift(num, id, GiverAvatar, giftName, isLiving);
            }
        }
    }

    public void requestGift(int g_id, String giftName, String giverAvatar) {
        // Every response's message is toasted. Only code 200 hides the loading view and closes the
        // page, and an error only hides the loading view.
        mView.showLoadingView();
        MsgApi.postRequestGift(g_id, giftName, giverAvatar).subscribe(new Observer<BaseNewRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull BaseNewRespBean bean) {
                mView.toastMessage(bean.getMessage());
                if (bean.getCode() == 200) {
                    mView.hideLoadingView();
                    mView.closeCurrPage();
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                mView.hideLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void sendGift(int g_id, int num, String giftName, String giverAvatar, boolean isLiveGift) {
        MsgApi.postSendGift(g_id, num, giftName, giverAvatar, isLiveGift)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<SendGiftResp>(mView) {
                    @Override
                    public boolean isToastCommError() {
                        return super.isToastCommError();
                    }

                    @Override
                    public void handleResult(SendGiftResp response) {
                        // On success the view gets the whole response to update its list before
                        // the toast.
                        mView.updateList(response);
                        mView.toastMessage(StringHelper.decode(""));
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        // Balance shortfall: a recharge dialog appears only when the server
                        // message is non-empty. This branch does not return, so the page then
                        // closes through the call at the end.
                        if (NetworkErrorCodeMsgType.NETWORK_ERROR_BALANCE_NOT_ENOUGH.getType().equals(code)) {
                            if (!TextUtils.isEmpty(msg)) {
                                CommonAlertDialog.AlertDialogBuilder alertViewBuilder = new CommonAlertDialog.AlertDialogBuilder(mContext);
                                alertViewBuilder.setTitle(StringHelper.decode(""));
                                alertViewBuilder.setMessage(StringHelper.decode("") + AppStringUtil.getInstance().getAppUserUnit() + StringHelper.decode(""));
                                alertViewBuilder.setGravity(Gravity.CENTER);
                                alertViewBuilder.setPositiveText(StringHelper.decode(""));
                                alertViewBuilder.setNegativeText(StringHelper.decode(""));
                                alertViewBuilder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                                    @Override
                                    public void onPosClick() {
                                        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                                        routeBuilder.putInt(
                                                StringHelper.decode(""),
                                                isLiveGift ? OriginType.ORIGIN_BY_LiveList.getType() : OriginType.ORIGIN_BY_MESSAGE.getType());
                                        routeBuilder.putInt(StringHelper.decode(""), 0);
                                        routeBuilder.navigate(mContext);
                                    }

                                    @Override
                                    public void onNegClick() {

                                    }
                                });
                                alertViewBuilder.create().show();
                            }
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_FIRST_RECHARGE.getType().equals(code)) {
                            // First-recharge and show-message codes return early, so the page
                            // stays open.
                            Router.getInstance().match(StringHelper.decode("")).navigate(mContext);
                            return;
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_REFUSED.getType().equals(code)) {
                            //被拉黑了
                            return;
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_SHOW_MSG.getType().equals(code)) {
                            mView.showToastMessage(msg);
                            return;
                        }
                        // Reached after the balance-shortfall branch and for any code not matched
                        // above, so those cases close the page.
                        mView.closeCurrPage();
                    }
                });
    }

}
