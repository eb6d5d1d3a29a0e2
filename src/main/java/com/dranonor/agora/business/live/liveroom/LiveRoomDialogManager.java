/*
 * Central place through which the live room opens its dialogs and embedded web pages, all anchored
 * to the single activity passed in. Most show methods close any instance already held in the
 * matching field and build a new one, so one copy of each kind is tracked; the recharge,
 * gift-treasure, animation and input dialogs are instead created once and reused, with their
 * inputs reapplied on every call. Fragment dialogs go through the activity's support fragment
 * manager tagged with their class's simple name, and web pages open through AppNavigator after
 * query parameters are appended. LiveRoomActionListener calls back into this manager and reads its
 * activity field directly.
 */
package com.dranonor.agora.business.live.liveroom;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.business.live.liveroom.pk.view.pkdialog.GameListDialog;
import com.dranonor.agora.business.live.liveroom.pk.view.pkdialog.FightingListDialog;
import com.dranonor.agora.business.live.liveroom.pk.view.pkdialog.PkSettingsDialog;
import com.dranonor.agora.business.p2p.game.GameTreasure.GameTreasureBoxActivity;
import com.dranonor.agora.dialog.liveuserinfo.LiveRoomWebviewDialog;
import com.dranonor.agora.dialog.liveuserinfo.UserInfoDialog;
import com.dranonor.agora.dialog.liveuserinfo.LiveRoomParams;
import com.dranonor.agora.dialog.liveuserinfo.liveroombanner.LiveBannerListDialog;
import com.dranonor.agora.dialog.liveuserinfo.backrecommend.BackRecommendDialog;
import com.dranonor.agora.dialog.AnimationSettingDialog;
import com.dranonor.agora.dialog.InputTextDialog;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.common.gift.send.SendRequestGiftDialog;
import com.pelvora.usermanager.model.LotteryDrawConfig;

import io.reactivex.disposables.Disposable;
import beauty.sdk.core.ui.dialog.BeautyOptionsDialog;

/**
 * dialog管理类
 */
public class LiveRoomDialogManager {

    /**
     * Host for every dialog and navigation call here; also read by LiveRoomActionListener to show
     * toasts and action sheets.
     */
    YRBaseActivity activity;

    /**
     * 公告列表dialog
     */
    LiveBannerListDialog bottomDialog;

    /**
     * 输入框dialog
     */
    private InputTextDialog inputDialog;

    /**
     * 上麦邀请
     */
    UserInfoDialog inviteDialog;

    /**
     * 用户卡片提示
     */
    BackRecommendDialog userCardDialog;

    /**
     * 用户个人信息Dialog
     */
    LiveRoomParams userInfoDialog;

    /**
     * Built lazily by showRechargeDialog and reused afterwards.
     */
    BeautyOptionsDialog rechargeDialog;

    LiveRoomWebviewDialog webDialog;

    /**
     * 礼物盲盒
     */
    GameListDialog giftTreasureDialog;

    /**
     * 主播发起pk,设置pk相关
     */
    PkSettingsDialog pkStartDialog;

    /**
     * 动画设置
     */
    AnimationSettingDialog animationDialog;

    /**
     * pk结果Dialog
     */
    FightingListDialog pkResultDialog;

    public LiveRoomDialogManager(YRBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 打开外联h5
     */
    public void openLink(String url, String roomId) {
        // Closes a web dialog if one is held; the page itself opens as a separate screen through
        // AppNavigator.
        if (webDialog != null) {
            webDialog.closeCurrPage();
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // appendQueryParameter encodes the room id and adds it after any query the URL already
        // has, so a link with existing parameters keeps them.
        builder.appendQueryParameter(StringHelper.decode(""),roomId);
        Uri uri = builder.build();
        AppNavigator.openLiveRoomWebview(activity, uri.toString());
    }

    public void showRechargeDialog() {
        // Created once; later calls show the same instance again.
        if (rechargeDialog == null) {
            rechargeDialog = BeautyOptionsDialog.newInstance();
        }
        rechargeDialog.show(activity.getSupportFragmentManager(), BeautyOptionsDialog.class.getSimpleName());
    }

    public void showPkDialogWithInvite(int pk_id,String target_uid, String vl_id, boolean isLandUser) {
        if (pkStartDialog != null) {
            pkStartDialog.closeCurrPage();
        }
        // A fresh settings dialog is built each time so its isLandUser flag and listener match the
        // current invite.
        pkStartDialog = PkSettingsDialog.newInstance(isLandUser);

        //监听事件设置
        pkStartDialog.setListener(new LiveRoomActionListener(LiveRoomDialogManager.this,pk_id,target_uid,vl_id,isLandUser));

        pkStartDialog.show(activity.getSupportFragmentManager(), PkSettingsDialog.class.getSimpleName());
    }

    public void openLotteryWeb(String pk_id,String vl_id) {
        LotteryDrawConfig config = YRBaseBizAppLike.getInstance().getAppInitDataBean().getLottery_draw_config();
        // Without a configured lottery URL the call does nothing, with no message to the user.
        if (config == null || TextUtils.isEmpty(config.getH5_url())) {
            return;
        }
        Uri.Builder builder = Uri.parse(config.getH5_url()).buildUpon();
        // Both parameters are appended in call order after any query the configured URL already
        // has.
        builder.appendQueryParameter(StringHelper.decode(""),pk_id);
        builder.appendQueryParameter(StringHelper.decode(""),vl_id);
        Uri uri = builder.build();
        AppNavigator.openLiveRoomWebviewWithTitle(activity, uri.toString(),StringHelper.decode(""));
    }

    public void releaseInputDialog() {
        // Only drops the reference without dismissing; the next showInputDialog then builds a new
        // dialog.
        this.inputDialog = null;
    }

    /**
     * 礼物盲盒
     * @param roomId
     * @param type
     */
    public void showGiftTreasureDialog(String roomId, int type) {
        if (giftTreasureDialog == null) {
            giftTreasureDialog = new GameListDialog();
        }
        // The listener is replaced on every call so its callbacks use this call's roomId and type
        // even though the dialog instance is reused.
        giftTreasureDialog.setListener(new GameListDialog.OnGameSelectListener() {
            @Override
            public void onPlayGame(String url, String title) {
                AppNavigator.openLiveRoomWebviewWithTitle(activity, url, title);
            }

            @Override
            public void onClearGame() {
                // Clearing the game opens the treasure-box screen with the room id and type passed
                // as extras.
                Intent intent = new Intent(activity, GameTreasureBoxActivity.class);
                intent.putExtra(StringHelper.decode(""), roomId);
                intent.putExtra(StringHelper.decode(""),type);
                activity.startActivity(intent);
            }
        });
        giftTreasureDialog.show(activity.getSupportFragmentManager(),GameListDialog.class.getSimpleName());
    }

    public void sendLiveAction(int type) {
        // No view is passed and both handlers are empty, so the action is sent without reporting
        // success or failure to anyone.
        CommObservableSubscriber<Void> observer = new CommObservableSubscriber<Void>(null) {
            @Override
            public void handleException(Throwable e, String code, String msg) {

            }

            @Override
            public void handleResult(Void aVoid) {

            }
        };
        LiveRequests.sendLiveAction(type).map(RxUtil.handleResponseEx()).subscribe(observer);
        Disposable disposable = (Disposable) observer;
    }

    public void showSendGift(String roomId, boolean isLandUser) {
        // A dialog is obtained on each call and not stored, so nothing here closes an earlier one.
        SendRequestGiftDialog dialog = SendRequestGiftDialog.getInstance(roomId, isLandUser);
        dialog.show(activity.getSupportFragmentManager(),SendRequestGiftDialog.class.getSimpleName());
    }

    /**
     * 用户信息弹窗
     */
    public void showUserInfo(String toUid, String approxTime,boolean isLand,String clickId,boolean fromClick) {
        // Closes the previous user-info dialog first so cards for different users do not stack.
        if (userInfoDialog != null) {
            userInfoDialog.closeCurrPage();
        }
        userInfoDialog = LiveRoomParams.newInstance(toUid, approxTime, isLand,clickId,fromClick);
        userInfoDialog.show(activity.getSupportFragmentManager(),LiveRoomParams.class.getSimpleName());
    }


    public void showPkResult(int pk_id, int my_score, int peer_score) {
        // A new result dialog replaces any earlier one, so only the latest PK's scores stay open.
        if (pkResultDialog != null) {
            pkResultDialog.closeCurrPage();
        }
        pkResultDialog = FightingListDialog.newInstance(my_score, pk_id, peer_score);
        pkResultDialog.show(activity.getSupportFragmentManager(),FightingListDialog.class.getSimpleName());
    }


    public void release() {

    }

    public void showBottomDialog(String roomId, String uid) {
        if (bottomDialog != null) {
            bottomDialog.closeCurrPage();
        }
        bottomDialog = LiveBannerListDialog.newInstance(roomId, uid);
        bottomDialog.show(activity.getSupportFragmentManager(), LiveBannerListDialog.class.getSimpleName());
    }

    public void showInviteDialog(String approxTime, String target_uid, String vl_id, boolean isLand, boolean fromClick) {
        if (inviteDialog != null) {
            inviteDialog.closeCurrPage();
        }
        inviteDialog = UserInfoDialog.newInstance(approxTime, target_uid, vl_id, isLand, fromClick);
        inviteDialog.show(activity.getSupportFragmentManager(),UserInfoDialog.class.getSimpleName());
    }

    public void showUserCardDialog(BackRecommendDialog.OnCloseListener listener, String target_uid) {
        if (userCardDialog != null) {
            userCardDialog.closeCurrPage();
        }
        // The close listener is set on each new instance because the previous one was discarded
        // above.
        userCardDialog = BackRecommendDialog.getInstance(target_uid);
        userCardDialog.setCloseListener(listener);
        userCardDialog.show(activity.getSupportFragmentManager(),BackRecommendDialog.class.getSimpleName());
    }

    public void showLoading(boolean isLand) {
        // Built once with the activity and reused; its texts are refreshed for the isLand flag
        // after it is shown.
        if (animationDialog == null) {
            animationDialog = new AnimationSettingDialog(activity);
        }
        animationDialog.show();
        animationDialog.refreshTexts(isLand);
    }

    public void showInputDialog(String approxTime, String target_uid, String vl_id, InputTextDialog.SendListener listener) {
        // Reused across calls; the setters below rewrite the mention name, user, room and send
        // listener each time, so values from an earlier target are replaced.
        if (inputDialog == null) {
            inputDialog = new InputTextDialog(activity, R.style.AgoraInputTextMsgDialogStyle);
        }
        inputDialog.setAtUserName(approxTime);
        inputDialog.setUserId(target_uid);
        inputDialog.setRoomId(vl_id);
        inputDialog.setOnTextSendListener(listener);
        inputDialog.show();
    }
}
