/*
 * Drives the incoming-invite screen for a paid call: it loads invite details, rejects an invite,
 * or checks whether a call may start and then routes to the chat page. Each request comes from
 * LiveRequests, is mapped by RxUtil.handleResponseEx and is delivered to a
 * CommObservableSubscriber bound to the view and the presenter's shared mCompositeDisposable.
 * Every request shows the loading view first and hides it in both its result and its exception
 * callback. Only loadInviteInfo keeps a handle to its own subscriber, so a repeated load cancels
 * the earlier one.
 */
package com.dranonor.agora.business.goddess;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.CheckCanAvChatResBean;
import com.dranonor.agora.bean.GetToInviteInfoRespBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.dict.NetworkErrorCodeMsgType;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.constant.OriginType;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public class GoddessCallPresenter extends YRBasePresenter<GoddessInvitationView> implements GoddessInvitationPresenter {

    /**
     * Holds the subscriber of the latest loadInviteInfo request so the next call can cancel it; no
     * other method sets or reads it.
     */
    Disposable disposable;

    public GoddessCallPresenter(Context context, GoddessInvitationView mView) {
        super(context, mView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadInviteInfo(int goldNumber, String friendUserId) {
        // Cancels an earlier load that is still in flight, so its late result cannot overwrite
        // newer invite info on the view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        mView.showLoadingView();
        Observable<GetToInviteInfoRespBean> observable = LiveRequests.getToInviteInfo(goldNumber, friendUserId)
                .map(RxUtil.<GetToInviteInfoRespBean>handleResponseEx());
        CommObservableSubscriber<GetToInviteInfoRespBean> subscriber = new CommObservableSubscriber<GetToInviteInfoRespBean>(mView, mCompositeDisposable) {

            // Both toast hooks return false, so a failed load shows nothing to the user and only
            // hides the loading view.
            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public void handleResult(GetToInviteInfoRespBean data) {
                mView.hideLoadingView();
                mView.showInviteInfo(data);
            }

            @Override
            public void handleException(Throwable e, String eCode, String eDesc) {
                mView.hideLoadingView();
            }
        };
        observable.subscribeWith(subscriber);
        // The subscriber itself is kept as the handle; the cast relies on CommObservableSubscriber
        // being a Disposable and would throw ClassCastException otherwise.
        disposable = (Disposable) subscriber;
    }

    /**
     * 拒绝邀请
     */
    @Override
    @SuppressLint("CheckResult")
    public void rejectInvite(int goldNumber, String userId, String type) {
        // The page closes on success and on failure alike, so a reject never leaves the user on
        // the invite screen.
        mView.showLoadingView();
        String extend = StringHelper.decode(UserInfoManager.getInstance(mContext).getUserInfo().isGoddess() ? "" : "");
        LiveRequests.rejectInvite(goldNumber, userId, type, extend)
                .map(RxUtil.<Void>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<Void>(mView, mCompositeDisposable) {
                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public void handleResult(Void data) {
                        mView.hideLoadingView();
                        mView.closeCurrPage();
                    }

                    @Override
                    public void handleException(Throwable e, String eCode, String eDesc) {
                        mView.hideLoadingView();
                        mView.closeCurrPage();
                    }
                });
    }

    /**
     * Builds one route carrying the gold count, the fixed int 4, the IM info, the numeric user id
     * and the channel id. It navigates with the presenter's context and then closes the invite
     * page.
     */
    public void openChatPage(int countGold, int userId, String channelId, String userIdImInfo) {
        RouteBuilder build = Router.getInstance().match(StringHelper.decode(""));
        build.withInt(StringHelper.decode(""), countGold);
        build.withInt(StringHelper.decode(""), 4);
        build.withString(StringHelper.decode(""), userIdImInfo);
        build.withInt(StringHelper.decode(""), userId);
        build.withString(StringHelper.decode(""), channelId);
        build.navigate(mContext);
        mView.closeCurrPage();
    }

    @Override
    @SuppressLint("CheckResult")
    public void acceptInvite(final int countGold, final String friendUserId, final String channelId, final String userIdImInfo) {
        // This decoded string is the key used to read the numeric user id from the NIM user's
        // extension map.
        String type = StringHelper.decode("");
        NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(friendUserId);
        // With no NIM user info for friendUserId the method returns at once, before any loading
        // view or request.
        if (nimUserInfo == null)
            return;
        Map<String, Object> extensionMap = nimUserInfo.getExtensionMap();
        // The cast unboxes the map value to an int, so a missing key throws NullPointerException
        // and a non-Integer value throws ClassCastException.
        final int userId = (int) extensionMap.get(type);
        mView.showLoadingView();
        LiveRequests.checkCanAvChat(String.valueOf(countGold), userId, userIdImInfo)
                .map(RxUtil.<CheckCanAvChatResBean>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<CheckCanAvChatResBean>(mView, mCompositeDisposable) {
                    // Only business-error toasts are turned off here; common-error toasts keep the
                    // subscriber's default behaviour.
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public void handleResult(CheckCanAvChatResBean data) {
                        mView.hideLoadingView();
                        if (data == null) {
                            return;
                        }
                        // A non-empty balance tip stops the flow at the action dialog and leaves
                        // the invite page open.
                        if (!TextUtils.isEmpty(data.getBalance_tips())) {
                            mView.showActionDialog(OriginType.ORIGIN_BY_MESSAGE, 0);
                            return;
                        }
                        // Uses the user id returned by the server, not the one read from the
                        // extension map.
                        openChatPage(countGold, data.getUser_id(), channelId, userIdImInfo);
                        mView.closeCurrPage();
                    }

                    @Override
                    public void handleException(Throwable e, String eCode, String eDesc) {
                        mView.hideLoadingView();
                        // 返回余额不足错误,弹出余额不足提示框
                        if (NetworkErrorCodeMsgType.NETWORK_ERROR_BALANCE_NOT_ENOUGH.getType().equals(eCode)) {
                            // With an empty error description nothing is shown and the page stays
                            // open.
                            if (!TextUtils.isEmpty(eDesc)) {
                                mView.showActionDialog(OriginType.ORIGIN_BY_MESSAGE, 0);
                            }
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_FIRST_RECHARGE.getType().equals(eCode)) {
                            //返回首次充值错误
                            AppNavigator.openRouteRoot(mContext);
                        } else {
                            // Any error other than the balance and first-recharge codes just
                            // closes the page; the first-recharge branch opens the root route and
                            // leaves the page open.
                            mView.closeCurrPage();
                        }
                    }
                });
    }
}
