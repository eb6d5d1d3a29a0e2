/*
 * Runs the portrait live-room screen. It builds the room layout, takes each room handed over
 * through onAdd, joins and leaves that room's chat, and routes incoming chat-room messages and
 * custom notifications to the living view, the gift overlay, the entry banner or dialogs. Per-room
 * state lives in mCurrentLiveItemBean, mCurrentLiveRoomId and mCurrentRoomPKBean: onAdd replaces
 * them and every handler reads them. Timed prompts run through a weak handler; when
 * LiveSlideDetailActivity is not the last activity they are parked in flags that onResume
 * consumes. The constructor registers with EventBus and the IM observers, and onDestroy
 * unregisters both after onRemove has torn the room down.
 */
package com.dranonor.agora.business.live.livebase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.EmptyBean;
import com.dranonor.agora.bean.EnterExt;
import com.dranonor.agora.bean.GiftAnimationBean;
import com.dranonor.agora.bean.GiftAnimationParamBean;
import com.dranonor.agora.bean.GoToLiveRoomBean;
import com.dranonor.agora.bean.LiveItemBean;
import com.dranonor.agora.bean.LiveLotteryBean;
import com.dranonor.agora.bean.LiveRoomMsgBean;
import com.dranonor.agora.bean.LiveRoomMsgForWindow;
import com.dranonor.agora.bean.LiveRoomPetStatusBean;
import com.dranonor.agora.bean.LiveRoomSweetCritBean;
import com.dranonor.agora.bean.LiveRoomUserInfo;
import com.dranonor.agora.bean.LiveSweetBean;
import com.dranonor.agora.bean.LiveTaskBean;
import com.dranonor.agora.bean.LotteryH5;
import com.dranonor.agora.bean.MidAutumnAnchorGetBean;
import com.dranonor.agora.bean.MidAutumnUserGetBean;
import com.dranonor.agora.bean.PKMessageBean;
import com.dranonor.agora.bean.PKRanGiftBean;
import com.dranonor.agora.bean.QIXInfoBean;
import com.dranonor.agora.bean.RoomFixTimeBean;
import com.dranonor.agora.bean.RoomPKBean;
import com.dranonor.agora.bean.RoomPKResultBean;
import com.dranonor.agora.bean.RoomPKUpdateBean;
import com.dranonor.agora.business.live.livelist.LiveSlideDetailActivity;
import com.dranonor.agora.business.live.liveroom.LiveRoomDialogManager;
import com.dranonor.agora.business.p2p.GiftAnimationOverlay;
import com.dranonor.agora.business.rechargetask.RechargeTaskActivity;
import com.dranonor.agora.business.task.TaskPopActivity;
import com.dranonor.agora.dialog.liveuserinfo.FollowDialog;
import com.dranonor.agora.dialog.liveuserinfo.backrecommend.BackRecommendDialog;
import com.dranonor.agora.event.ReStartTimerEvent;
import com.dranonor.agora.live.room.view.LiveRoomLivingView;
import com.dranonor.agora.live.room.view.WindScreenHelper;
import com.dranonor.agora.dialog.MidAutumnUserDialog;
import com.dranonor.agora.sticker.StickerSelectDialog;
import com.dranonor.agora.utils.AppSettingsStore;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.YRCommonFestivalBean;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.mvp.ActivityManage;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.AppStringUtil;
import com.mivatia.base.util.BaseBizCacheHelper;
import com.mivatia.base.webview.event.OpenGiftDialogBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dallazo.messagecenter.common.gift.send.SendRequestGiftDialog;
import com.dallazo.messagecenter.im.IMMessageHelper;
import com.dallazo.messagecenter.msgreceive.interfaces.OnRoomMessageReceiveChangeListener;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.dict.CustomerNotificationMsgType;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.FloatingWindowEvent;
import com.pelvora.usermanager.event.SweetBreakthroughInfoEvent;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.FansClubConfig;
import com.pelvora.usermanager.model.UserInfo;
import com.pelvora.usermanager.model.UserInfoIndexData;
import com.statistics.core.StatTracker;
import com.statistics.core.constant.StatEvent;
import com.statistics.core.constant.StatPage;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.LogUtils;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.dialog.MessageDialog;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * The host drives this object through the LivePlayListener callbacks (onAdd, onRemove, lifecycle
 * hooks and back press). It also receives clicks from the closing page through
 * View.OnClickListener and from the living view through OnLiveRoomClickListener, plus every
 * chat-room message through OnRoomMessageReceiveChangeListener.
 */
public class PortraitLiveManager implements LivePlayListener, View.OnClickListener,
        LiveRoomLivingView.OnLiveRoomClickListener, IAllowShowLiveInviteWindow, OnRoomMessageReceiveChangeListener {
    /**
     * The same activity is cast to YRBaseActivity in the constructor and initView, and to
     * FragmentActivity for the sticker dialog, so the activity passed in must be both or those
     * casts throw.
     */
    private Activity mContext;
    /**
     * Carries the four delayed prompt codes below and the posted runnables for the delayed history
     * pull and the PK finish reset. removeCallbacksAndMessages(null) in PK start, PK revenge and
     * onRemove drops all of them at once, including pending recharge and follow prompts.
     */
    public WeakHandler mHandler;

    /**
     * 房間聊天的浮層
     */
    private WindScreenHelper mLiveRoomWindowScreenHelper;

    /**
     * 竖版直播間的整体布局
     */
    private FrameLayout mRoomContainer;
    /**
     * 直播间播放页面
     */
    private FrameLayout mRlLiveRoomLivingpage;
    /**
     * 竖版直播间直播页面UI
     */
    private LiveRoomLivingView mLiveRoomControl;
    /**
     * 对话弹窗UI
     */
    private LiveRoomDialogManager mDialogUIControl;
    /**
     * Container the gift overlay draws into; exitChatRoom empties it and builds a new overlay on
     * it for the next room.
     */
    private FrameLayout mFlGiftAnimation;
    private GiftAnimationOverlay mGiftAnimUIControl;
    /**
     * Container handed to WindScreenHelper, where entry banners and trumpet messages are shown.
     */
    private FrameLayout fl_enter_room_toast;
    /**
     * 直播间结束页面
     */
    private LinearLayout mLlLiveRoomClosingPage;
    private ImageView mImClosingPortrait;
    private TextView mTvClosingOnlineDuration;
    private TextView mTvClosingNickname;
    private LinearLayout mLlClosingUserLiveInfo;
    private RelativeLayout mRlClosingLeftRecommend;
    private RelativeLayout mRlClosingRightRecommend;
    private ImageView mImClosingLeftRecommendImage;
    private ImageView mImClosingRightRecommendImage;
    private TextView mTvClosingLeftRecommendName;
    private TextView mTvClosingRightRecommendName;
    private TextView mTvClosingLeftRecommendWatch;
    private TextView mTvClosingRightRecommendWatch;
    private TextView mTvClosingFollowBt;
    private TextView mTvCloseFinishText;

    /**
     * What-codes for mHandler, dispatched in the constructor's handleMessage: PK loading close
     * after 20 s, luck recharge after 5 s, first recharge after 30 s, follow prompt after 50 s or
     * 5 s.
     */
    private static final int HANDLER_MESSAGE_CLOSE_ANI = 0;
    private static final int HANDLER_MESSAGE_LUCK_CHARGE = 1;
    private static final int HANDLER_MESSAGE_FIRST_CHARGE = 2;
    private static final int HANDLER_MESSAGE_FOLLOW_DIALOG = 3;

    /**
     * 当前直播间数据，包括主播信息
     */
    private LiveItemBean mCurrentLiveItemBean;

    /**
     * 房间ID
     */
    private String mCurrentLiveRoomId;

    /**
     * 是否管理员
     */
    private boolean mIsManager = false;
    /**
     * 是否需要刷新用户信息
     */
    private boolean mIsNeedRefreshFirstRecharge = true;

    /**
     * Deferred-prompt flags, set when a prompt comes due while another activity is on top.
     * onResume consumes them, and the follow flag is also consumed when the gift dialog closes.
     */
    private boolean isNeedShowFollowDialog = false;
    private boolean isNeedShowLuckPackageDialog = false;
    private boolean isNeedShowFirstChargeDialog = false;
    private ImageView im_liveroom_sendgift;
    /**
     * PK data of the running match, taken from onAdd or from a PK start or revenge message and
     * cleared 3 s after PK finish. The right PK video click uses it to pick the opposing anchor.
     */
    private RoomPKBean mCurrentRoomPKBean;
    /**
     * True while a critical-hit window is active, set by LIVE_PK_CRITICAL. Start, revenge, result
     * and finish reset it, and each fix-time countdown update reads it.
     */
    private boolean mIsPkBaoJiTime = false;

    /**
     * initView runs first so every view field exists before the dialog manager is built and the
     * listeners, which touch mLiveRoomControl, are registered.
     */
    public PortraitLiveManager(Activity activity) {
        mContext = activity;
        initView();

        // The handler holds this manager only weakly, so every case checks outThis. A message that
        // arrives after the manager has been collected is dropped instead of touching released
        // views.
        mHandler = new WeakHandler<PortraitLiveManager>(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                PortraitLiveManager outThis = mWeakReferenceObject.get();
                switch (msg.what) {
                    case HANDLER_MESSAGE_CLOSE_ANI:
                        if (outThis != null) outThis.closePKLoadingAni();
                        break;
                    case HANDLER_MESSAGE_FIRST_CHARGE:
                        if (outThis != null) outThis.showFirstRecharge();
                        break;
                    case HANDLER_MESSAGE_LUCK_CHARGE:
                        if (outThis != null) outThis.showLuckRecharge();
                        break;
                    case HANDLER_MESSAGE_FOLLOW_DIALOG:
                        if (outThis != null) outThis.showFollowDialog();
                        break;
                }
            }
        };
        // Requires the activity to be a YRBaseActivity; the PK invite and lottery clicks go
        // through this manager.
        mDialogUIControl = new LiveRoomDialogManager((YRBaseActivity) activity);
        // Registration happens once per instance; onDestroy is the only place that undoes both
        // registrations, so skipping it keeps this manager receiving room messages and events.
        registerObserves();
        EventBus.getDefault().register(this);
    }

    /**
     * Scheduled 20 s after a LIVE_PK_PREPARE message whose response is 1, and it resumes the media
     * that the PK preparation banner accompanies. A PK start also resumes media and clears the
     * pending message, whichever comes first.
     */
    private void closePKLoadingAni() {
        mLiveRoomControl.resumeMedia();
    }


    /***************************** private methods*****************************/

    /**
     * 退出聊天室
     */
    private void exitChatRoom() {
        //关闭房间浮层
        mLiveRoomWindowScreenHelper.hide();
        // The banner is hidden before the null check, so it closes even when no room was ever
        // joined; only leaving the chat room and resetting gifts need a room id.
        if (mCurrentLiveRoomId == null) {
            return;
        }
        //退出房间
        NimUIKit.exitChatRoom(mCurrentLiveRoomId);
        //重置礼物
        if (mGiftAnimUIControl != null) {
            // The old overlay is reset and its views removed, then a fresh overlay is bound to the
            // same container, so queued animations from the previous room never play in the next
            // one.
            mGiftAnimUIControl.reset();
            mFlGiftAnimation.removeAllViews();
            mGiftAnimUIControl = new GiftAnimationOverlay(mFlGiftAnimation);
        }

    }


    /**
     * 退出直播间
     */
    private void exitLiveRoom() {
        // With no room bound there is nothing to float or recommend, so the activity just
        // finishes.
        if (mCurrentLiveItemBean == null) {
            mContext.finish();
            return;
        }
        // When AppSettingsStore.checkAndUpdateLastDate returns true, the recommendation dialog for
        // the current anchor decides how to leave. Otherwise the saved floating-window switch
        // decides whether a FloatingWindowEvent is posted before finishing.
        if (AppSettingsStore.checkAndUpdateLastDate(mContext)) {
            //显示下一个推荐直播间的框
            mLiveRoomControl.showBackRecommendDialog(new BackRecommendDialog.OnCloseListener() {
                // Confirming posts a FloatingWindowEvent with the stream url and record id before
                // finishing, so the stream can keep playing in a floating window; the other choice
                // finishes without it.
                @Override
                public void onCloseConfirm() {
                    //启用浮窗，关闭房间
                    EventBus.getDefault().post(new FloatingWindowEvent(mCurrentLiveItemBean.getUrl(), mCurrentLiveItemBean.getRecord_id()));
                    mContext.finish();
                }

                @Override
                public void onCloseNoWindow() {
                    mContext.finish();
                }
            }, mCurrentLiveItemBean.getAnchor_id());
        } else {
            //判断是否开启浮窗
            if (BaseBizCacheHelper.getLiveWindowOnOff(mContext)) {
                //启用浮窗
                EventBus.getDefault().post(new FloatingWindowEvent(mCurrentLiveItemBean.getUrl(), mCurrentLiveItemBean.getRecord_id()));
            }
            // The activity finishes in this branch whether or not the floating-window event was
            // posted.
            mContext.finish();
        }
    }

    /**
     * 关注与取消关注
     */
    @SuppressLint("CheckResult")
    private void follow() {
        // Tapping follow on an anchor who is already followed never calls the network. It opens
        // the guard route only when the app init config has fans or guard enabled, and otherwise
        // does nothing.
        int behavior;
        //用户已关注
        if (mCurrentLiveItemBean.getFollow_status() == 1) {
            //是否开启守护功能
            FansClubConfig config = YRBaseBizAppLike.getInstance().getAppInitDataBean().getFansclub_config();
            if (config != null) {
                if (config.getOpen_fans() == 1 || config.getOpen_guard() == 1) {
                    //跳转到守护界面
                    AppNavigator.openRouteWithBooleanFirst(mContext, mCurrentLiveItemBean.getAnchor_id(), false);
                }
            }
            return;
        }
        // Behavior 1 asks the server to follow and 2 to unfollow; handleResult picks which UI
        // state to apply from the captured copy.
        behavior = (mCurrentLiveItemBean.getFollow_status() == 1) ? 2 : 1;
        final int finalBehavior = behavior;
        LiveRequests.requestFollow(mCurrentLiveItemBean.getRecord_id(), mCurrentLiveItemBean.getAnchor_id(),
                behavior).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<EmptyBean>(null) {
            @Override
            public void handleException(Throwable e, String code, String msg) {
                // Failures only show the server message as a toast; the follow state on screen is
                // left unchanged.
                ToastUtils.showToast(mContext, msg);
                LogUtils.logInfo(msg);
            }

            @Override
            public void handleResult(EmptyBean bean) {
                // On success both follow controls are updated: the living view's follow button and
                // the closing page's follow button, which is hidden once followed.
                if (finalBehavior == 1) {
                    mLiveRoomControl.setFollowed(true);
                    mTvClosingFollowBt.setVisibility(View.GONE);
                    ToastUtils.showToast(mContext, StringHelper.decode(""));
                } else {
                    mLiveRoomControl.setFollowed(false);
                    mTvClosingFollowBt.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(mContext, StringHelper.decode(""));
                }
            }
        });
    }

    /**
     * Fetches the current user's role in this room; the result drives anonymous sending and is
     * passed on to the user list and festival dialog.
     */
    @SuppressLint("CheckResult")
    private void getManagerInfo(String record_id, String uid, String room_id) {
        LiveRequests.requestManagerInfo(record_id, uid, room_id).map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<LiveRoomUserInfo>(null) {
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        LogUtils.logInfo(msg);
                    }

                    @Override
                    public void handleResult(LiveRoomUserInfo liveRoomUserInfo) {
                        // Only is_manager == 1 counts as manager. On failure only a log is
                        // written, so mIsManager keeps whatever value it already held.
                        mIsManager = liveRoomUserInfo.getIs_manager() == 1 ? true : false;
                        mLiveRoomControl.setAnonymousSend(mIsManager);
                    }
                });
    }

    /**
     * 初始化竖版直播间页面布局
     */
    private void initView() {

        // Inflated with no parent; the host attaches it through getRootView, so layout params of
        // the root are applied only then.
        mRoomContainer = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.agora_activity_liveroom, null);
        mRlLiveRoomLivingpage = mRoomContainer.findViewById(R.id.rl_liveroom_livingpage);
        // The living view owns the player, chat list and PK widgets; this manager forwards clicks
        // from it back through onLiveRoomClick.
        mLiveRoomControl = new LiveRoomLivingView(mRlLiveRoomLivingpage, false, (YRBaseActivity) mContext);
        mLiveRoomControl.setOnLiveRoomClickListener(this);
        mLiveRoomControl.attachView();
        //初始化竖版直播间结束页面
        mLlLiveRoomClosingPage = mRoomContainer.findViewById(R.id.ll_liveroom_closingpage);//直播间关闭页面
        //初始化礼物工具
        mFlGiftAnimation = mRoomContainer.findViewById(R.id.fl_gift_animation);
        //进入直播间时的toast
        fl_enter_room_toast = mRoomContainer.findViewById(R.id.fl_enter_room_toast);
        //初始化礼物动画
        mGiftAnimUIControl = new GiftAnimationOverlay(mFlGiftAnimation);
        // Tapping a user in a gift or entry animation opens that user's card with the current
        // room's record and room ids, so it relies on onAdd having set mCurrentLiveItemBean.
        mGiftAnimUIControl.setUserDialogListener(new GiftAnimationOverlay.UserDialogListener() {
            @Override
            public void OnShowUserDialog(String uid) {
                mLiveRoomControl.sendMessageWithOptions(uid, mCurrentLiveItemBean.getRecord_id(), mCurrentLiveItemBean.getRoom_id(), false, true);
            }
        });
        //初始化房间浮层
        mLiveRoomWindowScreenHelper = new WindScreenHelper(mContext, fl_enter_room_toast, false, "", mCurrentLiveRoomId);
        //直播间结束布局
        mLlClosingUserLiveInfo = mRoomContainer.findViewById(R.id.ll_closing_user_live_info);
        mImClosingPortrait = mRoomContainer.findViewById(R.id.civ_closing_portrait);
        mTvClosingOnlineDuration = mRoomContainer.findViewById(R.id.tv_closing_online_duration);
        mTvClosingNickname = mRoomContainer.findViewById(R.id.tv_closing_nickname);
        mRlClosingLeftRecommend = mRoomContainer.findViewById(R.id.rl_closing_left_recommend);
        mRlClosingRightRecommend = mRoomContainer.findViewById(R.id.rl_closing_right_recommend);
        mImClosingLeftRecommendImage = mRoomContainer.findViewById(R.id.im_closing_left_recommend_image);
        mImClosingRightRecommendImage = mRoomContainer.findViewById(R.id.im_closing_right_recommend_image);
        mTvClosingLeftRecommendName = mRoomContainer.findViewById(R.id.tv_closing_left_recommend_name);
        mTvClosingRightRecommendName = mRoomContainer.findViewById(R.id.tv_closing_right_recommend_name);
        mTvClosingLeftRecommendWatch = mRoomContainer.findViewById(R.id.tv_closing_left_recommend_watch);
        mTvClosingRightRecommendWatch = mRoomContainer.findViewById(R.id.tv_closing_right_recommend_watch);
        mTvClosingFollowBt = mRoomContainer.findViewById(R.id.tv_closing_follow_bt);
        mTvCloseFinishText = mRoomContainer.findViewById(R.id.tv_close_finish_text);
        im_liveroom_sendgift = mRoomContainer.findViewById(R.id.im_liveroom_sendgift);
        // The closing page's hang-up button is routed to onClick, which finishes the activity
        // directly.
        mRoomContainer.findViewById(R.id.iv_closing_hang_up).setOnClickListener(this);
        // The closing page's follow button shares follow() with the living view's follow button.
        mTvClosingFollowBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });
    }

    /**
     * 加入聊天室，并获取历史消息，过滤可以显示的的消息展示的界面上
     */
    private void joinChatRoom() {
        // Without a room id there is no chat to join, so neither history pull is started.
        if (mCurrentLiveRoomId == null) {
            return;
        }
        //进入房间
        NimUIKit.loginroom(mCurrentLiveRoomId);

        //加载普通消息并显示
        final MsgTypeEnum[] typeEnums = new MsgTypeEnum[]{
                MsgTypeEnum.text, MsgTypeEnum.image};
        // History is read backward from the current moment: at most 10 text or image messages
        // older than now.
        long anchorTime = System.currentTimeMillis();
        // QUERY_OLD walks backward from the anchor time, so results run newest to oldest;
        // reversing them lets addChatMessages append them in the order they were sent.
        NIMClient.getService(ChatRoomService.class).pullMessageHistoryExType(mCurrentLiveRoomId, anchorTime, 10, QueryDirectionEnum.QUERY_OLD, typeEnums).setCallback(new RequestCallback<List<ChatRoomMessage>>() {
            @Override
            public void onSuccess(List<ChatRoomMessage> param) {
                //消息列表逆转
                Collections.reverse(param);
                //显示历史消息
                mLiveRoomControl.addChatMessages(param);
            }

            @Override
            public void onFailed(int code) {
                LogUtils.logInfo(code + StringHelper.decode(""));
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.logInfo(exception.toString() + StringHelper.decode(""));
            }
        });

        //加载自定义消息，判断是否进入过房间，显示加入直播间
        final MsgTypeEnum[] typeEnums1 = new MsgTypeEnum[]{
                MsgTypeEnum.custom};
        // The second pull starts 6 s before the join and runs 3 s later with QUERY_NEW. For
        // example, joining at 100000 ms pulls custom messages after 94000 ms at about 103000 ms.
        // This catches the user's own LIVE_JOIN, which onMessageReceiveChange skips.
        final long anchorTime2 = System.currentTimeMillis() - 1000 * 6;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NIMClient.getService(ChatRoomService.class).pullMessageHistoryExType(mCurrentLiveRoomId, anchorTime2, 10, QueryDirectionEnum.QUERY_NEW, typeEnums1).setCallback(new RequestCallback<List<ChatRoomMessage>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMessage> param) {
                        //消息列表逆转
                        Collections.reverse(param);
                        // Scans up to 10 custom messages for a LIVE_JOIN sent by the current user;
                        // the first match is handled and ends the callback.
                        for (ChatRoomMessage message : param) {
                            if (MsgTypeEnum.custom == message.getMsgType()) {
                                // Any attachment that fails to parse throws out of the callback
                                // and stops the scan.
                                LiveRoomMsgBean msgBean = new Gson().fromJson(message.getAttachStr().trim(), LiveRoomMsgBean.class);
                                if ((msgBean.getMsg_type() == CustomerNotificationMsgType.LIVE_JOIN.getType()) && (msgBean.getUser_id().equals(UserInfoManager.getInstance(mContext).getUserId()))) {
                                    // Status 2 is the closed state that setClosingPage sets, so no
                                    // entry effect is shown for a room that has already ended.
                                    if (mCurrentLiveItemBean.getLive_status() != 2) {//直播状态
                                        int enterAnimationType = msgBean.getEnter_type();
                                        // Enter type 0 means a plain banner in the room overlay;
                                        // any other type plays an entry animation built from
                                        // enter_ext.
                                        if (enterAnimationType == 0) {
                                            mLiveRoomWindowScreenHelper.enqueueMessage(msgBean);
                                        } else {
                                            EnterExt enterExt = msgBean.getEnter_ext();
                                            // A missing enter_ext returns from the whole callback,
                                            // so the user's head image is not added either.
                                            if (enterExt == null) return;
                                            GiftAnimationParamBean animationParamBean = new GiftAnimationParamBean();
                                            animationParamBean.setsVagUrl(enterExt.getAnimation());
                                            animationParamBean.setUserGrade(msgBean.getUser_grade());
                                            animationParamBean.setUserName(msgBean.getUser_nickname());
                                            animationParamBean.setGiftName(enterExt.getName());
                                            animationParamBean.setImages_bg(enterExt.getImages_bg());
                                            animationParamBean.setMsgType(msgBean.getMsg_type());
                                            animationParamBean.setEnter_type(enterAnimationType);
                                            animationParamBean.setUser_guardian(msgBean.getUser_guardian());
                                            animationParamBean.setUser_Id(msgBean.getUser_id());
                                            mGiftAnimUIControl.addGift(animationParamBean);
                                        }
                                        // The joining user's avatar is added to the audience strip
                                        // after either kind of entry effect.
                                        mLiveRoomControl.addHeadImage(msgBean);
                                    }
                                    // Returning after the first match means the user's own entry
                                    // is shown at most once, even if several join messages fall in
                                    // the window.
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtils.logInfo(code + StringHelper.decode(""));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtils.logInfo(exception.toString() + StringHelper.decode(""));
                    }
                });
            }
        }, 3000);
    }

    /**
     * 注册相关监听
     */
    private void registerObserves() {
        // Two separate sources feed this class. Chat-room messages come through IMMessageHelper
        // into onMessageReceiveChange, and point-to-point custom notifications come through
        // customNotificationObserver.
        IMMessageHelper.getInstance(mContext).getRoomMessageReceiveObserver().addOnMessageReceiveChangeListener(this);
        // The boolean true registers; unregisterObserves passes false with the same observer
        // instance to remove it.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, true);
    }

    /**
     * 设置是否直播结束页面的布局
     *
     * @param isClose 是否直播已经结束
     */
    private void setClosingPage(boolean isClose, final List<LiveItemBean> list, boolean followed, String CloseMsg) {
        // Closing marks the bean with status 2, which the join handlers check. It also clears the
        // player state and hides the banner before swapping the living page for the closing page.
        if (isClose) {
            mLiveRoomControl.clearLiveState();
            mCurrentLiveItemBean.setLive_status(2);
            mLiveRoomWindowScreenHelper.hide();
            mRlLiveRoomLivingpage.setVisibility(View.GONE);
            mLlLiveRoomClosingPage.setVisibility(View.VISIBLE);

            //显示主播信息
            mLlClosingUserLiveInfo.setVisibility(View.VISIBLE);
            // Both recommendation slots start invisible and are shown only for entries actually
            // present in the list.
            mRlClosingLeftRecommend.setVisibility(View.INVISIBLE);
            mRlClosingRightRecommend.setVisibility(View.INVISIBLE);
            ImageLoader.loadWithPlaceholder(mContext, mCurrentLiveItemBean.getAnchor_avatar(), mImClosingPortrait);
            mTvCloseFinishText.setText(CloseMsg);
            // A followed user sees neither the follow button nor the duration line; an unfollowed
            // user sees both.
            if (followed) {
                mTvClosingFollowBt.setVisibility(View.GONE);
                mTvClosingOnlineDuration.setVisibility(View.GONE);
            } else {
                mTvClosingFollowBt.setVisibility(View.VISIBLE);
                mTvClosingOnlineDuration.setVisibility(View.VISIBLE);
                mTvClosingOnlineDuration.setText(StringHelper.decode(""));
            }
            mTvClosingNickname.setText(mCurrentLiveItemBean.getAnchor_nickname());
            // Up to two recommendations are shown: index 0 fills the left slot, index 1 the right,
            // and any further entries are ignored. A null or empty list leaves both slots
            // invisible.
            if (list != null) {
                if (list.size() > 0) {
                    final LiveItemBean bean_left = list.get(0);
                    if (bean_left != null) {
                        mRlClosingLeftRecommend.setVisibility(View.VISIBLE);
                        ImageLoader.loadWithPlaceholder(mContext, list.get(0).getAvatar(), mImClosingLeftRecommendImage);
                        mTvClosingLeftRecommendName.setText(list.get(0).getNickname());
                        mTvClosingLeftRecommendWatch.setText(list.get(0).getOnline_num() + "");
                        mImClosingLeftRecommendImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a recommendation opens the slide detail screen for that
                                // record id with FLAG_ACTIVITY_CLEAR_TOP, so an existing instance
                                // of that screen is brought forward and the activities above it
                                // are cleared.
                                Intent intent = new Intent(mContext, LiveSlideDetailActivity.class);
                                intent.putExtra(StringHelper.decode(""), list.get(0).getRecord_id());
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
                if (list.size() > 1) {
                    final LiveItemBean bean_right = list.get(1);
                    if (bean_right != null) {
                        mRlClosingRightRecommend.setVisibility(View.VISIBLE);
                        ImageLoader.loadWithPlaceholder(mContext, list.get(1).getAvatar(), mImClosingRightRecommendImage);
                        mTvClosingRightRecommendName.setText(list.get(1).getNickname());
                        mTvClosingRightRecommendWatch.setText(list.get(1).getOnline_num() + "");
                        mImClosingRightRecommendImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, LiveSlideDetailActivity.class);
                                intent.putExtra(StringHelper.decode(""), list.get(1).getRecord_id());
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
            }
            return;
        }
        // Reopening a live room shows the living page and hides the closing page and anchor info.
        mRlLiveRoomLivingpage.setVisibility(View.VISIBLE);
        mLlLiveRoomClosingPage.setVisibility(View.GONE);
        mLlClosingUserLiveInfo.setVisibility(View.GONE);
    }

    private void showFirstRecharge() {
        // Only users the cached UserInfo marks as not yet recharged get the prompt.
        if (!UserInfoManager.getInstance(mContext).getUserInfo().getIsRecharge()) {
            Activity mActivity = ActivityManage.getLastActivity();
            // When the live detail screen is the last activity the route opens now; otherwise the
            // flag makes onResume open it when this screen comes back.
            if (mActivity instanceof LiveSlideDetailActivity) {
                AppNavigator.openRouteRoot(mContext);
            } else isNeedShowFirstChargeDialog = true;
        }
    }

    private void showFollowDialog() {
        // The flag is cleared first, so a prompt deferred again below is the only way it stays
        // set.
        isNeedShowFollowDialog = false;
        if (mCurrentLiveItemBean.getFollow_status() == 1) {
            return;
        }
        // The dialog is gated on AppSettingsStore.consumeFlagForKey for this anchor. onAdd and the
        // gift branch only call peekFlagForKey to decide whether to schedule or flag the prompt.
        boolean first = AppSettingsStore.consumeFlagForKey(mContext, mCurrentLiveItemBean.getAnchor_id());
        if (first) {
            // If another activity is on top, the prompt is parked and shown by onResume or after
            // the gift dialog closes.
            Activity mActivity = ActivityManage.getLastActivity();
            if (mActivity instanceof LiveSlideDetailActivity) {
                FollowDialog followDialog = new FollowDialog(mContext, mCurrentLiveItemBean.getAnchor_nickname(), mCurrentLiveItemBean.getAnchor_avatar());
                // Confirming in the dialog runs the same follow() request as the follow buttons.
                followDialog.setListener(new FollowDialog.ConfirmListener() {
                    @Override
                    public void onClickConfirm() {
                        follow();
                    }
                });
                followDialog.show();
            } else isNeedShowFollowDialog = true;
        }
    }

    /**
     * Converts a gift-style broadcast payload into overlay parameters and queues it. All three
     * gift-related message branches share it, passing the channel-adjusted JSON.
     */
    private void showGiftAnim(String jasonObject) {
        try {
            GiftAnimationBean bean = new Gson().fromJson(jasonObject, GiftAnimationBean.class);
            Log.d(StringHelper.decode(""), bean.toString());
            GiftAnimationParamBean animationParamBean = new GiftAnimationParamBean();
            animationParamBean.setImgUrl(bean.getGift_images());
            animationParamBean.setTip(StringHelper.decode("") + bean.getTo_user_nickname());
            animationParamBean.setTopContent(bean.getUser_nickname());
            animationParamBean.setToname(bean.getTo_user_nickname());
            animationParamBean.setNumber(bean.getGift_num());
            animationParamBean.setLucky_get(bean.getLucky_get());
            animationParamBean.setFromImages(bean.getFrom_gift_images());
            animationParamBean.setMsgType(bean.getMsg_type());
            animationParamBean.setGiftName(bean.getGift_name());
            animationParamBean.setUserName(bean.getUser_nickname());
            animationParamBean.setUserAvatar(bean.getUser_avatar());
            animationParamBean.setBig_prize(bean.getBig_prize());
            animationParamBean.setScene(bean.getScene());
            // Marks whether the gift was sent from the room being watched, by comparing the
            // current room id with from_roomid.
            if (mCurrentLiveRoomId.equals(bean.getFrom_roomid())) {
                animationParamBean.setCurrentRoomFlag(true);
            } else animationParamBean.setCurrentRoomFlag(false);
            // Gift types 9, 10 and 11 are queued without an animation url; every other type uses
            // gift_animation.
            if (bean.getGift_type() == 9 || bean.getGift_type() == 10 || bean.getGift_type() == 11) {
            } else animationParamBean.setsVagUrl(bean.getGift_animation());
            mGiftAnimUIControl.addGift(animationParamBean);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same gating as the first-recharge prompt, but it opens the home route and parks its own
     * flag.
     */
    private void showLuckRecharge() {
        if (!UserInfoManager.getInstance(mContext).getUserInfo().getIsRecharge()) {
            Activity mActivity = ActivityManage.getLastActivity();
            if (mActivity instanceof LiveSlideDetailActivity) {
                AppNavigator.openRouteHome(mContext);
            } else isNeedShowLuckPackageDialog = true;
        }
    }

    /**
     * 解绑相关监听
     */
    private void unregisterObserves() {
        // Must mirror registerObserves exactly, passing the same listener and observer, or
        // callbacks keep arriving after destroy.
        IMMessageHelper.getInstance(mContext).getRoomMessageReceiveObserver().removeOnMessageReceiveChangeListener(this);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
    }

    /**
     * 用户升级
     */
    @SuppressLint("CheckResult")
    private void userLevelUp(String uid, String record_id, String online_time, String room_id) {

        // Reports a level-up to the server; both callbacks are empty, so neither the result nor a
        // failure changes anything here.
        LiveRequests.requestUserLevelUp(uid, record_id, online_time, room_id)
                .map(RxUtil.handleResponseMessage()).subscribeWith(new CommObservableSubscriber<BaseNewRespBean>(null) {
            @Override
            public void handleException(Throwable e, String code, String msg) {

            }

            @Override
            public void handleResult(BaseNewRespBean baseNewRespBean) {

            }
        });
    }

    /**
     * Navigates only when the requested record differs from the one on screen; a request for the
     * current room is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoToLiveRoomEvent(GoToLiveRoomBean bean) {
        if (!mCurrentLiveItemBean.getRecord_id().equals(bean.getRecordId())) {
            AppNavigator.openRouteWithValueA(mContext, bean.getRecordId());
        }
    }

    /**
     * A restarted task timer replaces the task shown in the living view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReStartTimerEvent(ReStartTimerEvent bean) {
        mLiveRoomControl.updateTask(bean.getLiveTaskBean());
    }

    /**
     * Performs a click on the send-gift view, so whatever click handler that view carries runs as
     * if the user had tapped it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReStartTimerEvent(OpenGiftDialogBean bean) {
        im_liveroom_sendgift.performClick();
    }


    /**
     * Only the first task is shown; an empty list or a null first entry leaves the current task
     * unchanged.
     */
    @Override
    public void getLiveRoomTask(List<LiveTaskBean> data) {
        if (data.size() > 0 && data.get(0) != null) {
            mLiveRoomControl.updateTask(data.get(0));
        }
    }

    /**
     * The host adds this container to its own layout; it is the inflated layout from initView.
     */
    @Override
    public ViewGroup getRootView() {
        return mRoomContainer;
    }

    //获取用户信息
    @SuppressLint("CheckResult")
    public void getUserInfo() {
        // Subscribes with a plain RxJava Observer, so the response is not mapped through RxUtil.
        // The code check is done here, and errors are ignored silently.
        LiveRequests.requestUserInfo().subscribe(new io.reactivex.Observer<BaseNewRespBean<UserInfoIndexData>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onError(@NotNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(@NotNull BaseNewRespBean<UserInfoIndexData> indexData) {
                // Only code 200 updates anything; other codes leave the cached user as it was.
                if (indexData.getCode() == 200) {
                    UserInfoIndexData data = indexData.getData();
                    // Copies balance, VIP flag (any non-zero rice_level), avatar, recharge state
                    // and first-call data into the cached UserInfo and saves it. The recharge
                    // prompts read getIsRecharge from that saved copy.
                    UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
                    userInfo.setBalance(data.getBalance());
                    userInfo.setMiZuVip(data.getRice_level() != 0);
                    userInfo.setAvatar(data.getAvatar());
                    userInfo.setIsRecharge(data.getIs_recharge() == 1);
                    userInfo.setIsFistCalls(data.getIsFistCalls());
                    UserInfoManager.getInstance(mContext).saveUserInfo(userInfo);
                    // The beauty button is visible only to users who have not recharged; tapping
                    // it opens the recharge root route.
                    mLiveRoomControl.setBeautyVisible(!userInfo.getIsRecharge());
                    mLiveRoomControl.setRechargeTipVisible(indexData.getData().getLive_daily_tip() == 1);
                }
            }
        });
    }

    @Override
    public void onAdd(LiveItemBean item) {

        // A null item is ignored, leaving the previous room's state in place.
        if (item == null) return;

        //关闭浮层
        mLiveRoomWindowScreenHelper.hide();
        //更新房间信息
        mCurrentLiveItemBean = item;
        // The room id is stored before anything else, because joinChatRoom, the gift flag and the
        // message filters all read it.
        mCurrentLiveRoomId = item.getRoom_id();
        //刷新排行榜选项卡
        mLiveRoomControl.setupRankTabs();
        mLiveRoomControl.updateSweet(item.getSweet());
        mLiveRoomControl.setupFloatIcons(item.getFloat_icon());
        //跟新房间信息
        if (item.getLive_status() == 2) {
            // A room that has already ended only gets its data bound and the closing page shown.
            // The method returns before the chat join, role query, PK setup and timed prompts.
            mLiveRoomControl.bindLiveItem(item, true);
            mLiveRoomControl.showLivePlayer();
            setClosingPage(true, item.getRecommend(), (item.getFollow_status() == 1) ? true : false, StringHelper.decode(""));
            return;
        }
        //刷新界面
        setClosingPage(false, item.getRecommend(), (item.getFollow_status() == 1) ? true : false, "");
        //设置禁言状态
        mLiveRoomControl.setCommentState(item.getIs_mute() == 1, item.getIs_black() == 1, item.getMute_expire_time());
        //设置守护在前面
        if (item.getTop1() != null) {
            // The top supporter, if present, is shown with avatar, uid and whether that user is an
            // anchor.
            mLiveRoomControl.setTop1(item.getTop1().getAvatar(), item.getTop1().getUid(), item.getTop1().getIs_anchor());
        }
        //用户类型
        getManagerInfo(mCurrentLiveItemBean.getRecord_id(), UserInfoManager.getInstance(mContext).getUserId(), mCurrentLiveItemBean.getRoom_id());
        //进入房间
        joinChatRoom();
        // Binding happens after the chat join is started, so the history callbacks may run against
        // the new item's views at any later time.
        mLiveRoomControl.bindLiveItem(item, true);
        //连麦
        if (item.getPk() != null) {
            // An ongoing PK is restored from the room data: pk_type 3 mutes the media, and stages
            // other than 4 show the versus banner.
            mCurrentRoomPKBean = item.getPk();
            mLiveRoomControl.resetLayout();
            mLiveRoomControl.setMediaMuted(item.getPk().getPk_type() == 3);
            if (item.getPk().getStage() != 4) {
                PKMessageBean pkMessageBean = new PKMessageBean(item.getPk().getUid(), item.getPk().getAvatar(), item.getPk().getNickname(), item.getPk().getPk_avatar(), item.getPk().getPk_nickname());
                mLiveRoomControl.updatePkMessage(pkMessageBean, true);
            }
            mLiveRoomControl.updatePk(item.getPk());
            // Stage 4 restores the result screen with winner, MVP and countdown. Otherwise an
            // active critical-hit window (baoji 1) restores its source message.
            if (item.getPk().getStage() == 4) {
                RoomPKResultBean bean = new RoomPKResultBean(mCurrentRoomPKBean.getWin_uid(), mCurrentRoomPKBean.getMvp(), mCurrentRoomPKBean.getCount_down(), mCurrentRoomPKBean.getMvp_avatar());
                mLiveRoomControl.updatePkResult(bean);
            } else if (item.getPk().getBaoji() == 1) {
                mLiveRoomControl.setMediaSource(mCurrentRoomPKBean.getBaoji_msg(), true);
            }
            // A mask value of 1 and a non-empty buff restore the mask and buff stream effects of a
            // PK joined midway.
            if (mCurrentRoomPKBean.getPk_mask() == 1) {
                mLiveRoomControl.setMediaVisible(true);
            }
            if (!TextUtils.isEmpty(mCurrentRoomPKBean.getBuff()))
                mLiveRoomControl.setPkStream(mCurrentRoomPKBean.getBuff(), mCurrentRoomPKBean.getDuration());
            // The sweet breakthrough widget is hidden during PK and shown again through
            // handleSweetBreakthrough when there is no PK.
            mLiveRoomControl.dismissSweetBreakthrough();
        } else {
            mLiveRoomControl.showLivePlayer();
            mLiveRoomControl.handleSweetBreakthrough(null);
        }
        //加载轮播图
        mLiveRoomControl.loadBanners(mCurrentLiveItemBean.getAnchor_id());
        // Sets the fans-club name and guardian level shown beside the user's chat messages.
        mLiveRoomControl.setChatTagInfo(mCurrentLiveItemBean.getFans_data().getName(), mCurrentLiveItemBean.getFans_data().getUser_guardian());
        StatTracker.track(StatPage.Page, StatEvent.zb_zbj);
        //首冲弹窗
        if (!UserInfoManager.getInstance(mContext).getUserInfo().getIsRecharge() && BaseBizCacheHelper.getTodayIsFirstShowFirstRechargeDialog(mContext)) {
            // Prompts are staggered from entry: luck recharge at 5 s, first recharge at 30 s and
            // the follow prompt at 50 s. For example, entering at T schedules them for T+5 s, T+30
            // s and T+50 s, and onRemove or a PK start cancels any not yet fired.
            mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_FIRST_CHARGE, 1000 * 30);
        }
        //幸运送礼弹窗
        if (!UserInfoManager.getInstance(mContext).getUserInfo().getIsRecharge() && AppSettingsStore.checkAndUpdateDailyDate(mContext) && YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpenLuckUserRecharge() == 1) {
            // The luck prompt needs three conditions: the user has not recharged,
            // AppSettingsStore.checkAndUpdateDailyDate returns true, and the app init config
            // enables it with value 1.
            mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_LUCK_CHARGE, 1000 * 5);
        }
        if (AppSettingsStore.peekFlagForKey(mContext, mCurrentLiveItemBean.getAnchor_id()) && mCurrentLiveItemBean.getFollow_status() != 1) {
            // Scheduled only when the anchor's flag is still set and the user does not already
            // follow; showFollowDialog re-checks both when it fires.
            mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_FOLLOW_DIALOG, 1000 * 50);
        }
    }

    /**
     * 监听聊天室消息的回调
     * 文本消息的处理可以直接转化文本显示到界面上，
     */
    @Override
    public void onMessageReceiveChange(ChatRoomMessage message) {
        // Custom messages are decoded and dispatched by type; every other message type goes
        // straight to the chat list.
        if (MsgTypeEnum.custom == message.getMsgType()) {
            JsonParser parser = new JsonParser();  //创建json解析器
            // The attachment is parsed, passed through AppStringUtil.changeChannelStr as text,
            // then parsed again. That adjusted object is what every typed bean and showGiftAnim
            // use.
            JsonObject json = (JsonObject) parser.parse(message.getAttachStr().trim());  //创建jsonObject对象
            Gson gson = new Gson();
            JsonObject object = gson.fromJson(AppStringUtil.getInstance().changeChannelStr(json.toString()), JsonObject.class);
            LiveRoomMsgBean msgBean = gson.fromJson(object, LiveRoomMsgBean.class);
            CustomerNotificationMsgType notificationMsgType = CustomerNotificationMsgType.getInstance(msgBean.getMsg_type());
            // An unknown msg_type or no bound room drops the message. Non-custom messages are
            // still added to chat in that case.
            if (notificationMsgType == null || mCurrentLiveItemBean == null) return;
            switch (notificationMsgType) {
                case LIVE_REFRESH:
                    // record_id from the message is turned into a string by concatenation so it
                    // can be compared with the bean's string id.
                    if (mCurrentLiveItemBean.getRecord_id().equals(msgBean.getRecord_id() + "")) {
                        mLiveRoomControl.updateRoomInfo(msgBean);
                    }
                    break;
                // Trumpet banners are queued whatever room they came from.
                case ROOM_TOAST_TRUMPET_HTML:
                    mLiveRoomWindowScreenHelper.enqueueMessage(msgBean);
                    break;
                case LIVE_JOIN://加入直播间
                    if (mCurrentLiveItemBean.getRecord_id().equals(msgBean.getRecord_id() + "")) {
                        // The user's own join is skipped here; joinChatRoom's delayed history pull
                        // shows it instead, so it appears once.
                        if (!msgBean.getUser_id().equals(UserInfoManager.getInstance(mContext).getUserId())) {
                            if (mCurrentLiveItemBean.getLive_status() != 2) {//直播状态
                                int enterAnimationType = msgBean.getEnter_type();
                                if (enterAnimationType == 0) {
                                    mLiveRoomWindowScreenHelper.enqueueMessage(msgBean);
                                } else {
                                    EnterExt enterExt = msgBean.getEnter_ext();
                                    // A missing enter_ext returns from the whole method, so the
                                    // head image is not added.
                                    if (enterExt == null) return;
                                    GiftAnimationParamBean animationParamBean = new GiftAnimationParamBean();
                                    animationParamBean.setsVagUrl(enterExt.getAnimation());
                                    animationParamBean.setUserGrade(msgBean.getUser_grade());
                                    animationParamBean.setUserName(msgBean.getUser_nickname());
                                    animationParamBean.setGiftName(enterExt.getName());
                                    animationParamBean.setImages_bg(enterExt.getImages_bg());
                                    animationParamBean.setMsgType(msgBean.getMsg_type());
                                    animationParamBean.setEnter_type(enterAnimationType);
                                    animationParamBean.setUser_guardian(msgBean.getUser_guardian());
                                    animationParamBean.setUser_Id(msgBean.getUser_id());
                                    mGiftAnimUIControl.addGift(animationParamBean);
                                }
                                mLiveRoomControl.addHeadImage(msgBean);
                            }
                        }
                    }
                    break;
                case LIVE_LEAVE://离开直播间
                    if (mCurrentLiveItemBean.getRecord_id().equals(msgBean.getRecord_id() + "")) {
                        mLiveRoomControl.removeHeadImage(msgBean);
                    }
                    break;
                case LIVE_FOLLOW://关注
                    mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    break;
                // A gift sent by the current user to an unfollowed anchor whose flag is still set
                // arms the follow prompt. It fires 5 s after the gift dialog closes, or on resume.
                case LIVE_GIFT:
                case LIVE_GIFT_BOX:
                    if (UserInfoManager.getInstance(mContext).getUserId().equals(msgBean.getUser_id())) {
                        if (mCurrentLiveItemBean.getFollow_status() != 1) {
                            boolean first = AppSettingsStore.peekFlagForKey(mContext, mCurrentLiveItemBean.getAnchor_id());
                            if (first) isNeedShowFollowDialog = true;
                        }
                    }
                    mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    // With the switch on, only the user's own gifts animate; with it off, every
                    // gift in the room animates. Either way the gift is added to chat.
                    if (AppSettingsStore.isSwitchEnabled(mContext)) {
                        if (msgBean.getUser_id().equals(UserInfoManager.getInstance(mContext).getUserId())) {
                            showGiftAnim(object.toString());
                        }
                    } else {
                        showGiftAnim(object.toString());
                    }
                    break;
                case LIVE_JOIN_FANS:
                case ROOM_TOAST_JOIN_FANS:
                case LIVE_JOIN_GUARDIAN:
                case ROOM_TOAST_GUARDIAN:
                    mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    break;
                // Site-wide gift broadcasts go to chat only when the feature setting is off; the
                // animation rule is the same as for room gifts.
                case ROOM_TOAST_SEND_GIFT_ALL:
                case ROOM_TOAST_GIFT_BOX_ALL:
                    //剩余的跑马灯消息需要展示到公屏上
                    if (!AppSettingsStore.isFeatureEnabled(mContext)) {
                        mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    }
                    if (AppSettingsStore.isSwitchEnabled(mContext)) {
                        if (msgBean.getUser_id().equals(UserInfoManager.getInstance(mContext).getUserId())) {
                            showGiftAnim(object.toString());
                        }
                    } else {
                        showGiftAnim(object.toString());
                    }
                    break;
                // Big lucky awards always animate, with no user or setting filter.
                case ROOM_TOAST_SEND_LUCKY_BIG_AWARD_ALL:
                    showGiftAnim(object.toString());
                    break;
                case ROOM_SWEET_INFO:
                    LiveSweetBean liveSweetBean = gson.fromJson(object, LiveSweetBean.class);
                    // Sweet data is applied only when its room id, turned into a string, matches
                    // the current room.
                    if (mCurrentLiveItemBean.getRoom_id().equals(String.valueOf(liveSweetBean.getRoomid()))) {
                        mLiveRoomControl.updateSweet(liveSweetBean);
                    }
                    break;
                // During a PK the breakthrough widget is dismissed rather than shown. With the
                // feature setting on, only messages for the current record reach chat.
                case ROOM_TOAST_FOCUS_CARD:
                case ROOM_TOAST_SWEET_BREAKTHROUGH_CLEARANCE:
                    SweetBreakthroughInfoEvent sweetEvent = gson.fromJson(object, SweetBreakthroughInfoEvent.class);
                    if (sweetEvent != null) {
                        if (mCurrentLiveItemBean.getPk() != null) {
                            mLiveRoomControl.dismissSweetBreakthrough();
                        } else {
                            mLiveRoomControl.showSweetBreakthrough(sweetEvent);
                        }
                    }
                    if (AppSettingsStore.isFeatureEnabled(mContext)) {
                        if (sweetEvent.getLive_record_id().equals(mCurrentLiveItemBean.getRecord_id())) {
                            mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                        }
                    } else {
                        mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    }
                    break;
                case ROOM_TOAST_SWEET_BREAKTHROUGH_CRIT:
                    LiveRoomSweetCritBean sweetCritBean = gson.fromJson(object, LiveRoomSweetCritBean.class);
                    // With the feature setting on, only crit messages for the current record id
                    // are added to chat; with it off, all are.
                    if (AppSettingsStore.isFeatureEnabled(mContext)) {
                        if (sweetCritBean.getLive_record_id().equals(mCurrentLiveItemBean.getRecord_id())) {
                            mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                        }
                    } else {
                        mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    }
                    break;
                //关闭直播间
                case LIVE_CLOSING:
                    // Only the closing message for the record on screen switches to the closing
                    // page, using the message's recommendations and text.
                    if (mCurrentLiveItemBean.getRecord_id().equals(msgBean.getRecord_id() + "")) {
                        setClosingPage(true, msgBean.getRecommend(), (mCurrentLiveItemBean.getFollow_status() == 1) ? true : false, msgBean.getMsg());
                    }
                    break;
                case LIVE_SET_MUTE://设置禁言
                    // Applies only to the current user: the mute status is stored and the comment
                    // box is updated, keeping the existing blacklist state.
                    if (UserInfoManager.getInstance(mContext).getUserId().equals(msgBean.getUser_id())) {

                        mCurrentLiveItemBean.setIs_mute(msgBean.getStatus());
                        mLiveRoomControl.setCommentState(msgBean.getStatus() == 1, mCurrentLiveItemBean.getIs_black() == 1, msgBean.getMute_end_time());
                    }
                    break;
                case LIVE_SET_MANAGER://设置管理员
                    // Only anonymous sending changes here; mIsManager keeps the value from
                    // getManagerInfo.
                    if (UserInfoManager.getInstance(mContext).getUserId().equals(msgBean.getUser_id())) {
                        mLiveRoomControl.setAnonymousSend(msgBean.getStatus() == 1 ? true : false);
                    }
                    break;
                case CHAT_FANS_GUARDIAN_CHANGE://守护粉丝改变
                    if (UserInfoManager.getInstance(mContext).getUserId().equals(msgBean.getUser_id())) {
                        // Refreshes the current user's fans-club tag when that user's guardian or
                        // fans status changes.
                        mLiveRoomControl.setChatTagInfo(msgBean.getShort_name(), String.valueOf(msgBean.getUser_guardian()));
                    }
                    break;
                case ROOM_TOAST_LOTTERY://红包
                case LIVE_TREASURE_BOX://宝箱
                case ROOM_TOAST_LUCK_GAME_ALL://幸运礼物
                case ROOM_TOAST_TREASURE_BOX_ALL://宝箱
                case LIVE_LUCK_TURNTABLE_NEW://幸运转盘
                    // These event broadcasts reach chat only when the feature setting is off; with
                    // it on they are dropped.
                    if (!AppSettingsStore.isFeatureEnabled(mContext)) {
                        mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    }
                    break;
                case LIVE_PK_START://连麦看播开始
                    // A new PK replaces the stored PK data and clears the critical window. It then
                    // drops every pending handler message, including earlier prompts and a pending
                    // PK finish reset.
                    RoomPKBean roomPKBean = gson.fromJson(object, RoomPKBean.class);
                    mCurrentRoomPKBean = roomPKBean;
                    mLiveRoomControl.resetLayout();
                    mIsPkBaoJiTime = false;
                    mLiveRoomControl.updatePk(roomPKBean);
                    mLiveRoomControl.resumeMedia();
                    mHandler.removeCallbacksAndMessages(null);
                    // Only pk_type 4 shows both sides' PK levels; other types hide the level
                    // display.
                    if (roomPKBean.getPk_type() == 4) {
                        mLiveRoomControl.updatePkLevel(roomPKBean.getSelf_pk_level(), roomPKBean.getRival_pk_level(), true);
                    } else {
                        mLiveRoomControl.updatePkLevel(null, null, false);
                    }
                    mLiveRoomControl.dismissSweetBreakthrough();
                    break;
                case LIVE_PK_REVENGER://拒绝随机即报仇
                    // A revenge match starts like a PK but shows the versus banner at once and
                    // mutes the media.
                    RoomPKBean roomPKBeanREvenger = gson.fromJson(object, RoomPKBean.class);
                    mCurrentRoomPKBean = roomPKBeanREvenger;
                    mIsPkBaoJiTime = false;
                    mLiveRoomControl.resetLayout();
                    mLiveRoomControl.updatePk(roomPKBeanREvenger);
                    mLiveRoomControl.updatePkLevel(null, null, false);
                    PKMessageBean pkMessageBean = new PKMessageBean(roomPKBeanREvenger.getUid(), roomPKBeanREvenger.getAvatar(), roomPKBeanREvenger.getNickname(), roomPKBeanREvenger.getPk_avatar(), roomPKBeanREvenger.getPk_nickname());
                    mLiveRoomControl.updatePkMessage(pkMessageBean, true);
                    mHandler.removeCallbacksAndMessages(null);
                    mLiveRoomControl.setMediaMuted(true);
                    break;
                case LIVE_PK_RESULT://连麦结果
                    RoomPKResultBean roomPKResultBean = gson.fromJson(object, RoomPKResultBean.class);
                    // The user's own PK level is kept on the room bean so the finish reset can
                    // show it again without the rival.
                    if (roomPKResultBean.getSelf_pk_level() != null) {
                        mCurrentLiveItemBean.setPk_level_info(roomPKResultBean.getSelf_pk_level());
                    }
                    mLiveRoomControl.updatePkLevel(roomPKResultBean.getSelf_pk_level(), roomPKResultBean.getRival_pk_level(), true);
                    mIsPkBaoJiTime = false;
                    mLiveRoomControl.updatePkResult(roomPKResultBean);
                    break;
                case LIVE_PK_FINISH://连麦结束
                    // The reset is accepted when pkId is -1 or a PK is known. It runs 3 s later,
                    // so the result screen stays up that long; for example a finish at T returns
                    // to the plain player at T+3 s.
                    if (msgBean.getPkId() == -1 || mCurrentRoomPKBean != null) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mIsPkBaoJiTime = false;
                                mCurrentRoomPKBean = null;
                                mLiveRoomControl.showLivePlayer();
                                mLiveRoomControl.updatePkLevel(mCurrentLiveItemBean.getPk_level_info(), null, false);
                                mLiveRoomControl.handleSweetBreakthrough((SweetBreakthroughInfoEvent) null);
                            }
                        }, 3 * 1000);
                    }
                    break;
                case LIVE_PK_CRITICAL:
                    // Baoji 1 opens the critical window; any other value closes it.
                    mIsPkBaoJiTime = msgBean.getBaoji() == 1 ? true : false;
                    mLiveRoomControl.setMediaSource(msgBean.getMsg(), msgBean.getBaoji() == 1 ? true : false);
                    break;
                case LIVE_PK_FIX_TIME:
                    RoomFixTimeBean roomFixTimeBean = gson.fromJson(object, RoomFixTimeBean.class);
                    // Each countdown tick passes the critical-window state so the timer shows in
                    // the matching style.
                    mLiveRoomControl.updatePkState(roomFixTimeBean.getCount_down(), true, mIsPkBaoJiTime);
                    break;
                case LIVE_PK_UPDATE:
                    RoomPKUpdateBean roomPKUpdateBean = gson.fromJson(object, RoomPKUpdateBean.class);
                    mLiveRoomControl.updatePkProgress(roomPKUpdateBean);
                    break;
                case LIVE_PK_GIFT_LIMIT://连麦赠送礼物限制
                    mLiveRoomControl.addSystemMessage(msgBean.getMsg());
                    break;
                case LIVE_PK_PREPARE://连麦vs
                    PKMessageBean pkMessageBean1 = gson.fromJson(object, PKMessageBean.class);
                    // Only response 1 shows the versus banner and schedules media resume 20 s
                    // later through HANDLER_MESSAGE_CLOSE_ANI.
                    if (pkMessageBean1.getResponse() == 1) {
                        mLiveRoomControl.updatePkMessage(pkMessageBean1, false);
                        mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_CLOSE_ANI, 1000 * 20);
                    }
                    break;
                case LIVE_PK_CONNECT_ERROR:
                    mLiveRoomControl.resumeMedia();
                    break;
                case LIVE_FLOAT_WINDOW:
                    LiveRoomMsgForWindow roomMsgForWindow = gson.fromJson(object, LiveRoomMsgForWindow.class);
                    mLiveRoomControl.updateRankWindow(roomMsgForWindow);
                    break;
                case LIVE_LOTTERY_START_FINISH:
                    LiveLotteryBean liveLotteryBean = gson.fromJson(object, LiveLotteryBean.class);
                    mLiveRoomControl.updateLottery(liveLotteryBean);
                    break;
                case LIVE_PK_SMOKE:
                    PKRanGiftBean pkRanGiftBean = gson.fromJson(object, PKRanGiftBean.class);
                    // Mask value 1 shows the PK smoke mask; any other value hides it.
                    mLiveRoomControl.setMediaVisible(pkRanGiftBean.getPk_mask() == 1 ? true : false);
                    break;
                case LIVE_PK_BUFF:
                    PKRanGiftBean pkRanGiftBean1 = gson.fromJson(object, PKRanGiftBean.class);
                    mLiveRoomControl.setPkStream(pkRanGiftBean1.getBuff(), pkRanGiftBean1.getDuration());
                    break;
                case LIVE_PET_RAMPAGE_STATUS:
                    LiveRoomPetStatusBean petStatusBean = gson.fromJson(object, LiveRoomPetStatusBean.class);
                    // A rampage counts for this room when either roomid or from_roomid matches.
                    // Only then is the status posted on EventBus and the rampage icon toggled.
                    if (mCurrentLiveRoomId.equals(petStatusBean.getRoomid()) || mCurrentLiveRoomId.equals(petStatusBean.getFrom_roomid())) {
                        EventBus.getDefault().post(petStatusBean);
                        mLiveRoomControl.setRampageVisible(petStatusBean.getStatus() == 1 ? true : false);
                    }
                    // Only status 1 reaches chat; with the feature setting on, it must also
                    // concern this room.
                    if (petStatusBean.getStatus() == 1) {
                        if (AppSettingsStore.isFeatureEnabled(mContext)) {
                            if (mCurrentLiveRoomId.equals(petStatusBean.getRoomid()) || mCurrentLiveRoomId.equals(petStatusBean.getFrom_roomid())) {
                                mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                            }
                        } else {
                            mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                        }
                    }
                    break;
                case LIVE_PET_FOOD_PRIZE:
                    LiveRoomPetStatusBean petStatusBean1 = gson.fromJson(object, LiveRoomPetStatusBean.class);
                    if (AppSettingsStore.isFeatureEnabled(mContext)) {
                        // With the feature setting on, food prizes reach chat only when their
                        // roomid matches the current room.
                        if (mCurrentLiveItemBean.getRoom_id().equals(petStatusBean1.getRoomid() + "")) {
                            mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                        }
                    } else {
                        mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    }
                    break;
                case LIVE_PET_FOOD_PRIZE_MORE:
                    mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    break;
                case LIVE_QIX_ATTACK_REWARD:
                    QIXInfoBean qixInfoBean = gson.fromJson(object, QIXInfoBean.class);
                    if (AppSettingsStore.isFeatureEnabled(mContext)) {
                        // With the feature setting on, attack rewards reach chat only when
                        // from_roomid matches the current room.
                        if (mCurrentLiveItemBean.getRoom_id().equals(qixInfoBean.getFrom_roomid() + "")) {
                            mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                        }
                    } else {
                        mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    }
                    break;
                case LIVE_QIX_KILL_REWARD://击杀boss
                    QIXInfoBean qixInfoBean1 = gson.fromJson(object, QIXInfoBean.class);
                    if (AppSettingsStore.isFeatureEnabled(mContext)) {
                        if (mCurrentLiveItemBean.getRoom_id().equals(qixInfoBean1.getFrom_roomid() + "")) {
                            mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                        }
                    } else {
                        mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    }
                    // The kill animation is queued whatever room the message came from, even when
                    // the chat line was filtered out.
                    GiftAnimationParamBean qixParamBean = new GiftAnimationParamBean();
                    qixParamBean.setMsgType(CustomerNotificationMsgType.LIVE_QIX_KILL_REWARD.getType());
                    qixParamBean.setAvatar(qixInfoBean1.getAvatar());
                    qixParamBean.setUserAvatar(qixInfoBean1.getUser_avatar());
                    qixParamBean.setNickname(qixInfoBean1.getNickname());
                    qixParamBean.setUser_nickname(qixInfoBean1.getUser_nickname());
                    qixParamBean.setsVagUrl(qixInfoBean1.getSvg_url());
                    mGiftAnimUIControl.addGift(qixParamBean);
                    break;
                case LIVE_QIX_ATTACK_VALUE://攻击数值
                    QIXInfoBean qixInfoBean2 = new QIXInfoBean();
                    // The raw adjusted JSON is forwarded on EventBus for subscribers to parse
                    // themselves.
                    qixInfoBean2.setJson(object.toString());
                    EventBus.getDefault().post(qixInfoBean2);
                    break;
                case LIVE_LOTTERY_TO_H5://抽奖券
                    LotteryH5 lotteryH5 = new LotteryH5();
                    // Like the attack value, the payload is wrapped unparsed and posted on
                    // EventBus.
                    lotteryH5.setJson(object.toString());
                    EventBus.getDefault().post(lotteryH5);
                    break;
                case LIVE_QIX_WEAKNESS:
                    QIXInfoBean qixInfoBean3 = gson.fromJson(object, QIXInfoBean.class);
                    String contentHtml = StringHelper.decode("");
                    MessageDialog.MessageDialogBuilder mWeaknessDialog = new MessageDialog.MessageDialogBuilder(mContext);
                    mWeaknessDialog.setTitle(StringHelper.decode(""));
                    mWeaknessDialog.setHtmlMessage(true);
                    mWeaknessDialog.setMessage(contentHtml);
                    mWeaknessDialog.setLeftText(StringHelper.decode(""));
                    mWeaknessDialog.setRightText(StringHelper.decode(""));
                    mWeaknessDialog.setListener(new MessageDialog.SideClickListener() {
                        @Override
                        public void OnLeftClickListener() {

                        }

                        // The right button appends the current anchor id and record id as query
                        // parameters to the message's url and opens it in the live-room web view.
                        // An empty url does nothing.
                        @Override
                        public void OnRightClickListener() {
                            if (TextUtils.isEmpty(qixInfoBean3.getUrl())) return;
                            Uri.Builder builder = Uri.parse(qixInfoBean3.getUrl()).buildUpon();
                            builder.appendQueryParameter(StringHelper.decode(""), mCurrentLiveItemBean.getAnchor_id());
                            builder.appendQueryParameter(StringHelper.decode(""), mCurrentLiveItemBean.getRecord_id());
                            Uri uri = builder.build();
                            AppNavigator.openLiveRoomWebviewWithTitle(mContext, uri.toString(), qixInfoBean3.getScale());
                        }
                    });
                    mWeaknessDialog.create().show();
                    break;
                case ROOM_PK_HELP_RED:
                    // A help effect plays and the message is also added to chat.
                    mLiveRoomControl.playLoveEffect();
                    mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    break;
                case MID_AUTUMN_USER_GET_lIVE_ROOM:
                    MidAutumnUserGetBean midAutumnUserGetBean = gson.fromJson(object, MidAutumnUserGetBean.class);
                    // Only the user named by uid sees the dialog; everyone sees the chat line.
                    if (UserInfoManager.getInstance(mContext).getUserId().equals(midAutumnUserGetBean.getUid())) {
                        MidAutumnUserDialog midAutumnUserGetDialog = new MidAutumnUserDialog(mContext, midAutumnUserGetBean);
                        midAutumnUserGetDialog.show();
                    }
                    mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    break;
                case LIVE_ROOM_ACTIVITY_NORMAL:
                    mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    break;
                case MID_AUTUMN_ANCHOR_GET:
                    MidAutumnAnchorGetBean midAutumnAnchorGetBean = gson.fromJson(object, MidAutumnAnchorGetBean.class);
                    // Builds an overlay announcement from the anchor-reward payload and queues it,
                    // then also adds the message to chat.
                    GiftAnimationParamBean anchorParamBean = new GiftAnimationParamBean();
                    anchorParamBean.setMsgType(CustomerNotificationMsgType.MID_AUTUMN_ANCHOR_GET.getType());
                    anchorParamBean.setAvatar(midAutumnAnchorGetBean.getAvatar());
                    anchorParamBean.setUserAvatar(midAutumnAnchorGetBean.getUser_avatar());
                    anchorParamBean.setNickname(midAutumnAnchorGetBean.getNickname());
                    anchorParamBean.setUser_nickname(midAutumnAnchorGetBean.getUser_nickname());
                    anchorParamBean.setText2(midAutumnAnchorGetBean.getText2());
                    anchorParamBean.setAnchor_id(midAutumnAnchorGetBean.getAnchor_id());
                    anchorParamBean.setUid(midAutumnAnchorGetBean.getUid());
                    anchorParamBean.setRecord_id(midAutumnAnchorGetBean.getRecord_id());
                    mGiftAnimUIControl.addGift(anchorParamBean);
                    mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
                    break;
                case ROOM_COMMON_FESTIVAL_DIALOG:
                    YRCommonFestivalBean yRCommonFestivalBean = gson.fromJson(object, YRCommonFestivalBean.class);
                    // The festival dialog gets the current record, room and the manager flag from
                    // getManagerInfo.
                    mLiveRoomControl.showFestivalDialog(yRCommonFestivalBean, mCurrentLiveItemBean.getRecord_id(), mCurrentLiveRoomId, mIsManager);
                    break;
            }
            return;
        } else {
            // Text, image and other non-custom messages are added to chat directly, even before a
            // room is bound.
            mLiveRoomControl.addChatEntity(mLiveRoomControl.toChatEntity(message));
        }
    }


    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> otherParams) {
        // Returns false for every request, so no live invite window is allowed while this screen
        // answers the check.
        return false;
    }

    /**
     * Handles point-to-point custom notifications, which are separate from chat-room messages. The
     * content is parsed with fastjson into a type and a data object. Every failure, including a
     * type with no enum value, ends in the catch and is only printed.
     */
    private Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            if (message == null) {
                return;
            }
            String json = message.getContent();
            try {
                JSONObject object = JSON.parseObject(json);
                int type = object.getIntValue(StringHelper.decode(""));
                JSONObject data = object.getJSONObject(StringHelper.decode(""));
                CustomerNotificationMsgType messageType = CustomerNotificationMsgType.getInstance(type);
                LogUtils.logInfo(StringHelper.decode("") + type);
                switch (messageType) {
                    case CHAT_LOTTERY_FINISH:
                        String content1 = object.getJSONObject(StringHelper.decode("")).getString(StringHelper.decode(""));
                        // Shown on whatever activity ActivityManage reports as last, with only the
                        // right button and a listener that does nothing.
                        MessageDialog.MessageDialogBuilder messageDialog = new MessageDialog.MessageDialogBuilder(ActivityManage.getLastActivity());
                        messageDialog.setTitle(StringHelper.decode(""));
                        messageDialog.setMessage(content1);
                        messageDialog.setHtmlMessage(true);
                        messageDialog.setHideLeftButton(true);
                        messageDialog.setRightText(StringHelper.decode(""));
                        messageDialog.setListener(new MessageDialog.SideClickListener() {
                            @Override
                            public void OnLeftClickListener() {

                            }

                            @Override
                            public void OnRightClickListener() {

                            }
                        });
                        messageDialog.create().show();
                        break;
                    case AVCHAT_SET_BLACK:
                        String is_black = data.getString(StringHelper.decode(""));
                        String anchorId = data.getString(StringHelper.decode(""));
                        // Applies only to the anchor on screen; the parsed flag is stored on the
                        // bean and drives the comment box state.
                        if (anchorId.equals(mCurrentLiveItemBean.getAnchor_id())) {
                            mCurrentLiveItemBean.setIs_black(Integer.parseInt(is_black));
                            mLiveRoomControl.setCommentStateByCode(Integer.parseInt(is_black));
                        }
                        break;
                    case USER_LEVEL_UPDATE:
                        String record_id = data.getString(StringHelper.decode(""));
                        String room_id = data.getString(StringHelper.decode(""));
                        // Level-up reports carry the notification's record and room fields plus
                        // the current user id and room id.
                        String uid = UserInfoManager.getInstance(mContext).getUserId();
                        userLevelUp(uid, record_id, room_id, mCurrentLiveRoomId);
                        break;
                    case CHAT_PK_MVP_STICKER:
                        // The sticker dialog is built from the whole notification JSON and needs
                        // the activity's FragmentActivity fragment manager.
                        StickerSelectDialog.getInstance(json).show(((FragmentActivity) mContext).getSupportFragmentManager(),
                                StickerSelectDialog.class.getSimpleName());
                        break;
                    case CHAT_PK_MVP_MYSTERY_BOX:
                        String recordId = data.getString(StringHelper.decode(""));
                        String h5Url = data.getString(StringHelper.decode(""));
                        String mysteryBox = data.getString(StringHelper.decode(""));
                        String scale = data.getString(StringHelper.decode(""));
                        // Each occurrence of the mysteryBox value inside the recordId text is
                        // wrapped with two decoded fragments, and the result is shown as the HTML
                        // message.
                        String replaceText = recordId.replace(mysteryBox, StringHelper.decode("") + mysteryBox + StringHelper.decode(""));
                        MessageDialog.MessageDialogBuilder mysteryBoxDialog = new MessageDialog.MessageDialogBuilder(ActivityManage.getLastActivity());
                        mysteryBoxDialog.setTitle(StringHelper.decode(""));
                        mysteryBoxDialog.setMessage(replaceText);
                        mysteryBoxDialog.setHtmlMessage(true);
                        mysteryBoxDialog.setRightText(StringHelper.decode(""));
                        mysteryBoxDialog.setLeftText(StringHelper.decode(""));
                        mysteryBoxDialog.setListener(new MessageDialog.SideClickListener() {
                            @Override
                            public void OnLeftClickListener() {

                            }

                            @Override
                            public void OnRightClickListener() {
                                // Confirming opens h5Url with its scale in the live-room web view;
                                // an empty url leaves the dialog closed with no navigation.
                                if (TextUtils.isEmpty(h5Url)) return;
                                AppNavigator.openLiveRoomWebviewWithTitle(mContext, h5Url, scale);
                            }
                        });
                        mysteryBoxDialog.create().show();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void showPetDialog() {
        //守护
        if (mCurrentLiveItemBean != null) {
            // Does nothing when no room is bound; otherwise opens the same route as the guard-fans
            // button.
            AppNavigator.openKeepingPets(mContext, mCurrentLiveItemBean.getAnchor_id());
        }
    }

    @Override
    public void showLiveCover(LiveItemBean item) {
        // Only the item's cover url is used; the stored room bean is not replaced.
        mLiveRoomControl.showRoomCover(item.getLive_cover());

    }

    /******************************interface method******************************/

    /******************************interface click******************************/
    //点击事件的回调
    @Override
    public void onClick(View v) {
        // Only the closing page's hang-up reaches here, and it finishes without the
        // floating-window or recommendation checks of exitLiveRoom.
        int id = v.getId();
        if (id == R.id.iv_closing_hang_up) {
            mContext.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press takes the same path as the living view's hang-up, including the
        // recommendation dialog and floating window.
        exitLiveRoom();
    }

    @Override
    public void onResume() {
        mLiveRoomControl.pausePlayer();
        //刷新余额
        if (mIsNeedRefreshFirstRecharge) {
            // User info is fetched on the first resume and again after the beauty or recharge task
            // buttons set the flag, so the recharge state is current when the user comes back.
            getUserInfo();
            mIsNeedRefreshFirstRecharge = false;
        }
        // At most one deferred prompt opens per resume, in order luck, first recharge, follow; the
        // others stay flagged for a later resume.
        if (isNeedShowLuckPackageDialog) {
            isNeedShowLuckPackageDialog = false;
            AppNavigator.openRouteHome(mContext);
        } else if (isNeedShowFirstChargeDialog) {
            isNeedShowFirstChargeDialog = false;
            AppNavigator.openRouteRoot(mContext);
        } else if (isNeedShowFollowDialog) {
            showFollowDialog();
        }
        // Re-applies the sweet breakthrough rule on return: hidden during a PK, refreshed
        // otherwise.
        if (mCurrentLiveItemBean != null) {
            if (mCurrentLiveItemBean.getPk() != null) {
                mLiveRoomControl.dismissSweetBreakthrough();
            } else {
                mLiveRoomControl.handleSweetBreakthrough(null);
            }
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {
        // Forwards stop to the living view, which owns the player.
        mLiveRoomControl.onStop();

    }

    //保存流和直播间信息
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The living view writes its stream and room state into outState.
        mLiveRoomControl.onRestore(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Refreshes the rank tabs when the activity is reused with a new intent.
        mLiveRoomControl.setupRankTabs();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onRemove() {
        //退出聊天室，关闭浮层
        exitChatRoom();
        // Hiding again after exitChatRoom is harmless; exitChatRoom already hides the banner
        // before its null check.
        mLiveRoomWindowScreenHelper.hide();

        //清除控制中心的handler
        mHandler.removeCallbacksAndMessages(null);
        // Pending prompts, the delayed history pull and any PK finish reset are cancelled before
        // the media is resumed, so none of them fire against the next room.
        mLiveRoomControl.resumeMedia();
    }

    @Override
    public void onDestroy() {
        // onRemove runs first so the chat is left while the player still exists; release, EventBus
        // and the IM observers follow.
        onRemove();
        //释放播放器资源
        mLiveRoomControl.release();
        EventBus.getDefault().unregister(this);
        unregisterObserves();
    }

    /**
     * 直播间内的按钮点击监听事件
     */
    @Override
    public void onLiveRoomClick(View view) {
        int id = view.getId();

        // Every room button needs a bound room, so all clicks are ignored until onAdd has run.
        LiveItemBean mCurrentItem = mCurrentLiveItemBean;
        if (mCurrentItem == null) {
            return;
        }

        if (id == R.id.im_liveroom_beauty) {//美颜
            // The refresh flag makes the next onResume reload user info, which is how the beauty
            // button's visibility follows the user's recharge state.
            mIsNeedRefreshFirstRecharge = true;
            AppNavigator.openRouteRoot(mContext);
        } else if (id == R.id.im_liveroom_luckgame) {//幸运送
            // Sends a request for the current room with the fixed type 3.
            mLiveRoomControl.sendPkRequest(mCurrentItem.getRoom_id(), 3);
        } else if (id == R.id.im_liveroom_guard_fans) {
            AppNavigator.openKeepingPets(mContext, mCurrentItem.getAnchor_id());
        } else if (id == R.id.im_liveroom_sendgift) {
            if (mContext instanceof FragmentActivity) {
                SendRequestGiftDialog mSendRequestGiftDialog = SendRequestGiftDialog.getInstance(mCurrentItem.getRecord_id(), true);
                // Closing the gift dialog turns a pending follow flag into a follow prompt 5 s
                // later, so a gift sent to an unfollowed anchor leads to the follow offer.
                mSendRequestGiftDialog.setCloseClickListener(new SendRequestGiftDialog.OnCloseClickListener() {
                    @Override
                    public void onCloseClick() {
                        if (isNeedShowFollowDialog) {
                            isNeedShowFollowDialog = false;
                            mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_FOLLOW_DIALOG, 5000);
                        }
                    }
                });
                mSendRequestGiftDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), SendRequestGiftDialog.class.getSimpleName());
            }
        } else if (id == R.id.civ_portrait || id == R.id.rl_user_info) {
            // Tapping the anchor's avatar or info block opens the anchor's own card.
            mLiveRoomControl.sendMessageWithOptions(mCurrentLiveItemBean.getAnchor_id(), mCurrentLiveItemBean.getRecord_id(), mCurrentLiveItemBean.getRoom_id(), false, true);
        } else if (id == R.id.iv_switch_follow) {//关注
            follow();
        } else if (id == R.id.iv_hang_up || id == R.id.iv_closing_hang_up) {//退出
            exitLiveRoom();
        } else if (id == R.id.tv_user_list_number) {//查看用户列表
            mLiveRoomControl.showUserInfo(mCurrentLiveItemBean.getRecord_id(), mCurrentLiveItemBean.getAnchor_id(), false, mCurrentLiveItemBean.getRoom_id(), mIsManager);
        } else if (id == R.id.fl_pk_left_video) {
            // The left PK video always belongs to the current room's anchor.
            mLiveRoomControl.sendMessageWithOptions(mCurrentLiveItemBean.getAnchor_id(), mCurrentLiveItemBean.getRecord_id(), mCurrentLiveItemBean.getRoom_id(), false, true);
        } else if (id == R.id.fl_pk_right_video) {
            if (mCurrentRoomPKBean != null) {
                // Picks whichever PK side is not the current anchor. For example, with anchor 100,
                // uid 100 and pk_uid 200 it opens 200; with uid 200 and pk_uid 100 it also opens
                // 200.
                String anchor_id = mCurrentLiveItemBean.getAnchor_id().equals(String.valueOf(mCurrentRoomPKBean.getUid())) ? String.valueOf(mCurrentRoomPKBean.getPk_uid()) : String.valueOf(mCurrentRoomPKBean.getUid());
                mLiveRoomControl.sendMessageWithOptions(anchor_id,
                        mCurrentLiveItemBean.getRecord_id(), mCurrentLiveItemBean.getRoom_id(), false, false);
            }
        } else if (id == R.id.rl_task_info) {//直播任务
            Intent intent = new Intent(mContext, TaskPopActivity.class);
            // The task screen receives the remaining seconds and task id read from the living view
            // when it is opened.
            intent.putExtra(StringHelper.decode(""), mLiveRoomControl.getTaskRemainSeconds());
            intent.putExtra(StringHelper.decode(""), mLiveRoomControl.getTaskId());
            mContext.startActivity(intent);
        } else if (id == R.id.rl_recharge_task) {//首冲充值
            // Set before leaving so the recharge state is reloaded when the user returns from the
            // recharge task screen.
            mIsNeedRefreshFirstRecharge = true;
            Intent intent = new Intent(mContext, RechargeTaskActivity.class);
            mContext.startActivity(intent);
        } else if (id == R.id.iv_show_all_banner_dialog) {//轮播图列表
            mLiveRoomControl.showAllBannerDialog(mCurrentLiveItemBean.getAnchor_id(), mCurrentLiveItemBean.getRecord_id());
        } else if (R.id.im_liveroom_more_button == id) {
            //更多,邀请主播进行连麦pk
            if (mCurrentLiveItemBean == null) return;
            // Opens the PK invite dialog for the current anchor with mode 0.
            mDialogUIControl.showPkDialogWithInvite(0, mCurrentLiveItemBean.getAnchor_id(), mCurrentLiveItemBean.getRecord_id(), false);
        } else if (R.id.rl_lottery_info == id) {
            // The lottery tap is tracked before the lottery web page opens for the current anchor
            // and record.
            StatTracker.track(StatPage.Page, StatEvent.zb_zbjxy);
            mDialogUIControl.openLotteryWeb(mCurrentLiveItemBean.getAnchor_id(), mCurrentLiveItemBean.getRecord_id());
        }

    }
}
