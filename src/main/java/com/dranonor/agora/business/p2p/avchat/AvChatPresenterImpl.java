/*
 * Asks the server whether the user may start a one-to-one call. Depending on the reply, it opens
 * the video or voice call screen, shows a list of goddess cards, or handles balance and recharge
 * errors. checkCanAvChat first checks the IM login state, then shows loading and subscribes to the
 * request. Both handleException and handleResult on the anonymous subscriber hide loading before
 * acting. The subscription is kept in disposable so that onDestroy can cancel it.
 */
package com.dranonor.agora.business.p2p.avchat;

import android.content.Context;
import android.text.TextUtils;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.CheckCanAvChatResBean;
import com.dranonor.agora.business.p2p.video.view.P2PVideoChatActivity;
import com.dranonor.agora.business.p2p.voice.view.P2PVoiceChatActivity;
import com.pelvirix.StringHelper;
import com.mivatia.base.dict.NetworkErrorCodeMsgType;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.IIMMessageManager;
import com.dallazo.messagecenter.MessageCenterAppLike;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.constant.OriginType;

import java.util.ArrayList;

import analytics.buriedpoint.core.BuriedPoint;
import analytics.buriedpoint.core.constant.EventKey;
import analytics.buriedpoint.core.constant.EventName;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class AvChatPresenterImpl extends YRBasePresenter<AvChatView> implements AvChatPresenter {
    /**
     * Holds the subscriber of the most recent checkCanAvChat call; each call overwrites it.
     */
    private Disposable disposable;

    public AvChatPresenterImpl(Context context, AvChatView view) {
        super(context, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null until the first request, and a subscription that is already disposed is
        // skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void checkCanAvChat(final int callType, final int isCalled, final int chatMode, final int scene, final String type, String sessionId) {
        IIMMessageManager iMessageManager = MessageCenterAppLike.getInstance().getIMessageManager();
        // When the IM layer reports that a login is needed, the check stops here: login is
        // triggered and the page closes, with no request and no loading view.
        if (iMessageManager.getShouldLoginStatus()) {
            iMessageManager.checkLogin();
            mView.closeCurrPage();
            return;
        }
        mView.showLoadingView();
        // callType is sent as a string, and the reply passes through RxUtil.handleResponseEx
        // before it reaches the subscriber. chatMode, scene and type are not sent; they are used
        // later in handleResult.
        Observable apiObservable = LiveRequests.checkCanAvChat(String.valueOf(callType), isCalled, sessionId).map(RxUtil.handleResponseEx());
        CommObservableSubscriber subscriber = new CommObservableSubscriber<CheckCanAvChatResBean>(mView, mCompositeDisposable) {
            @Override
            public void handleException(Throwable e, String code, String msg) {
                // Every error path hides loading first. Only the non-goddess balance case leaves
                // the page open, so the recharge dialog stays over it.
                mView.hideLoadingView();
                if (NetworkErrorCodeMsgType.NETWORK_ERROR_BALANCE_NOT_ENOUGH.getType().equals(code)) {
                    // For balance-not-enough, a user whose profile is a goddess gets the server
                    // message and the page closes. Any other user gets the recharge dialog with
                    // channel 0.
                    if (UserInfoManager.getInstance(mContext).getUserInfo().isGoddess()) {
                        mView.toastMessage(msg);
                        mView.closeCurrPage();
                    } else {
                        mView.showRechargeDialog(OriginType.ORIGIN_BY_MESSAGE, 0);
                    }
                } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_FIRST_RECHARGE.getType().equals(code)) {
                    // The first-recharge code opens the first-recharge page and then closes this
                    // one.
                    AppNavigator.showFirstRecharge(mContext);
                    mView.closeCurrPage();
                } else {
                    // Any other code toasts the server message and closes the page.
                    mView.toastMessage(msg);
                    mView.closeCurrPage();
                }
            }


            @Override
            public void handleResult(CheckCanAvChatResBean result) {
                mView.hideLoadingView();
                // answer_status 2 is checked before chat_status, so it wins even when chat_status
                // is 1. Both branches show the goddess cards with their own tips and start no
                // call.
                if ((result.getAnswer_status() == 2)) {
                    String tips = result.getAnswer_status_tips();
                    ArrayList<CheckCanAvChatResBean.GoddessInfo> listCards = result.getGoddess_list();
                    mView.showGoddessList(tips, listCards);
                    return;
                }
                // Any chat_status other than 1, for example 0 or 3, blocks the call.
                if (result.getChat_status() != 1) {
                    String tips = result.getChat_status_tips();
                    ArrayList<CheckCanAvChatResBean.GoddessInfo> listCards = result.getGoddess_list();
                    mView.showGoddessList(tips, listCards);
                    return;
                }

                String yunxin_accid = result.getYunxin_accid();
                int user_id = result.getUser_id();
                boolean isVipMe = false;
                // type is treated as a JSON string; a null or empty type leaves isVipMe false.
                if (!TextUtils.isEmpty(type)) {
                    try {
                        JSONObject jsonObject = new JSONObject(type);
                        // isVipMe becomes true only when the object holds the decoded key with an
                        // integer value of 1 or 2. A value of 3, for example, leaves it false.
                        if (jsonObject.has( StringHelper.decode(""))) {
                            int match_type = jsonObject.getInt( StringHelper.decode(""));
                            if (match_type == 1 || match_type == 2) {
                                isVipMe = true;
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged; isVipMe stays false and the call still
                        // starts.
                        e.printStackTrace();
                    }
                }
                // callType 1 starts a video call; any other value falls through to voice.
                if (1 == callType) {  //视频通话
                    // scene only chooses the analytics event, and scene 4 splits on isVipMe.
                    // Unlisted scenes log nothing, but the call still starts.
                    if (scene == 1) {
                        BuriedPoint.onEvent(EventKey.Action, EventName.xx_x_ltyspbt);
                    } else if (scene == 2) {
                        BuriedPoint.onEvent(EventKey.Action, EventName.grzy_spbt);
                    } else if (scene == 3) {
                        BuriedPoint.onEvent(EventKey.Action, EventName.xy_ymspbt);
                    } else if (scene == 4) {
                        if (isVipMe) {
                            BuriedPoint.onEvent(EventKey.Action, EventName.zdyy_ymspbt);
                        } else {
                            BuriedPoint.onEvent(EventKey.Action, EventName.zyy_ymspbt);
                        }
                    }
                    // Only the video screen receives chatMode. Both screens get the server's
                    // account id, user id, the raw type and the total call id, and the current
                    // page closes after launch.
                    P2PVideoChatActivity.startCall(mContext, yunxin_accid, user_id, chatMode, type, result.getTotal_call_id());
                    mView.closeCurrPage();
                } else { //语音通话
                    // The voice branch has no scene 3 event, so scene 3 voice calls start without
                    // logging.
                    if (scene == 1) {
                        BuriedPoint.onEvent(EventKey.Action, EventName.xx_x_ltyyybt);
                    } else if (scene == 2) {
                        BuriedPoint.onEvent(EventKey.Action, EventName.grzy_yybt);
                    } else if (scene == 4) {
                        if (isVipMe) {
                            BuriedPoint.onEvent(EventKey.Action, EventName.zdyy_ymyybt);
                        } else {
                            BuriedPoint.onEvent(EventKey.Action, EventName.zyy_ymyybt);
                        }
                    }
                    P2PVoiceChatActivity.startCall(mContext, yunxin_accid, user_id, type, result.getTotal_call_id());
                    mView.closeCurrPage();
                }
            }

            // Both toast switches return false; the messages the user sees come from
            // handleException above.
            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }
        };
        apiObservable.subscribeWith(subscriber);
        // The cast relies on the subscriber being a Disposable; storing it lets onDestroy cancel a
        // request still in flight.
        disposable = (Disposable) subscriber;
    }
}
