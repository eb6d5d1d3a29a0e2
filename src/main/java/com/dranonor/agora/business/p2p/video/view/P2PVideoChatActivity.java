/*
 * Runs a one-to-one video call screen that either places an outgoing call or accepts an incoming
 * one. Launch values come from the intent built by startCall or startAcceptCall, or from the
 * bundle that onSaveInstanceState writes when the activity is recreated. setupCallMode checks
 * these values and three runtime permissions, then passes the call to the presenter through
 * startCall. From then on the presenter drives the UI through the VideoChatCallback methods, which
 * forward to two view helpers sharing one FrameLayout, a gift animation overlay and a dialog
 * helper. Lifecycle events are forwarded to the presenter and to the helpers.
 */
package com.dranonor.agora.business.p2p.video.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.GiftAnimationParamBean;
import com.dranonor.agora.business.p2p.GiftAnimationOverlay;
import com.dranonor.agora.business.p2p.GiftDialogHelper;
import com.evdedex.agora.business.p2p.contract.CallPresenter;
import com.evdedex.agora.business.p2p.contract.VideoChatCallback;
import com.evdedex.agora.business.p2p.contract.VoiceChatCallback;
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

import java.util.HashMap;

/**
 * P2P视频通话页面
 *
 */
public class P2PVideoChatActivity extends YRBaseActivity<VoiceChatCallback>
        implements VideoChatCallback, IAllowShowNotification,
        IAllowCallVideoChat, IAllowShowLiveInviteWindow, IAllowShowMessageTipVideo {
    /**
     * Each key serves both as an intent extra and as a saved-state bundle key, so launch, save and
     * restore must all use the same constant.
     */
    public static final String EXTRA_CALL_TYPE = StringHelper.decode("");
    public static final String EXTRA_USER_ID = StringHelper.decode("");
    public static final String EXTRA_ACCID = StringHelper.decode("");
    public static final String EXTRA_CALL_INFO = StringHelper.decode("");
    public static final String EXTRA_SESSION_ID = StringHelper.decode("");
    public static final String EXTRA_CALL_MODE = StringHelper.decode("");
    public static final String EXTRA_ROOM_ID = StringHelper.decode("");
    /**
     * There are exactly three entries, and hasRequiredPermissions checks indexes 0 to 2 one by
     * one, so adding a permission means adding a check there too.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[] {
            StringHelper.decode(""),
            StringHelper.decode(""),
            StringHelper.decode(""),
    };

    /**
     * Both view helpers are attached to the same content layout, and their field names do not
     * follow their roles: setLocalView, for example, routes to remoteVideoView.
     */
    private VideoWaitHelper localVideoView;
    private CallingViewHelper remoteVideoView;
    private GiftAnimationOverlay giftAnimationController;
    private GiftDialogHelper chatSignalHandler;

    /************************ intent param ******************************/
    // config
    private int userId; // peer account
    /**
     * Compared with incoming message, gift and animation accounts to decide which events belong to
     * the current call.
     */
    public String peerAccid; // peer account
    /**
     * Defaults to 1 when the intent lacks it, and is passed unchanged to presenter.startCall.
     */
    private int callMode;
    private int sessionId;
    /**
     * An outgoing call builds this from userId and peerAccid when none was supplied, an accepted
     * call requires it, and showCallInfo replaces it whenever the presenter sends newer data.
     */
    public AgoraCallInfoData callInfo;
    private String roomId;
    // data
    private CallMode callType;

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_p2p_video_chat;
    }

    /**
     * Must run after mPresenter exists, because both view helpers and the dialog helper are handed
     * the presenter at construction.
     */
    private void initView() {
        FrameLayout videoLayout = (FrameLayout) findViewById(R.id.fl_p2p_video_chat_content);
        FrameLayout giftLayout = (FrameLayout) findViewById(R.id.fl_gift_animation);

        localVideoView = new VideoWaitHelper(this, videoLayout, this, mPresenter);
        remoteVideoView = new CallingViewHelper(this, videoLayout, this, mPresenter);
        giftAnimationController = new GiftAnimationOverlay(giftLayout);
        chatSignalHandler = new GiftDialogHelper(this, mPresenter);
    }

    /**
     * 读取启动参数（或恢复的状态）并初始化页面
     *
     * @param savedInstanceState
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Intent values are read first and then fully overwritten when saved state exists, so a
        // recreated screen resumes with the values it last held, including any callInfo replaced
        // later by showCallInfo.
        Intent intent = getIntent();
        int parse = intent.getIntExtra(EXTRA_CALL_TYPE, CallMode.CALL.getType());
        this.userId = intent.getIntExtra(EXTRA_USER_ID, -1);
        callMode = intent.getIntExtra(EXTRA_CALL_MODE, 1);
        sessionId = intent.getIntExtra(EXTRA_SESSION_ID, -1);
        roomId = intent.getStringExtra(EXTRA_ROOM_ID);
        peerAccid = intent.getStringExtra(EXTRA_ACCID);
        callInfo = (AgoraCallInfoData) intent.getSerializableExtra(EXTRA_CALL_INFO);
        if (savedInstanceState != null) {
            parse = savedInstanceState.getInt(EXTRA_CALL_TYPE, CallMode.CALL.getType());
            // Restored ints default to 0 rather than -1, but onSaveInstanceState always writes
            // every key, so these defaults only matter for a bundle written elsewhere.
            this.userId = savedInstanceState.getInt(EXTRA_USER_ID);
            callMode = savedInstanceState.getInt(EXTRA_CALL_MODE);
            sessionId = savedInstanceState.getInt(EXTRA_SESSION_ID);
            peerAccid = savedInstanceState.getString(EXTRA_ACCID);
            callInfo = (AgoraCallInfoData) savedInstanceState.getSerializable(EXTRA_CALL_INFO);
            roomId = savedInstanceState.getString(EXTRA_ROOM_ID);
        }

        // 点亮屏幕，并保持屏幕常亮
        Window win = getWindow();
        // Turning the screen on lets an arriving call wake the device, and keeping it on stops it
        // sleeping mid-call.
        int flag = WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        win.addFlags(flag);
        //禁止截屏操作
        isBanScreenShots(true);

        // The helpers must exist before setupCallMode, because the ACCEPT branch calls
        // showCallInfo, which binds data into both helpers.
        initView();
        setupCallMode(parse);
    }

    /**
     * 初始化通话方式
     *
     * @param parse
     */
    private void setupCallMode(int parse) {
        // Maps the stored int back to a CallMode; a launch without the extra arrives here as
        // CALL's type.
        callType = CallMode.getInstance(parse);
        switch (callType) {
            case CALL:
                // get info from intent，判断参数为空的情况
                if (-1 == userId || TextUtils.isEmpty(peerAccid)) {
                    toastMessage(StringHelper.decode(""));
                    finish();
                    return;
                }
                // 创建callingInfo实体对象
                if (callInfo == null) {
                    callInfo = new AgoraCallInfoData();
                    callInfo.setUser_id(userId);
                    callInfo.setYunxin_accid(peerAccid);
                }
                break;
            case ACCEPT:

                if (null == callInfo) {
                    toastMessage(StringHelper.decode(""));
                    finish();
                    return;
                }

                // For accepted calls the peer identity always comes from callInfo and overrides
                // anything read from the intent.
                userId = callInfo.getUser_id();
                peerAccid = callInfo.getYunxin_accid();
                // join channel
                String agora_token = callInfo.getRoom_id();
                String channelId = agora_token;
                String optionalInfo = callInfo.getAgora_url();
                showCallInfo(callInfo);
                // The local user id is stored as a string; Integer.parseInt throws
                // NumberFormatException if it is not numeric.
                int uid = Integer.parseInt(UserInfoManager.getInstance(mContext).getUserId());
                mPresenter.joinChannel(agora_token, StringHelper.decode(""), uid, userId, channelId, StringHelper.decode(""));

                break;
            default:
                break;
        }

        // check permission
        if (!hasRequiredPermissions()) {
            toastMessage(StringHelper.decode(""));
            finish();
            return;
        }

        mPresenter.startCall(sessionId, callInfo, callType, callMode, roomId);
    }

    @Override
    public boolean isAllowShowMsgNotification(HashMap<String, String> ext) {
        // Null extras are treated as not belonging to anyone, and no notification is allowed.
        if (ext == null) {
            return false;
        }

        String typeMsg = ext.get(StringHelper.decode(""));

        //与正在聊天的对象的消息不显示通知
        if (peerAccid.equals(typeMsg)) {
            return false;
        }
        return true;
    }

    /**
     * This hook and the next two return false for every input, declining message tips, incoming
     * video calls and live invites while this screen is the one being asked.
     */
    @Override
    public boolean IAllowShowMessageTipVideo(HashMap<String, String> ext) {
        return false;
    }

    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> ext) {
        return false;
    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> ext) {
        return false;
    }


    /**
     * Stops at the first permission that is not granted, so a result of true means all three were
     * granted.
     */
    private boolean hasRequiredPermissions() {
        if (ContextCompat.checkSelfPermission(this, REQUIRED_PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(this, REQUIRED_PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return ContextCompat.checkSelfPermission(this, REQUIRED_PERMISSIONS[2]) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * The flag is passed through as given; this method and setCameraEnabled both drive
     * localVideoView's right button but call different gift-mode setters on remoteVideoView.
     */
    public void setAudioEnabled(boolean mute) {
        localVideoView.setRightButtonSelected(mute);
        remoteVideoView.setGiftMode(mute);
    }

    @Override
    public void setVideoEnabled(boolean mute) {
        remoteVideoView.setMicSelected(mute);
    }

    public void setCameraEnabled(boolean mute) {
        localVideoView.setRightButtonSelected(mute);
        remoteVideoView.setGiftModeAlt(mute);
    }

    @Override
    public void setRemoteAudioEnabled(boolean open) {
        remoteVideoView.setSoundSelected(open);
    }

    @Override
    public void onCallStart() {
        remoteVideoView.hideGiftButton();
    }

    @Override
    public void onCallReject() {
        if (null != chatSignalHandler) {
            chatSignalHandler.showInfoDialog();
        }
    }

    @Override
    public void onCallEnd() {
        localVideoView.hideBottomRight();
    }

    @Override
    public void hideLocalView() {
        localVideoView.hide();
    }

    @Override
    public void showRemoteView() {
        remoteVideoView.show();
    }

    /**
     * The empty body makes the back key do nothing, so the screen closes only through explicit
     * finish calls.
     */
    @Override
    public void onBackPressed() {
        // 防止返回键退出
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each helper is null-checked because initView may never have run, for example when the
        // activity is destroyed before initialization.
        if (null != localVideoView) {
            localVideoView.release();
        }
        if (null != chatSignalHandler) {
            chatSignalHandler.release();
        }
        if (null != giftAnimationController) {
            giftAnimationController.reset();
        }
        if (null != remoteVideoView) {
            remoteVideoView.markFirstCallDone();
        }

        /**
         * 退出通话页面的时候，关闭任务弹窗
         */
        for (Activity activity : ActivityManage.getAllActivity()) {
            if (activity instanceof P2pTaskPopActivity) {
                activity.finish();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != localVideoView) {
            // Video is paused and resumed together with the activity's foreground state.
            localVideoView.pauseVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != localVideoView) {
            localVideoView.resumeVideo();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the field set in setupCallMode; the local variable only shadows it by name.
        int callType = this.callType.getType();
        outState.putInt(EXTRA_CALL_TYPE, callType);
        outState.putInt(EXTRA_USER_ID, userId);
        outState.putInt(EXTRA_CALL_MODE, callMode);
        outState.putInt(EXTRA_SESSION_ID, sessionId);
        outState.putString(EXTRA_ACCID, peerAccid);
        outState.putString(EXTRA_ROOM_ID, roomId);
        // callInfo is stored as a Serializable, so the restore path casts it back to
        // AgoraCallInfoData.
        outState.putSerializable(EXTRA_CALL_INFO, callInfo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is started and stopped in step with the activity's visibility.
        mPresenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    /**
     * Sends no call info, so the CALL branch of setupCallMode builds one from the account and user
     * id.
     */
    @Deprecated
    public static void startCall(Context context, String accid, int userId, int mode, String roomId, int sessionId) {
        Intent intent = new Intent();
        intent.setClass(context, P2PVideoChatActivity.class);
        intent.putExtra(EXTRA_CALL_TYPE, CallMode.CALL.getType());
        intent.putExtra(EXTRA_ACCID, accid);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_CALL_MODE, mode);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(intent);
    }

    /**
     * Sends only the type and callInfo; userId and sessionId keep their -1 defaults and callMode
     * its default of 1, and the ACCEPT branch then takes the peer identity from callInfo.
     */
    public static void startAcceptCall(Context context, AgoraCallInfoData callInfo) {
        Intent intent = new Intent();
        intent.setClass(context, P2PVideoChatActivity.class);
        intent.putExtra(EXTRA_CALL_TYPE, CallMode.ACCEPT.getType());
        intent.putExtra(EXTRA_CALL_INFO, callInfo);
        context.startActivity(intent);
    }

    /********************************** 配置Presenter ************************************/

    @Override
    protected VoiceChatCallback initPresenter() {
        return new CallPresenter(this, this);
    }

    @Override
    public void updateFollowStatus(boolean isFollowed) {
        // 1 means followed and 2 means not followed; the value is written into callInfo, so it
        // survives a save and restore.
        int followStatus = isFollowed ? 1 : 2;      // 1-已关注 2-未关注
        callInfo.setFollow_status(followStatus);
        remoteVideoView.setFunSelected(isFollowed);
    }

    @Override
    public void setLocalView(SurfaceView surfaceView) {
        remoteVideoView.setSmallSurface(surfaceView);
    }

    @Override
    public void setRemoteVisible(boolean visible) {
        remoteVideoView.setSwitchCameraVisible(visible);
    }

    @Override
    public void sendCallRequest() {
        if (chatSignalHandler != null) {
            chatSignalHandler.showSendGiftDialog(peerAccid);
        }
    }

    @Override
    public void showOneGift(String peerAccid, OneGiftData gift) {
        // 如果是该发送给该peer account的信息，转送给gift handler
        if (this.peerAccid.equals(peerAccid)) {
            if (chatSignalHandler != null) {
                chatSignalHandler.showReceiveGiftDialog(this.peerAccid, gift);
            }
        }
    }

    @Override
    public void showGiftAnimation(String accid, GiftAnimationParamBean gift) {
        // 自己的account
        String localAccount = UserInfoManager.getInstance(mContext).getUserInfo().getYunxinAccid();

        if (peerAccid.equals(accid)) {
            String strSentAGift = gift.getTopContent() + StringHelper.decode("");
            gift.setTopContent(strSentAGift);
            giftAnimationController.addGift(gift);
        } else if (localAccount.equals(accid)) {
            gift.setTip("");
            String fromGiftName = StringHelper.decode("") + gift.getToname();
            gift.setTopContent(fromGiftName);
            giftAnimationController.addGift(gift);
        }
    }

    @Override
    public void showNoMoney(String peerAccid, String action) {
        // Four action values are matched; an action matching none of them does nothing.
        if (action.equals(StringHelper.decode(""))) {
            if (!UserInfoManager.getInstance(mContext).isGoddess2()){
                // For this action, unless the local user passes isGoddess2, a small-charge prompt
                // is posted to appear 20 seconds later (20 * 1000 ms), while the confirm dialog
                // shows right away.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSmallCharge(StringHelper.decode(""));
                    }
                }, 20 * 1000);
            }
            if (null != chatSignalHandler) {
                chatSignalHandler.showConfirmDialog(peerAccid);
            }
        } else if (action.equals(StringHelper.decode(""))) {
            if (null != chatSignalHandler) {
                chatSignalHandler.showConfirmDialog(peerAccid);
            }
        } else if (action.equals(StringHelper.decode(""))) {
            // This action shows the small-charge prompt for the peer immediately.
            showSmallCharge(peerAccid);
        } else if (action.equals(StringHelper.decode(""))) {
            // This action navigates to the root route.
            AppNavigator.openRouteRoot(mContext);
        }
    }

    @Override
    public void showLocalStatus(boolean connected, String notice) {
        remoteVideoView.setCameraOff(connected, notice);
    }

    @Override
    public void showRemoteStatus(boolean connected, String notice) {
        // A change in remote status also sets localVideoView's right-button state to match the
        // connection.
        remoteVideoView.setRemoteVideoState(connected, notice);

        // 更新视频聊天状态
        localVideoView.setRightButtonSelected(connected);
    }

    @Override
    public void setRemoteView(SurfaceView rtcVideo) {
        remoteVideoView.setLargeSurface(rtcVideo);
    }

    @Override
    public void showGameBox() {
        // showGameBox and showGameView build the same tip dialog for the peer account and differ
        // only in the last argument, 1 here and 0 below.
        CallTipDialog callTipDialog = new CallTipDialog(this, callInfo.getYunxin_accid(), 1);
        callTipDialog.show();
    }

    @Override
    public void showGameView() {
        CallTipDialog callTipDialog = new CallTipDialog(this, callInfo.getYunxin_accid(), 0);
        callTipDialog.show();
    }

    @Override
    public void showRewardResult(String remoteNotice) {
        remoteVideoView.showMessage(remoteNotice);
    }

    @Override
    public void setRemoteNotice(String remoteNotice) {
        remoteVideoView.setCallingDuration(remoteNotice);
    }

    @Override
    public void showCallInfo(AgoraCallInfoData callingInfo) {
        // Replacing callInfo here means later saves, follow updates and tip dialogs all use the
        // newest call data.
        this.callInfo = callingInfo;
        localVideoView.bindCallInfo(callingInfo);
        remoteVideoView.bindCallInfo(callingInfo);
    }

    @Override
    public void showCallingView(boolean isLocalFirst) {
        localVideoView.showCalling(isLocalFirst);
    }

    @Override
    public void showIncomingView(boolean isLocalFirst) {
        localVideoView.showIncoming(isLocalFirst);
    }

    @Override
    public void showAnswerLimitDialog(String title, String message) {
        // Only the message reaches the dialog, through the same confirm dialog used for the
        // no-money actions.
        if (chatSignalHandler != null) {
            chatSignalHandler.showConfirmDialog(message);
        }
    }

    public void showSmallCharge(String peerAccid) {
        // Passes the account through unchanged, so a caller can supply either the peer account or
        // another string.
        remoteVideoView.showSmallCharge(peerAccid);
    }
}
