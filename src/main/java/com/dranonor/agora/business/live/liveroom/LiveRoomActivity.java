/*
 * Runs a live room screen. It reads the room id, anchor id and a third parameter from the
 * launching intent or from saved state, builds the living page, gift overlay, dialog manager and
 * entrance-banner helper, then asks the presenter to set up the room. The presenter calls back
 * through the LiveRoomView overrides: showLiveInfo stores liveItem and marks the room active, and
 * appendMessage filters chat-room messages by session id and sends each custom message, by its
 * notification type, to the living view, the gift overlay, the presenter or EventBus. PK state
 * (pkBean, both fighting values, the last and current leader state and the critical flag) is
 * shared across the PK message cases and reset on each PK start or revenge. showCloseRoom clears
 * the active flag and replaces the living page with a closing summary, so appendMessage drops
 * every message until showLiveInfo runs again.
 */
package com.dranonor.agora.business.live.liveroom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.LogUtils;
import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.CloseRoomInfo;
import com.dranonor.agora.bean.EnterExt;
import com.dranonor.agora.bean.GiftAnimationBean;
import com.dranonor.agora.bean.GiftAnimationParamBean;
import com.dranonor.agora.bean.LiveItemBean;
import com.dranonor.agora.bean.LiveLotteryBean;
import com.dranonor.agora.bean.LiveRoomMsgBean;
import com.dranonor.agora.bean.LiveRoomMsgForWindow;
import com.dranonor.agora.bean.LiveRoomPetStatusBean;
import com.dranonor.agora.bean.LiveRoomUserInfo;
import com.dranonor.agora.bean.LiveSweetBean;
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
import com.dranonor.agora.bean.UserDonateBean;
import com.dranonor.agora.business.p2p.GiftAnimationOverlay;
import com.dranonor.agora.business.live.liveroom.pk.view.PKArenaActivity;
import com.dranonor.agora.business.live.liveroom.thankuser.ThankUserListActivity;
import com.dranonor.agora.business.task.TaskPopActivity;
import com.dranonor.agora.dialog.MidAutumnUserDialog;
import com.dranonor.agora.live.room.view.LiveRoomLivingView;
import com.dranonor.agora.live.room.view.WindScreenHelper;
import com.dranonor.agora.utils.AppSettingsStore;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.YRCommonFestivalBean;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowBayWindow;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.AppStringUtil;
import com.mivatia.base.webview.event.OpenGiftDialogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.dict.CustomerNotificationMsgType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.SweetBreakthroughInfoEvent;
import com.pelvora.usermanager.model.FansClubConfig;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.dialog.MessageDialog;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomActivity extends YRBaseActivity<LiveRoomPresenter> implements LiveRoomView, View.OnClickListener,
        IAllowCallVideoChat , IAllowShowNotification, LiveRoomLivingView.OnLiveRoomClickListener , IAllowShowBayWindow{

    /**
     * These three keys name the intent extras and also serve as the Bundle keys in
     * onSaveInstanceState, so the reads and the writes must keep using the same constants.
     */
    public static final String EXTRA_ROOM_ID = StringHelper.decode("");
    public static final String EXTRA_ANCHOR_ID = StringHelper.decode("");
    public static final String EXTRA_LIVE_THIRD_PARAM = StringHelper.decode("");
    /**
     * 主播id
     */
    private String anchorId;
    /**
     * Compared with message session ids and from_roomid fields in appendMessage, and passed to
     * Integer.parseInt when a PK finishes, so it must hold a numeric id by then; it is null until
     * initEventAndData or onNewIntent sets it.
     */
    private String roomId;

    private GiftAnimationOverlay giftAnimationView;
    /**
     * Created in initView and released in onDestroy; it opens the send-gift, user-info, PK-invite,
     * lottery-web and recharge dialogs.
     */
    private LiveRoomDialogManager liveRoomController;
    private String liveThirdParam;
    private LiveRoomLivingView livingView;
    /**
     * Assigned only by showLiveInfo. Click branches and message cases read it; updateViewerCount
     * and some click branches check it for null first.
     */
    private LiveItemBean liveItem;
    /**
     * Set to true by showLiveInfo and to false by showCloseRoom; appendMessage ignores every
     * message while it is false.
     */
    private boolean isRoomActive = false;
    private FrameLayout enterRoomToastLayout;
    private RecyclerView giftListView;
    private LinearLayout closingGiftUserLayout;
    private LinearLayout closingAnchorInfoLayout;
    private TextView onlineNumView;
    private TextView closingFansNumView;
    private ImageView closingPortraitView;
    private TextView closingNicknameView;
    private TextView closingCreditView;
    private FrameLayout livingPageLayout;
    private LinearLayout closingPageLayout;
    private TextView closingDurationView;
    private TextView allSendUserNumberView;
    private WindScreenHelper windScreenHelper;
    /**
     * Filled in asynchronously by checkManagerStatus. It stays false until that request succeeds
     * and keeps its old value if the request fails.
     */
    private boolean isManager;
    /**
     * Non-null while a PK is running: set by LIVE_PK_START and LIVE_PK_REVENGER and cleared by an
     * accepted LIVE_PK_FINISH. onResume and the sweet-breakthrough cases use it to hide the
     * breakthrough view, and the more button uses it to pick the PK id.
     */
    private RoomPKBean pkBean;
    /**
     * Latest fighting values from LIVE_PK_UPDATE. The update goes to selfFighting when its anchor
     * id equals the current user's id and to rivalFighting otherwise.
     */
    private int selfFighting = 0;
    private int rivalFighting = 0;
    /**
     * Leader state: 0 for a tie, 1 when self is ahead, 2 when the rival is ahead. It is recomputed
     * only while isCritical is true, and a change from lastPkState triggers mPresenter.onLiveStop.
     */
    private int lastPkState = 0;//最后的PK状态
    private int currentPkState = 0;//当前的PK状态

    /**
     * Set from LIVE_PK_CRITICAL (baoji == 1). It is cleared on PK start, revenge, result and
     * finish, and passed to updatePkState on each fixed-time tick.
     */
    private boolean isCritical = false;//是否进入暴击时段
    /**
     * Taken from the draw data status in showLiveInfo and from LIVE_LOTTERY_START_FINISH. It
     * decides which confirmation dialog the hang-up button shows.
     */
    private boolean isDrawEnabled = false;
    private TextView emptyTextView;
    private TextView moreUserListView;
    private ImageView sendGiftButton;
    private TextView closeContentView;

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_liveroom;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Intent extras are read first. A non-null savedInstanceState then overwrites all three,
        // and a key missing from the Bundle gives null.
        final Intent intent = getIntent();
        roomId = intent.getStringExtra(EXTRA_ROOM_ID);
        anchorId = intent.getStringExtra(EXTRA_ANCHOR_ID);
        liveThirdParam = intent.getStringExtra(EXTRA_LIVE_THIRD_PARAM);
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString(EXTRA_ROOM_ID);
            anchorId = savedInstanceState.getString(EXTRA_ANCHOR_ID);
            liveThirdParam = savedInstanceState.getString(EXTRA_LIVE_THIRD_PARAM);
        }
        // Turns the screen on and keeps it on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run after the ids are read, because initView passes anchorId and roomId to
        // WindScreenHelper. It must also run before initRoom, because the view callbacks use the
        // objects it builds.
        initView();
        WeakHandler handler = new WeakHandler<LiveRoomActivity>(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // Starts room setup in the presenter; the LiveRoomView overrides in this class are the
        // callbacks it can use to return results.
        mPresenter.initRoom(roomId, anchorId, liveThirdParam);
    }

    @Override
    protected LiveRoomPresenter initPresenter() {
        // Passes this activity as both constructor arguments.
        return new LiveRoomPresenterImpl(this, this);
    }

    /**
     * Always answers false to the IAllowCallVideoChat check, whatever map is passed.
     */
    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> map) {
        return false;
    }

    /**
     * Looks up the living and closing page views, wires the gift overlay and builds the helper
     * objects. WindScreenHelper receives the anchor and room ids current at this moment.
     */
    private void initView() {
        livingPageLayout = findViewById(R.id.rl_liveroom_livingpage);

        livingView = new LiveRoomLivingView(livingPageLayout, true, this);

        closingAnchorInfoLayout = findViewById(R.id.ll_closing_anchor_live_info);
        closingPageLayout = findViewById(R.id.ll_liveroom_closingpage);
        FrameLayout giftAnimationLayout = findViewById(R.id.fl_gift_animation);

        moreUserListView = findViewById(R.id.tv_goto_more_user_list);
        allSendUserNumberView = findViewById(R.id.tv_all_send_user_number);
        giftListView = findViewById(R.id.rv_send_gift_list);
        emptyTextView = findViewById(R.id.tv_empty_text);
        closingGiftUserLayout = findViewById(R.id.ll_closing_anchor_gift_user_list);
        // Four columns fit the at most four donors that showCloseRoom puts in this grid.
        giftListView.setLayoutManager(new GridLayoutManager(mContext, 4));
        onlineNumView = findViewById(R.id.tv_closing_online_num);
        closingFansNumView = findViewById(R.id.tv_closing_fans_num);
        closingCreditView = findViewById(R.id.tv_closing_credit);
        closingNicknameView = findViewById(R.id.tv_closing_nickname);
        closingPortraitView = findViewById(R.id.civ_closing_portrait);
        closingDurationView = findViewById(R.id.tv_closing_online_duration);
        closeContentView = findViewById(R.id.tv_closing_closeContent);
        enterRoomToastLayout = findViewById(R.id.fl_enter_room_toast);
        sendGiftButton = findViewById(R.id.im_liveroom_sendgift);
        findViewById(R.id.iv_closing_hang_up).setOnClickListener(this);

        giftAnimationView = new GiftAnimationOverlay(giftAnimationLayout);
        giftAnimationView.setUserDialogListener(new GiftAnimationOverlay.UserDialogListener() {
            @Override
            public void OnShowUserDialog(String user_id) {
                // Reads liveItem, so a user-dialog request from the overlay expects showLiveInfo
                // to have run already.
                livingView.forwardUserDialog(user_id, liveItem.getRecord_id(), liveItem.getRoom_id(), true, false);
            }
        });
        liveRoomController = new LiveRoomDialogManager(this);
        windScreenHelper = new WindScreenHelper(mContext, enterRoomToastLayout, true, anchorId, roomId);
        livingView.setOnLiveRoomClickListener(this);
        // The click listener is registered before attachView.
        livingView.attachView();
    }

    @Override
    public boolean isAllowShowMsgNotification(HashMap<String, String> map) {
        return false;
    }

    /**
     * 检查当前用户是否是房间管理员
     */
    private void checkManagerStatus() {
        LiveRequests.getLiveRoomUserInfo(anchorId,UserInfoManager.getInstance(mContext).getUserId(),
                liveItem.getRoom_id()).map(RxUtil.handleResponseEx())

                .subscribeWith(new CommObservableSubscriber<LiveRoomUserInfo>(this) {

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        LogUtils.logInfo(msg);
                    }

                    @Override
                    public void handleResult(LiveRoomUserInfo result) {
                        isManager = result.getIs_manager() == 1;
                    }
                });
    }

    /**
     * EventBus delivers this on the main thread. It fires the send-gift button's own click
     * listener, so the gift dialog opens the same way as when the user taps the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReStartTimerEvent(OpenGiftDialogBean event){
        sendGiftButton.performClick();

    }

    @Override
    public void onLiveRoomClick(View view) {
        if (R.id.im_liveroom_beauty == view.getId()) {
            openBeautyDialog();
        } else if (R.id.im_liveroom_luckgame == view.getId()) {
            // The controller null check only gates this branch; the action itself is
            // livingView.sendPkRequest with roomId and type 3.
            if (liveRoomController != null) {
                livingView.sendPkRequest(roomId, 3);
            }
        } else if (R.id.im_liveroom_guard_fans == view.getId()) {
            // Copies the field into a local so the null check and the call see the same reference.
            LiveItemBean liveItem = this.liveItem;
            if (liveItem != null) {
                AppNavigator.openKeepingPets(mContext, liveItem.getAnchor_id());
            }
        } else if (R.id.im_liveroom_sendgift == view.getId()) {
            if (liveRoomController != null) {
                liveRoomController.showSendGift(anchorId, true);
            }
        } else if (R.id.iv_hang_up == view.getId()) {
            // Both dialog variants do the same thing on confirm, showNotice(anchorId, 1, ""), and
            // nothing on cancel. In MessageDialog the left button confirms; in CommonAlertDialog
            // the positive button confirms.
            if (isDrawEnabled) {
                MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(mContext);
                builder.setTitle(StringHelper.decode(""));
                builder.setMessage(StringHelper.decode(""));
                builder.setLeftText(StringHelper.decode(""));
                builder.setRightText(StringHelper.decode(""));
                builder.setListener(new MessageDialog.SideClickListener() {
                    @Override
                    public void OnLeftClickListener() {
                        mPresenter.showNotice(anchorId, 1, "");
                    }

                    @Override
                    public void OnRightClickListener() {

                    }
                });
                builder.create().show();
            } else {
                CommonAlertDialog.AlertDialogBuilder alertBuilder = new CommonAlertDialog.AlertDialogBuilder(this);
                alertBuilder.setTitle("");
                alertBuilder.setMessage(StringHelper.decode(""));
                alertBuilder.setPositiveText(StringHelper.decode(""));
                alertBuilder.setNegativeText(StringHelper.decode(""));
                alertBuilder.setGravity(Gravity.CENTER);
                alertBuilder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPosClick() {
                        mPresenter.showNotice(anchorId, 1, "");
                    }

                    @Override
                    public void onNegClick() {

                    }
                });
                alertBuilder.create().show();
            }

        } else if (R.id.tv_user_list_number == view.getId()) {
            // Needs both the controller and liveItem; the anchor id and the current manager flag
            // go to the user-info dialog.
            if (liveRoomController != null && this.liveItem != null) {
                liveRoomController.showUserInfo(anchorId, liveItem.getAnchor_id(), true, this.liveItem.getRoom_id(), isManager);
            }
        } else if (R.id.im_liveroom_pk == view.getId()) {
            // Starts PKArenaActivity with a first extra of 0, where openPkArena passes 1, plus
            // liveItem's pk flag and rank status.
            if (liveItem == null) {
                return;
            }
            Intent intent = new Intent(mContext, PKArenaActivity.class);
            intent.putExtra(StringHelper.decode(""), 0);
            intent.putExtra(StringHelper.decode(""), liveItem.getPk_flag());
            intent.putExtra(StringHelper.decode("") , liveItem.getPk_rank_status());
            startActivity(intent);
        } else if (R.id.im_liveroom_more_button == view.getId()) {
            if (liveItem == null) {
                return;
            }
            // Passes PK id 0 when no PK is running, otherwise the running PK's id.
            if (pkBean == null) {
                liveRoomController.showPkDialogWithInvite(0, liveItem.getAnchor_id(), liveItem.getRecord_id(), true);
            } else {
                if (liveItem != null) {
                    liveRoomController.showPkDialogWithInvite(pkBean.getPkId(), liveItem.getAnchor_id(), liveItem.getRecord_id(), true);
                }
            }
        } else if (R.id.iv_show_all_banner_dialog == view.getId()) {
            // The banner and lottery branches read liveItem without checking it for null, so they
            // expect showLiveInfo to have run.
            livingView.showAllBannerDialog(liveItem.getAnchor_id(), liveItem.getRecord_id());
        } else if (R.id.rl_lottery_info == view.getId()) {
            liveRoomController.openLotteryWeb(liveItem.getAnchor_id(), liveItem.getRecord_id());
        }else if(R.id.iv_switch_follow == view.getId()){
            // Opens the fans club only when the app init config exists and has open_fans or
            // open_guard equal to 1; a null config does nothing.
            FansClubConfig fansclubConfig = YRBaseBizAppLike.getInstance().getAppInitDataBean().getFansclub_config();
            if( (fansclubConfig != null && fansclubConfig.getOpen_fans() == 1 )|| (fansclubConfig != null && fansclubConfig.getOpen_guard() == 1)){
                AppNavigator.openFansClub(mContext,liveItem.getAnchor_id(),false);
            }

        }else if(R.id.rl_task_info == view.getId()){
            // Sends the living view's remaining task seconds and task id to the task popup.
            Intent intent = new Intent(mContext, TaskPopActivity.class);
            intent.putExtra(StringHelper.decode(""),livingView.getTaskRemainSeconds());
            intent.putExtra(StringHelper.decode(""),livingView.getTaskId());
            mContext.startActivity(intent);
        }
    }

    /**
     * Reached from the beauty button branch; it shows the dialog manager's recharge dialog when
     * the manager exists.
     */
    public void openBeautyDialog() {
        if (liveRoomController != null) {
            liveRoomController.showRechargeDialog();
        }
    }

    @Override
    public void onLotteryConfirmed() {
        liveRoomController.openLotteryWeb(liveItem.getAnchor_id(), liveItem.getRecord_id());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        roomId = intent.getStringExtra(EXTRA_ROOM_ID);
        anchorId = intent.getStringExtra(EXTRA_ANCHOR_ID);
        liveThirdParam = intent.getStringExtra(EXTRA_LIVE_THIRD_PARAM);
        mPresenter.initRoom(roomId, anchorId, liveThirdParam);
    }

    @Override
    public boolean isAllowShowBayWindow(HashMap<String, String> map) {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pkBean != null) {
            livingView.dismissSweetBreakthrough();
        } else {
            livingView.handleSweetBreakthrough(null);
        }
        if (livingView != null) {
            livingView.pausePlayer();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(EXTRA_ROOM_ID, roomId);
        savedInstanceState.putString(EXTRA_ANCHOR_ID, anchorId);
        savedInstanceState.putString(EXTRA_LIVE_THIRD_PARAM, liveThirdParam);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (liveRoomController != null) {
            liveRoomController.release();
        }
        if (giftAnimationView != null) {
            giftAnimationView.reset();
        }

        if(livingView != null){
            livingView.release();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void showLiveInfo(LiveItemBean liveItem) {
        this.liveItem = liveItem;
        isRoomActive = true;
        isDrawEnabled = liveItem.getDraw_data().getStatus() == 1;
        livingView.bindLiveItem(liveItem, true);
        livingView.updateSweet(liveItem.getSweet());
        livingView.loadBanners(this.liveItem.getAnchor_id());
        livingView.setupFloatIcons(this.liveItem.getFloat_icon());
        checkManagerStatus();
    }

    @Override
    public void appendMessage(final ChatRoomMessage message) {
        String appRoomId = YRBaseBizAppLike.getInstance().getAppInitDataBean().getYunXinChatRoomId();
        if (roomId == null || !(roomId.equals(message.getSessionId()) || message.getSessionId().equals(appRoomId))) {
            return;
        }
        MsgTypeEnum msgTypeEnum = message.getMsgType();
        if (!isRoomActive) {
            return;
        }
        if (MsgTypeEnum.custom == msgTypeEnum) {
            //自定义消息
            JsonParser jsonParser = new JsonParser();
            String strAttachment = message.getAttachStr();
            JsonObject obj = (JsonObject) jsonParser.parse(strAttachment);
            Gson gson = new Gson();
            String filterResult = AppStringUtil.getInstance().changeChannelStr(obj.toString());
            obj = gson.fromJson(filterResult, JsonObject.class);
            LiveRoomMsgBean info = gson.fromJson(obj, LiveRoomMsgBean.class);
            CustomerNotificationMsgType customerzNotificationMsgType = CustomerNotificationMsgType.getInstance(info.getMsg_type());
            // When getInstance gives null for the msg_type, the message is dropped without a chat
            // line.
            if (customerzNotificationMsgType == null) {
                return;
            }
            switch (customerzNotificationMsgType) {
                case LIVE_REFRESH:
                    livingView.updateRoomInfo(info);
                    break;
                case ROOM_TOAST_TRUMPET_HTML:
                    windScreenHelper.enqueueMessage(info);
                    break;
                case LIVE_JOIN:
                    // Enter type 0 goes into the banner queue. Any other type builds an entrance
                    // animation from enter_ext. When enter_ext is null the whole method returns,
                    // so for example an enter_type 2 message with no ext adds neither an animation
                    // nor a head image.
                    if (isRoomActive) {
                        int enter_type = info.getEnter_type();
                        if (enter_type == 0) {
                            windScreenHelper.enqueueMessage(info);
                        } else {
                            EnterExt ext = info.getEnter_ext();
                            if (ext == null) return;
                            GiftAnimationParamBean paramBean = new GiftAnimationParamBean();
                            paramBean.setsVagUrl(ext.getAnimation());
                            paramBean.setUserGrade(info.getUser_grade());
                            paramBean.setUserName(info.getUser_nickname());
                            paramBean.setGiftName(ext.getName());
                            paramBean.setImages_bg(ext.getImages_bg());
                            paramBean.setMsgType(info.getMsg_type());
                            paramBean.setEnter_type(enter_type);
                            paramBean.setUser_guardian(info.getUser_guardian());
                            paramBean.setUser_Id(info.getUser_id());
                            giftAnimationView.addGift(paramBean);
                        }
                        livingView.addHeadImage(info);
                    }
                    break;
                case LIVE_LEAVE:
                    livingView.removeHeadImage(info);
                    break;
                case LIVE_GIFT:
                case LIVE_GIFT_BOX:
                    // A gift adds a chat line and then queues its animation from the filtered
                    // JSON.
                    livingView.addChatEntity(livingView.toChatEntity(message));
                    showGiftMessage(obj.toString());
                    break;
                case ROOM_TOAST_SEND_LUCKY_BIG_AWARD_ALL:
                    showLuckyBigAward(obj.toString());
                    break;
                case ROOM_TOAST_SEND_GIFT_ALL:
                case ROOM_TOAST_GIFT_BOX_ALL:
                    // isFeatureEnabled decides whether chat lines from other rooms are kept, and
                    // isSwitchEnabled decides the same for animations. Example: with the feature
                    // on, roomId "100" and from_roomid "200", no chat line is added; with the
                    // switch off, the animation still plays.
                    if (AppSettingsStore.isFeatureEnabled(mContext)) {
                        if (roomId.equals(info.getFrom_roomid())) {
                            livingView.addChatEntity(livingView.toChatEntity(message));
                        }
                    } else {
                        livingView.addChatEntity(livingView.toChatEntity(message));
                    }
                    if (AppSettingsStore.isSwitchEnabled(mContext)) {
                        if (roomId.equals(info.getFrom_roomid())) {
                            showGiftMessage(obj.toString());
                        }
                    } else {
                        showGiftMessage(obj.toString());
                    }
                    break;
                case ROOM_TOAST_JOIN_FANS:
                case ROOM_TOAST_GUARDIAN:
                case ROOM_TOAST_LUCK_GAME_ALL:
                case ROOM_TOAST_TREASURE_BOX_ALL:
                    // Same room filter as above for the chat line; these toasts have no animation.
                    if (AppSettingsStore.isFeatureEnabled(mContext)) {
                        if (roomId.equals(info.getFrom_roomid())) {
                            livingView.addChatEntity(livingView.toChatEntity(message));
                        }
                    } else {
                        livingView.addChatEntity(livingView.toChatEntity(message));
                    }
                    break;
                // These types always add a chat line, with no room filter.
                case ROOM_TOAST_LOTTERY:
                case LIVE_FOLLOW:
                case LIVE_TREASURE_BOX:
                case LIVE_LUCK_TURNTABLE_NEW:
                case LIVE_JOIN_GUARDIAN:
                case LIVE_JOIN_FANS:
                    livingView.addChatEntity(livingView.toChatEntity(message));
                    break;
                case ROOM_SWEET_INFO:
                    // Applies the sweet value only when the message's roomid, turned into a
                    // string, equals liveItem's room id.
                    LiveSweetBean sweetBean = gson.fromJson(obj, LiveSweetBean.class);
                    if (liveItem.getRoom_id().equals(String.valueOf(sweetBean.getRoomid()))) {
                        livingView.updateSweet(sweetBean);
                    }
                    break;
                case LIVE_PK_FIX_TIME:
                    // Forwards the countdown together with the current critical flag, so the timer
                    // shows the critical period when one is active.
                    RoomFixTimeBean fixTimeBean = gson.fromJson(obj, RoomFixTimeBean.class);
                    livingView.updatePkState(fixTimeBean.getCount_down(), true, isCritical);
                    break;
                case LIVE_PK_SMOKE:
                    PKRanGiftBean mPk_mask = gson.fromJson(obj, PKRanGiftBean.class);
                    // A pk_mask of 1 calls setMediaVisible(true); any other value calls it with
                    // false.
                    livingView.setMediaVisible(mPk_mask.getPk_mask() == 1);
                    break;
                case LIVE_PK_BUFF:
                    PKRanGiftBean mBuff = gson.fromJson(obj, PKRanGiftBean.class);
                    livingView.setPkStream(mBuff.getBuff(), mBuff.getDuration());
                    break;
                case LIVE_PK_PREPARE:
                    PKMessageBean pkMessageBean = gson.fromJson(obj, PKMessageBean.class);
                    // The prepare message is forwarded as is to the presenter.
                    mPresenter.showPkMessage(pkMessageBean);
                    break;
                case LIVE_PK_START:
                    // Stores the new PK and resumes the living view's media through showRankList.
                    // It sends invite type 5 with the current user id parsed as an int, so that id
                    // must be numeric, and calls the presenter's closeLiveRoom. PK type 4 shows
                    // both sides' levels; other types hide them. Fighting values and leader states
                    // go back to 0 so the first critical comparison starts from a tie.
                    pkBean = gson.fromJson(obj, RoomPKBean.class);
                    showRankList();
                    LiveRoomPresenter p = mPresenter;
                    int pkID = (pkBean == null ? 0 : pkBean.getPkId());
                    p.showPkInvite(pkID, 5, StringHelper.decode(""), Integer.parseInt(UserInfoManager.getInstance(mContext).getUserId()), roomId);
                    mPresenter.closeLiveRoom();

                    isCritical = false;
                    livingView.updatePk(pkBean);
                    livingView.setMediaMuted(false);
                    if (pkBean.getPk_type() == 4) {
                        livingView.updatePkLevel(pkBean.getSelf_pk_level(), pkBean.getRival_pk_level(), true);
                    } else {
                        livingView.updatePkLevel(null, null, false);
                    }
                    selfFighting = 0;
                    rivalFighting = 0;
                    lastPkState = 0;
                    currentPkState = 0;
                    livingView.dismissSweetBreakthrough();
                    break;
                case LIVE_PK_REVENGER:
                    // Like a PK start, but it shows a revenge message built from the PK's own and
                    // rival's uid, avatar and nickname. It sets setMediaMuted(true) where a start
                    // sets false, hides the levels, and leaves the sweet-breakthrough view alone.
                    pkBean = gson.fromJson(obj, RoomPKBean.class);
                    mPresenter.closeLiveRoom();
                    isCritical = false;
                    livingView.updatePkLevel(null, null, false);
                    PKMessageBean mPkMessageBean = new PKMessageBean(pkBean.getUid(),
                            pkBean.getAvatar(),
                            pkBean.getNickname(),
                            pkBean.getPk_avatar(),
                            pkBean.getPk_nickname());
                    showPkMessage(mPkMessageBean, true);
                    livingView.updatePk(pkBean);
                    livingView.setMediaMuted(true);
                    selfFighting = 0;
                    rivalFighting = 0;
                    lastPkState = 0;
                    currentPkState = 0;
                    break;
                case LIVE_PK_GIFT_LIMIT://pk限制礼物，系统提示
                    livingView.addSystemMessage(info.getMsg());
                    break;
                case LIVE_PK_UPDATE:
                    // Assigns the new fighting value to one side. While critical, it recomputes
                    // the leader and updates the lottery tip. Example: self 300 and rival 200 give
                    // state 1; if the last state was 0, onLiveStop runs once and the last state
                    // becomes 1. A later 350 to 200 keeps state 1 and does not call it again.
                    RoomPKUpdateBean pkUpdateBean = gson.fromJson(obj, RoomPKUpdateBean.class);
                    livingView.updatePkProgress(pkUpdateBean);
                    if (UserInfoManager.getInstance(mContext).getUserId().equals(pkUpdateBean.getAnchor_id())) {
                        selfFighting = pkUpdateBean.getFighting();
                    } else {
                        rivalFighting = pkUpdateBean.getFighting();
                    }
                    if (isCritical) {
                        if (selfFighting == rivalFighting) {
                            currentPkState = 0;
                            mPresenter.showLotteryTip(0);
                        } else {
                            currentPkState = (selfFighting > rivalFighting ? 1 : 2);
                            mPresenter.showLotteryTip((selfFighting > rivalFighting ? 1 : 2));
                        }
                        if (lastPkState != currentPkState) {
                            mPresenter.onLiveStop();
                        }
                        lastPkState = currentPkState;
                    }
                    break;
                case LIVE_PK_RESULT:
                    // Copies the self level into liveItem so that LIVE_PK_FINISH can restore it
                    // after pkBean is cleared. It then ends critical mode, resets the tip to 0 and
                    // calls onLiveStop.
                    RoomPKResultBean pkResultBean = gson.fromJson(obj, RoomPKResultBean.class);
                    livingView.updatePkResult(pkResultBean);
                    if (pkResultBean.getSelf_pk_level() != null) {
                        liveItem.setPk_level_info(pkResultBean.getSelf_pk_level());
                    }
                    livingView.updatePkLevel(pkResultBean.getSelf_pk_level(), pkResultBean.getRival_pk_level(), false);

                    isCritical = false;
                    mPresenter.refreshPkResult();
                    mPresenter.showLotteryTip(0);
                    mPresenter.onLiveStop();
                    break;
                case LIVE_PK_CONNECT_ERROR:
                    // Always resumes media; it asks the presenter for the rank list unless the
                    // status is 1.
                    livingView.resumeMedia();
                    if (info.getStatus() != 1) {
                        mPresenter.showRankList();
                    }
                    break;
                case LIVE_PK_FINISH:
                    // Accepts a finish whose pkId is -1 or 0, or whose pkId equals the running
                    // PK's id; other ids are ignored. The presenter calls read pkBean before it is
                    // set to null, sending 0 when there is no PK, and roomId must parse as an int.
                    // Afterwards the level shown falls back to liveItem's stored pk level, and the
                    // sweet-breakthrough handling comes back.
                    if ((info.getPkId() == -1
                            || info.getPkId() == 0
                            || (pkBean != null && info.getPkId() == pkBean.getPkId()))) {
                        mPresenter.updatePkScore((pkBean == null ? 0 : pkBean.getPkId()), Integer.parseInt(roomId));
                        mPresenter.showPkStart(pkBean);
                        LiveRoomPresenter pp = mPresenter;
                        int ppID = (pkBean == null ? 0 : pkBean.getPkId());
                        pp.showPkInvite(ppID, 6, StringHelper.decode(""), Integer.parseInt(UserInfoManager.getInstance(mContext).getUserId()), roomId);
                        pkBean = null;
                        livingView.stopMedia();
                        livingView.updatePkLevel(liveItem.getPk_level_info(), null, false);
                        isCritical = false;
                        livingView.handleSweetBreakthrough(null);
                    }
                    break;
                case LIVE_PK_CRITICAL:
                    // Passes the message and the baoji flag to the media layer. When baoji is 1,
                    // it runs the same leader recomputation as LIVE_PK_UPDATE. Example: entering
                    // critical at 0 to 0 gives state 0, which matches the reset last state, so
                    // onLiveStop is not called.
                    livingView.setMediaSource(info.getMsg(), info.getBaoji() == 1);
                    isCritical = (info.getBaoji() == 1);
                    if (isCritical) {
                        if (selfFighting == rivalFighting) {
                            currentPkState = 0;
                            mPresenter.showLotteryTip(0);
                        } else {
                            currentPkState = (selfFighting > rivalFighting ? 1 : 2);
                            mPresenter.showLotteryTip((selfFighting > rivalFighting ? 1 : 2));
                        }
                        if (lastPkState != currentPkState) {
                            mPresenter.onLiveStop();
                        }
                        lastPkState = currentPkState;
                    }
                    break;
                case LIVE_FLOAT_WINDOW:
                    // Parses the message as a float-window bean and hands it to the rank window.
                    LiveRoomMsgForWindow liveRoomMsgForWindow = gson.fromJson(obj, LiveRoomMsgForWindow.class);
                    livingView.updateRankWindow(liveRoomMsgForWindow);
                    break;
                case ROOM_PK_HELP_TO_ANCHOR:
                    // The message's avatar field is used as the media URL.
                    livingView.setMediaUrl(info.getAvatar());
                    break;
                case LIVE_WARN_OR_ILLEGAL:
                    // Type 8 shows an alert with only a positive button; it does nothing when
                    // pressed and ignores touches outside. Type 11 forwards the message to
                    // showNotice with kind 2. Other types do nothing.
                    if (info.getType() == 8) {
                        CommonAlertDialog.AlertDialogBuilder alertBuilder = new CommonAlertDialog.AlertDialogBuilder(this);
                        alertBuilder.setTitle(StringHelper.decode(""));
                        alertBuilder.setMessage(info.getMsg());
                        alertBuilder.setPositiveText(StringHelper.decode(""));
                        alertBuilder.setGravity(Gravity.CENTER);
                        alertBuilder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onPosClick() {

                            }

                            @Override
                            public void onNegClick() {

                            }
                        });
                        alertBuilder.setCanceledOnTouchOutside(false);
                        alertBuilder.create().show();
                    } else if (info.getType() == 11) {
                        mPresenter.showNotice(anchorId, 2, info.getMsg());
                    }
                    break;
                case LIVE_PET_RAMPAGE_STATUS:
                    // The bean is posted on EventBus and the rampage view toggled only when its
                    // roomid or from_roomid matches this room. The chat line appears only for
                    // status 1, under the usual feature filter.
                    LiveRoomPetStatusBean bean = gson.fromJson(obj, LiveRoomPetStatusBean.class);
                    if (liveItem.getRoom_id().equals(bean.getRoomid()) || liveItem.getRoom_id().equals(bean.getFrom_roomid())) {
                        EventBus.getDefault().post(bean);
                        livingView.setRampageVisible(bean.getStatus() == 1);
                    }

                    if (bean.getStatus() == 1) {
                        if (AppSettingsStore.isFeatureEnabled(mContext)) {
                            if (liveItem.getRoom_id().equals(bean.getRoomid()) || liveItem.getRoom_id().equals(bean.getFrom_roomid())) {
                                livingView.addChatEntity(livingView.toChatEntity(message));
                            }
                        } else {
                            livingView.addChatEntity(livingView.toChatEntity(message));
                        }
                    }
                    break;
                case LIVE_PET_FOOD_PRIZE:
                    // roomid goes through String.valueOf before the comparison, so a numeric id in
                    // the bean still matches the string room id.
                    LiveRoomPetStatusBean foodPrize = gson.fromJson(obj, LiveRoomPetStatusBean.class);
                    if (AppSettingsStore.isFeatureEnabled(mContext)) {
                        if (liveItem.getRoom_id().equals(String.valueOf(foodPrize.getRoomid()))) {
                            livingView.addChatEntity(livingView.toChatEntity(message));
                        }
                    } else {
                        livingView.addChatEntity(livingView.toChatEntity(message));
                    }
                    break;
                case LIVE_PET_FOOD_PRIZE_MORE:
                    livingView.addChatEntity(livingView.toChatEntity(message));
                    break;
                case LIVE_QIX_ATTACK_REWARD:
                    // The chat line is filtered by from_roomid when the feature is on.
                    QIXInfoBean qixInfoBean = gson.fromJson(obj, QIXInfoBean.class);
                    if (AppSettingsStore.isFeatureEnabled(mContext)) {
                        if (liveItem.getRoom_id().equals(String.valueOf(qixInfoBean.getFrom_roomid()))) {
                            livingView.addChatEntity(livingView.toChatEntity(message));
                        }
                    } else {
                        livingView.addChatEntity(livingView.toChatEntity(message));
                    }
                    break;
                case LIVE_QIX_KILL_REWARD:
                    // The chat line follows the room filter, but the kill animation is queued
                    // whatever the source room.
                    QIXInfoBean killQIXInfoBean = gson.fromJson(obj, QIXInfoBean.class);
                    if (AppSettingsStore.isFeatureEnabled(mContext)) {
                        if (liveItem.getRoom_id().equals(String.valueOf(killQIXInfoBean.getFrom_roomid()))) {
                            livingView.addChatEntity(livingView.toChatEntity(message));
                        }
                    } else {
                        livingView.addChatEntity(livingView.toChatEntity(message));
                    }

                    GiftAnimationParamBean paramBean = new GiftAnimationParamBean();
                    paramBean.setMsgType(CustomerNotificationMsgType.LIVE_QIX_KILL_REWARD.getType());
                    paramBean.setAvatar(killQIXInfoBean.getAvatar());
                    paramBean.setUserAvatar(killQIXInfoBean.getUser_avatar());
                    paramBean.setNickname(killQIXInfoBean.getNickname());
                    paramBean.setUser_nickname(killQIXInfoBean.getUser_nickname());
                    paramBean.setsVagUrl(killQIXInfoBean.getSvg_url());
                    giftAnimationView.addGift(paramBean);
                    break;
                case LIVE_QIX_ATTACK_VALUE:
                    // The filtered JSON is wrapped unparsed and posted on EventBus for whichever
                    // subscriber handles it.
                    QIXInfoBean infoBean = new QIXInfoBean();
                    infoBean.setJson(obj.toString());
                    EventBus.getDefault().post(infoBean);
                    break;
                case LIVE_LOTTERY_TO_H5:
                    // As above: the raw filtered JSON is posted on EventBus for the lottery H5
                    // consumer.
                    LotteryH5 lotteryH5 = new LotteryH5();
                    lotteryH5.setJson(obj.toString());
                    EventBus.getDefault().post(lotteryH5);
                    break;
                case LIVE_QIX_WEAKNESS:
                    String content = StringHelper.decode("");
                    QIXInfoBean breakInfoBean = gson.fromJson(obj, QIXInfoBean.class);

                    // An HTML-enabled message dialog with only the right button, which does
                    // nothing when pressed.
                    MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(mContext);
                    builder.setTitle(StringHelper.decode(""));
                    builder.setMessage(content);
                    builder.setHtmlMessage(true);
                    builder.setHideLeftButton(true);
                    builder.setRightText(StringHelper.decode(""));
                    builder.setListener(new MessageDialog.SideClickListener() {
                        @Override
                        public void OnLeftClickListener() {

                        }

                        @Override
                        public void OnRightClickListener() {

                        }
                    });
                    builder.create().show();
                    break;
                case LIVE_LOTTERY_START_FINISH:
                    LiveLotteryBean lotteryBean = gson.fromJson(obj, LiveLotteryBean.class);
                    // Also updates isDrawEnabled, which changes the dialog the next hang-up click
                    // shows.
                    isDrawEnabled = lotteryBean.getStatus() == 1;
                    livingView.updateLottery(lotteryBean);
                    break;
                case LIVE_ROOM_ACTIVITY_NORMAL:
                    livingView.addChatEntity(livingView.toChatEntity(message));
                    break;
                case ROOM_PK_HELP_RED:
                    livingView.playLoveEffect();
                    livingView.addChatEntity(livingView.toChatEntity(message));
                    break;
                case ROOM_TOAST_FOCUS_CARD:
                case ROOM_TOAST_SWEET_BREAKTHROUGH_CLEARANCE:
                    // While a PK is running the breakthrough view is dismissed instead of shown.
                    // The chat line is added even when parsing gives null.
                    SweetBreakthroughInfoEvent breakthroughInfoEvent = gson.fromJson(obj , SweetBreakthroughInfoEvent.class);
                    if(breakthroughInfoEvent != null){
                        if(pkBean != null){
                            livingView.dismissSweetBreakthrough();
                        }else{
                            livingView.showSweetBreakthroughDialog(breakthroughInfoEvent);
                        }
                    }
                    livingView.addChatEntity(livingView.toChatEntity(message));
                    break;
                case ROOM_TOAST_SWEET_BREAKTHROUGH_CRIT:
                    livingView.addChatEntity(livingView.toChatEntity(message));
                    break;
                case MID_AUTUMN_USER_GET_lIVE_ROOM:
                    MidAutumnUserGetBean midAutumnUserGetBean = gson.fromJson(obj , MidAutumnUserGetBean.class);
                    // Only the user whose id matches the message uid sees the dialog; everyone
                    // gets the chat line.
                    if(UserInfoManager.getInstance(mContext).getUserId().equals(midAutumnUserGetBean.getUid())){
                        new MidAutumnUserDialog(mContext , midAutumnUserGetBean).show();
                    }
                    livingView.addChatEntity(livingView.toChatEntity(message));
                    break;
                case MID_AUTUMN_ANCHOR_GET:
                    MidAutumnAnchorGetBean midAutumnAnchorGetBean = gson.fromJson(obj , MidAutumnAnchorGetBean.class);
                    // Builds an animation with both parties' avatars and nicknames and the anchor
                    // and record ids, then adds the chat line.
                    GiftAnimationParamBean animationParamBean = new GiftAnimationParamBean();
                    animationParamBean.setMsgType(CustomerNotificationMsgType.MID_AUTUMN_ANCHOR_GET.getType());
                    animationParamBean.setAvatar(midAutumnAnchorGetBean.getAvatar());
                    animationParamBean.setUserAvatar(midAutumnAnchorGetBean.getUser_avatar());
                    animationParamBean.setNickname(midAutumnAnchorGetBean.getNickname());
                    animationParamBean.setUser_nickname(midAutumnAnchorGetBean.getUser_nickname());
                    animationParamBean.setText2(midAutumnAnchorGetBean.getText2());
                    animationParamBean.setUid(midAutumnAnchorGetBean.getUid());
                    animationParamBean.setAnchor_id(midAutumnAnchorGetBean.getAnchor_id());
                    animationParamBean.setRecord_id(midAutumnAnchorGetBean.getRecord_id());
                    giftAnimationView.addGift(animationParamBean);
                    livingView.addChatEntity(livingView.toChatEntity(message));
                    break;
                case ROOM_COMMON_FESTIVAL_DIALOG:
                    // Passes the current anchor id, room id and manager flag to the festival
                    // dialog.
                    YRCommonFestivalBean commonFestivalBean = gson.fromJson(obj , YRCommonFestivalBean.class);
                    livingView.showFestivalDialog(commonFestivalBean , anchorId , roomId , isManager);
                    break;
                default:
                    break;
            }
        } else {
            // Every non-custom message (text and the like) goes straight into the chat list.
            livingView.addChatEntity(livingView.toChatEntity(message));
        }
    }

    @Override
    public void showCloseRoom(final CloseRoomInfo closeInfo) {
        isRoomActive = false;
        windScreenHelper.hide();
        closingPageLayout.setVisibility(View.VISIBLE);
        livingPageLayout.setVisibility(View.GONE);
        closingNicknameView.setVisibility(View.GONE);
        closingAnchorInfoLayout.setVisibility(View.VISIBLE);
        closingCreditView.setText("" + closeInfo.getCredit());
        closingFansNumView.setText("" + closeInfo.getFans_num());
        onlineNumView.setText("" + closeInfo.getOnline_num());
        closingDurationView.setText(StringHelper.decode("") + closeInfo.getDuration());
        closingNicknameView.setText(liveItem.getAnchor_nickname());
        if (!TextUtils.isEmpty(closeInfo.getCloseInfo())) {
            closeContentView.setVisibility(View.VISIBLE);
            closeContentView.setTextSize(12);
            closeContentView.setText(closeInfo.getCloseInfo());
        }
        ImageLoader.loadWithPlaceholder(mContext, liveItem.getAnchor_avatar(), closingPortraitView);
        allSendUserNumberView.setText(closeInfo.getUser_donate().getNum() + StringHelper.decode(""));
        closingGiftUserLayout.setVisibility(View.VISIBLE);
        // Example: with 7 donors the grid shows the first 4 through subList, a view backed by the
        // full list, and the more button opens all 7. An empty list shows the empty text and hides
        // both the grid and the more button.
        if (closeInfo.getUser_donate().getList().size() > 0) {
            emptyTextView.setVisibility(View.GONE);
            giftListView.setVisibility(View.VISIBLE);
            final List<UserDonateBean> donateList;
            if (closeInfo.getUser_donate().getList().size() > 4) {//只取前4个
                donateList = closeInfo.getUser_donate().getList().subList(0, 4);
            } else {
                donateList = closeInfo.getUser_donate().getList();
            }
            UserDonateAdapter userDonateAdapter = new UserDonateAdapter(donateList);
            giftListView.setAdapter(userDonateAdapter);
            userDonateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_user_avatar) {
                        AppNavigator.openUserProfile(mContext, donateList.get(position).getUid());
                    }
                }
            });
            moreUserListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ThankUserListActivity.class);
                    // The whole donor list goes into the intent as a Serializable, so the list
                    // object must actually be serializable at run time.
                    intent.putExtra(StringHelper.decode(""), (Serializable) closeInfo.getUser_donate().getList());
                    mContext.startActivity(intent);
                }
            });
        } else {
            emptyTextView.setVisibility(View.VISIBLE);
            giftListView.setVisibility(View.GONE);
            moreUserListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_closing_hang_up) {
            closeCurrPage();
        }
    }

    @Override
    public void showPkMessage(PKMessageBean pkMessageBean, boolean isRevenger) {
        livingView.updatePkMessage(pkMessageBean, isRevenger);
    }

    /**
     * showGiftMessage calls this for gift types 9 and 10; the duration is passed as the type
     * argument, and showGiftURL is false for 9 and true for 10.
     */
    public void forwardToPresenter(String message, int type, boolean showGiftURL) {
        mPresenter.showPkDialog(message, type, showGiftURL);
    }

    @Override
    public void openPkArena(PKMessageBean pkMessageBean) {
        Intent intent = new Intent(mContext, PKArenaActivity.class);
        intent.putExtra(StringHelper.decode(""), 1);
        intent.putExtra(StringHelper.decode(""), pkMessageBean.getPkId());
        intent.putExtra(StringHelper.decode(""), pkMessageBean.getAvatar());
        intent.putExtra(StringHelper.decode(""), pkMessageBean.getNickname());
        intent.putExtra(StringHelper.decode(""), pkMessageBean.getMatch_type());
        intent.putExtra(StringHelper.decode(""), pkMessageBean.getSame_level());
        startActivity(intent);
    }

    /**
     * Maps a gift message onto an overlay entry. Types 9 and 10 also go to the presenter's PK
     * dialog, type 11 opens the gift box, and only the remaining types get an SVGA URL. The entry
     * is queued in all four cases. Parse or format errors are printed and swallowed, so a bad
     * payload cannot break appendMessage.
     */
    public void showGiftMessage(String giftMessage) {
        try {
            GiftAnimationBean bean = new Gson().fromJson(giftMessage, GiftAnimationBean.class);
            GiftAnimationParamBean paramBean = new GiftAnimationParamBean();
            paramBean.setImgUrl(bean.getGift_images());
            paramBean.setTip(String.format(StringHelper.decode(""), (bean.getGold() + bean.getGold_name())));
            paramBean.setTopContent(bean.getUser_nickname() + StringHelper.decode(""));
            paramBean.setToname(bean.getTo_user_nickname());
            paramBean.setNumber(bean.getGift_num());
            paramBean.setLucky_get(bean.getLucky_get());
            paramBean.setFromImages(bean.getFrom_gift_images());
            paramBean.setMsgType(bean.getMsg_type());
            paramBean.setGiftName(bean.getGift_name());
            paramBean.setUserName(bean.getUser_nickname());

            paramBean.setScene(bean.getScene());
            paramBean.setUserAvatar(bean.getUser_avatar());
            if (bean.getGift_type() == 9) {
                forwardToPresenter(bean.getGift_animation(), bean.getGift_duration(), false);
            } else if (bean.getGift_type() == 10) {
                forwardToPresenter(bean.getGift_animation(), bean.getGift_duration(), true);
            } else if (bean.getGift_type() == 11) {
                mPresenter.showGiftBox();
            } else {
                paramBean.setsVagUrl(bean.getGift_animation());
            }
            showGiftAnimationParam(paramBean);
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    /**
     * When the recipient is the current user, the tip is formatted with the gold amount and the
     * anchor unit; otherwise the tip is the recipient's nickname. currentRoomFlag is true only
     * when from_roomid equals roomId. Errors are printed and swallowed, as in showGiftMessage.
     */
    public void showLuckyBigAward(String giftMessage) {
        try {
            GiftAnimationBean bean = new Gson().fromJson(giftMessage, GiftAnimationBean.class);
            GiftAnimationParamBean paramBean = new GiftAnimationParamBean();
            paramBean.setsVagUrl(bean.getGift_animation());
            paramBean.setImgUrl(bean.getGift_images());
            if (bean.getTo_user_id().equals(UserInfoManager.getInstance(mContext).getUserInfo().getUserId())) {
                paramBean.setTopContent(bean.getUser_nickname() + StringHelper.decode(""));
                paramBean.setTip(String.format(StringHelper.decode(""), (bean.getGold() + AppStringUtil.getInstance().getAppAnchorUnit())));
            } else {
                paramBean.setTopContent(bean.getUser_nickname() + StringHelper.decode(""));
                paramBean.setTip(bean.getTo_user_nickname());
            }
            paramBean.setToname(bean.getTo_user_nickname());
            paramBean.setNumber(bean.getGift_num());
            paramBean.setLucky_get(bean.getLucky_get());
            paramBean.setFromImages(bean.getFrom_gift_images());
            paramBean.setMsgType(bean.getMsg_type());
            paramBean.setGiftName(bean.getGift_name());
            paramBean.setUserName(bean.getUser_nickname());
            paramBean.setUserAvatar(bean.getUser_avatar());
            paramBean.setBig_prize(bean.getBig_prize());
            paramBean.setScene(bean.getScene());
            if (roomId.equals(bean.getFrom_roomid())) {
                paramBean.setCurrentRoomFlag(true);
            } else {
                paramBean.setCurrentRoomFlag(false);
            }
            showGiftAnimationParam(paramBean);
        } catch (Exception mE) {
            mE.printStackTrace();
        }

    }

    @Override
    public void updateViewerCount(int viewerCount) {
        if (liveItem != null) {
            liveItem.setPk_flag(viewerCount);
        }
    }

    @Override
    public void addVideoView(SurfaceView video) {
        livingView.showLargeVideo(video);
    }

    @Override
    public void removeVideoView(SurfaceView video) {
        livingView.attachPkView(video);
    }

    @Override
    public void addRemoteView(SurfaceView remoteView) {
        livingView.setLargeVideoView(remoteView);
    }

    @Override
    public void showMsgList(List<ChatRoomMessage> list) {
        livingView.addChatMessages(list);
    }

    @Override
    public void showRankList() {
        livingView.resumeMedia();
    }

    @Override
    public void hidePkView() {
        livingView.hidePkView();
    }

    /**
     * showGiftMessage and showLuckyBigAward queue their overlay entries through this method.
     */
    public void showGiftAnimationParam(GiftAnimationParamBean giftAnimationParamBean) {
        giftAnimationView.addGift(giftAnimationParamBean);
    }
}
