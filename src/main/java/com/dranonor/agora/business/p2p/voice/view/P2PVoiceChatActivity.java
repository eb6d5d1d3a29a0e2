/*
 * Runs a one-to-one call screen in one of two modes: an outgoing CALL or an incoming ACCEPT. It
 * reads its parameters from the launching Intent, or from the saved Bundle after recreation.
 * initEventAndData checks a permission, builds the wait view, the in-call view helper, the gift
 * overlay and the gift dialog helper around one shared presenter, and then initCallType checks the
 * mode's inputs and passes them to the presenter's startCall. After that the presenter drives the
 * screen through the CallInfoView callbacks, which switch or update the two views, route gift and
 * balance messages, and keep callInfo current. Lifecycle methods forward start and stop to the
 * presenter and pause, resume and release to the wait view's video.
 */
package com.dranonor.agora.business.p2p.voice.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.GiftAnimationParamBean;
import com.dranonor.agora.business.p2p.GiftAnimationOverlay;
import com.dranonor.agora.business.p2p.GiftDialogHelper;
import com.dranonor.agora.business.p2p.call.CallInfoView;
import com.dranonor.agora.business.p2p.call.CallPresenter;
import com.dranonor.agora.business.p2p.call.CallStartable;
import com.dranonor.agora.business.task.P2pTaskPopActivity;
import com.dranonor.agora.constant.CallMode;
import com.dranonor.agora.dialog.CallTipDialog;
import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.interfaces.IAllowShowMessageTipVideo;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.ActivityManage;
import com.mivatia.base.mvp.YRBaseActivity;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.dallazo.messagecenter.bean.OneGiftData;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ToastUtils;

import java.util.HashMap;

/**
 * 语音/视频通话页
 */
public class P2PVoiceChatActivity extends YRBaseActivity<CallStartable> implements CallInfoView, IAllowShowNotification,IAllowCallVideoChat, IAllowShowLiveInviteWindow, IAllowShowMessageTipVideo {
    /**
     * 类型
     */
    public static final String EXTRA_CALL_TYPE = StringHelper.decode("");
    /**
     * 账户id
     */
    public static final String EXTRA_ACCID = StringHelper.decode("");
    /**
     * id
     */
    public static final String EXTRA_USER_ID = StringHelper.decode("");
    /**
     * call_id
     */
    public static final String EXTRA_CALL_ID = StringHelper.decode("");

    /**
     * Key for the serialized AgoraCallInfoData; only startAccept puts it, and only ACCEPT mode
     * reads its contents.
     */
    public static final String EXTRA_CALL_INFO = StringHelper.decode("");

    /**
     * Key set only by startCall; the value goes unchanged into presenter.startCall.
     */
    public static final String EXTRA_NICKNAME = StringHelper.decode("");

    /**
     * 页面布局 控制管理类
     */
    private P2pVoiceCallingViewHelper callView;

    /**
     * 等侍接通时的View
     */
    private P2PVoiceWaitView waitView;

    /**
     * 礼物动画控制
     */
    private GiftAnimationOverlay giftController;

    /**
     * 通话类型
     */
    public CallMode callType;

    /**
     * 对方id
     */
    public int userId;

    /**
     * 对方accid
     */
    public String accid;

    /**
     * call_id
     */
    public int callId;

    /**
     * 对方信息
     */
    public AgoraCallInfoData callInfo;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 礼物管理器
     */
    private GiftDialogHelper signalManager;

    /**
     * 初始化View
     */
    private void initView() {
        // Both call helpers are built inside this one container; gift animations get a separate
        // layer.
        FrameLayout contentLayout = (FrameLayout) findViewById(R.id.fl_p2p_voice_chat_content);
        FrameLayout containerLayout = (FrameLayout) findViewById(R.id.fl_gift_animation);

        // Both helpers share the same presenter for their button actions. initView must run before
        // initCallType, because the ACCEPT path's showCallInfo writes into both helpers.
        waitView = new P2PVoiceWaitView(this, contentLayout, this, mPresenter);
        callView = new P2pVoiceCallingViewHelper(this, contentLayout, this, mPresenter);
        giftController = new GiftAnimationOverlay(containerLayout);
        signalManager = new GiftDialogHelper(this, mPresenter);
    }

    /**
     * Init Call type
     */
    private void initCallType(int extraType) {
        // Stays null for CALL; only ACCEPT fills it, from the call info's room id.
        String channelId = null;
        callType = CallMode.getInstance(extraType);

        switch (callType) {
            case CALL:
                // The -1 is the getIntExtra default, so this rejects an outgoing launch that lacks
                // the peer's id or accid.
                if ((-1 == userId) || (TextUtils.isEmpty(accid))) {
                    toastMessage(StringHelper.decode("") );
                    finish();
                    return;
                }
                break;
            case ACCEPT:
                if (callInfo == null) {
                    toastMessage(StringHelper.decode("") );
                    finish();
                    return;
                }
                // In ACCEPT mode the peer fields come only from callInfo, since startAccept puts
                // no id or accid extras.
                userId = callInfo.getUser_id();
                accid = callInfo.getYunxin_accid();
                channelId = callInfo.getRoom_id();
                showCallInfo(callInfo);
                break;
        }

        // Closes the screen before the presenter is asked to start if the permission is not
        // granted.
        if (!hasPermission()) {
            ToastUtils.showToast(P2PVoiceChatActivity.this, StringHelper.decode(""));
            finish();
            return;
        }

        // For a launch through startAccept, callId is the -1 default, because no call id extra is
        // set.
        mPresenter.startCall(callId, callType, userId, accid, channelId,nickname);
    }

    /**
     * CALL API
     */
    @Deprecated
    public static void startCall(Context context, String accid, int userId, String nickname, int callId) {
        // Builds an explicit Intent for an outgoing call; initCallType later needs userId other
        // than -1 and a non-empty accid.
        Intent intent = new Intent();
        intent.setClass(context, P2PVoiceChatActivity.class);
        intent.putExtra(EXTRA_CALL_TYPE, CallMode.CALL.getType());
        intent.putExtra(EXTRA_ACCID, accid);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        intent.putExtra(EXTRA_CALL_ID, callId);
        context.startActivity(intent);
    }

    /**
     * in called status, should call the method to accept the incoming
     */
    public static void startAccept(Context context, AgoraCallInfoData data) {
        // Puts only the mode and the call info; initCallType derives userId, accid and the room id
        // from that info.
        Intent intent = new Intent();
        intent.setClass(context, P2PVoiceChatActivity.class);
        intent.putExtra(EXTRA_CALL_TYPE, CallMode.ACCEPT.getType());
        intent.putExtra(EXTRA_CALL_INFO, data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_p2p_voice_chat;
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A launch with no mode extra is treated as an outgoing CALL.
        int extraType = intent.getIntExtra(EXTRA_CALL_TYPE, CallMode.CALL.getType());
        // The -1 default is what initCallType tests to spot a missing peer id.
        userId = intent.getIntExtra(EXTRA_USER_ID, -1);
        callId = intent.getIntExtra(EXTRA_CALL_ID, -1);
        accid = intent.getStringExtra(EXTRA_ACCID);
        nickname = intent.getStringExtra(EXTRA_NICKNAME);
        callInfo = (AgoraCallInfoData) intent.getSerializableExtra(EXTRA_CALL_INFO);
        // On recreation, the saved Bundle's values replace the Intent's, except callId, which
        // still comes from the Intent. getInt without a default gives 0 for an absent key.
        if(savedInstanceState != null) {
            extraType = savedInstanceState.getInt(EXTRA_CALL_TYPE, CallMode.CALL.getType());
            userId = savedInstanceState.getInt(EXTRA_USER_ID);
            accid = savedInstanceState.getString(EXTRA_ACCID);
            callInfo = (AgoraCallInfoData) savedInstanceState.getSerializable(EXTRA_CALL_INFO);
            nickname = savedInstanceState.getString(EXTRA_NICKNAME);
        }
        // Turns the screen on and keeps it on for the whole call screen.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isBanScreenShots(true);

        // Checked before any helper exists, so an early finish leaves the helpers null; this is
        // why onDestroy, onPause and onResume null-check them.
        if (!hasPermission()) {
            ToastUtils.showToast(P2PVoiceChatActivity.this, StringHelper.decode("") );
            finish();
            return;
        }

        initView();
        initCallType(extraType);

    }

    /**
     * Suppresses a message notification when the data is null or its sender accid equals the
     * peer's accid. Messages from anyone else are allowed through.
     */
    @Override
    public boolean isAllowShowMsgNotification(HashMap<String, String> data) {
        if(data == null) {
            return false;
        }
        String senderAccid = data.get( StringHelper.decode("") );
        // Relies on accid being set: CALL mode requires it to be non-empty, and ACCEPT mode copies
        // it from callInfo.
        if(accid.equals(senderAccid)) {
            return false;
        }

        return true;
    }

    /**
     * Does not call super, so the back key does nothing; leaving the call goes through the views'
     * controls and the presenter.
     */
    @Override
    public void onBackPressed() {
        //do not allow back
    }

    /**
     * Shows the wait view with the price visible and the right button wired to
     * presenter.onCallAccepted.
     */
    @Override
    public void onCallEnded(boolean showGoddessCharge) {
        waitView.showRightButton();
        callView.setGiftIconQs();
    }

    @Override
    public void onFollowStatusChanged(boolean follow) {
        // Stores 1 for following and 2 otherwise on callInfo, and mirrors the flag in the call
        // view's button state.
        int status = follow ? 1 : 2;
        callInfo.setFollow_status(status);
        callView.setFunSelected(follow);
    }

    /**
     * Checks a single runtime permission through ContextCompat; both initEventAndData and
     * initCallType use it as a gate.
     */
    public boolean hasPermission() {
        return ContextCompat.checkSelfPermission(this,
                 StringHelper.decode("")) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public AgoraCallInfoData getCallInfo() {
        return callInfo;
    }

    @Override
    public void showCallView() {
        callView.show();
    }

    @Override
    public void hideWaitView() {
        waitView.hide();
    }

    /**
     * The connected flag becomes the selected state of the call view's sound control.
     */
    @Override
    public void updateCallState(boolean connected) {
        callView.setSoundSelected(connected);
    }

    /**
     * Puts the wait view in its calling layout, with the right-hand area and the price hidden.
     */
    @Override
    public void resetViews(boolean isPeerRejected) {
        waitView.showCallingView();
        callView.setGiftIconDs();
    }

    /**
     * Releases the gift dialog helper, stops the wait view's video and finishes every open
     * P2pTaskPopActivity, so those popups do not outlive the call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (signalManager != null) {
            signalManager.release();
        }

        if (waitView != null) {
            waitView.resetView();
        }

        for (Activity activity : ActivityManage.getAllActivity()) {
            if (activity instanceof P2pTaskPopActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Keeps the wait view's background video in step with the activity's visibility.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(waitView != null) {
            waitView.pauseVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(waitView != null) {
            waitView.resumeVideo();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    /**
     * The activity serves as both the context and the CallInfoView of the presenter.
     */
    @Override
    protected CallStartable initPresenter() {
        return new CallPresenter(this, this);
    }

    @Override
    public void showRewardResult(String text) {
        callView.showMessage(text);
    }

    /**
     * The enabled flag becomes the mic control's selected state.
     */
    @Override
    public void setCallControlsEnabled(boolean enabled) {
        callView.setMicSelected(enabled);
    }

    /**
     * Opens the send-gift dialog, addressed to the peer's accid.
     */
    @Override
    public void sendCallRequest() {
        if(signalManager != null) {
            signalManager.showSendGiftDialog(accid);
        }
    }

    /**
     * Opens CallTipDialog for the peer's accid with mode 0; showGameBox uses mode 1.
     */
    @Override
    public void showGameView() {
        new CallTipDialog(this, callInfo.getYunxin_accid(), 0).show();
    }

    @Override
    public void showCallerName(String callerName) {
        callView.setCallDuration(callerName);
    }

    /**
     * Replaces the stored callInfo and rebinds both helpers. Used by initCallType in ACCEPT mode
     * and by the presenter.
     */
    @Override
    public void showCallInfo(AgoraCallInfoData callInfo) {
        this.callInfo = callInfo;
        waitView.bindCallInfo(callInfo);
        callView.bindCallInfo(callInfo);
    }

    /**
     * Forwards whatever string it is given: showNoMoney passes either a sender accid or a decoded
     * text.
     */
    public void showRechargeTip(String senderAccid) {
        callView.showRechargeTip(senderAccid);
    }

    /**
     * Checks the sender against the peer first and against the signed-in user second. A peer's
     * gift gets a suffix on its top content, while the user's own gift has its tip cleared and its
     * top content rebuilt as a prefix plus the recipient's name. Gifts from any other sender are
     * ignored.
     */
    @Override
    public void showGiftAnimation(String senderAccid, GiftAnimationParamBean param) {
        // This local shadows the field: it holds the signed-in user's accid, while this.accid
        // holds the peer's.
        String accid = UserInfoManager.getInstance(mContext).getUserInfo().getYunxinAccid();
        if (this.accid.equals(senderAccid)) {
            if (giftController != null) {
                param.setTopContent(param.getTopContent() + StringHelper.decode(""));
                giftController.addGift(param);
            }
        } else if (accid.equals(senderAccid)) {
            if (giftController != null) {
                String myText = StringHelper.decode("");
                param.setTip("");
                param.setTopContent(myText + param.getToname());
                giftController.addGift(param);
            }
        }
    }

    /**
     * Ignores null gift data and gifts not sent by the peer; only the peer's gift opens the
     * receive dialog.
     */
    @Override
    public void showOneGift(String sendUid, OneGiftData giftData) {
        if (giftData == null) {
            return;
        }
        if (this.accid.equals(sendUid)) {
            if (signalManager != null) {
                signalManager.showReceiveGiftDialog(this.accid, giftData);
            }
        }
    }

    /**
     * Maps the message type to a command, then acts on it. An unrecognized type leaves the command
     * at -1, which matches no case, so nothing happens.
     */
    @Override
    public void showNoMoney(String senderAccid, String msgType) {
        int command = -1;
        // The hash code narrows the candidates and equals confirms the match, so a colliding
        // string cannot pick the wrong command.
        switch (msgType.hashCode()) {
            case 49:
                if (msgType.equals(StringHelper.decode(""))) {
                    command = 0;
                }
                break;
            case 50:
                if (msgType.equals(StringHelper.decode(""))) {
                    command = 2;
                }
                break;
            case 51:
                if (msgType.equals(StringHelper.decode(""))) {
                    command = 3;
                }
                break;
            case 52:
                if (msgType.equals(StringHelper.decode(""))) {
                    command = 1;
                }
                break;
        }
        switch (command) {
            case 0:
                if (!UserInfoManager.getInstance(mContext).isGoddess2()) {
                    // For users whose isGoddess2 is false, posts a recharge tip 20 * 1000 = 20000
                    // ms later. The no-argument Handler binds to the calling thread's Looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String myText = StringHelper.decode("");
                            showRechargeTip(myText);
                        }
                    }, 20 * 1000L);
                }
                // falls through
            case 1:
                // Reached both by command 1 and by command 0 falling through, so command 0 also
                // shows the confirm dialog right away.
                if (signalManager != null) {
                    signalManager.showConfirmDialog(senderAccid);
                }
                break;
            case 2:
                showRechargeTip(senderAccid);
                break;
            case 3:
                AppNavigator.openRouteRoot(mContext);
                break;
        }
    }

    @Override
    public void showGameBox() {
        new CallTipDialog(this, getCallInfo().getYunxin_accid(), 1).show();
    }

    /**
     * This check and the two after it always return false while this screen is active.
     */
    @Override
    public boolean IAllowShowMessageTipVideo(HashMap<String, String> data) {
        return false;
    }

    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> data) {
        return false;
    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> data) {
        return false;
    }

}
