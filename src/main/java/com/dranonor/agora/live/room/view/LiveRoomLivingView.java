/*
 * Builds and drives the live-room overlay for both anchor and viewer. attachView inflates the
 * layout into the given parent, wires the buttons to one OnLiveRoomClickListener and creates the
 * PK and sweet-breakthrough sub views; until then most view fields are null and most updates
 * return early. bindLiveItem stores the room data that chat sending, the input dialog and playback
 * read later. Chat rows enter through addChatEntity, outgoing text goes to the NIM chat room or to
 * a horn request, and @ requests arrive over EventBus. A one-second handler tick counts the task
 * timer down, and release undoes the registration, the callbacks and the players.
 */
package com.dranonor.agora.live.room.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.HeadImageBean;
import com.dranonor.agora.bean.LiveItemBean;
import com.dranonor.agora.bean.LiveRoomBannerBean;
import com.dranonor.agora.bean.LiveRoomFloatWindowBean;
import com.dranonor.agora.bean.LiveLotteryBean;
import com.dranonor.agora.bean.LiveRoomMsgBean;
import com.dranonor.agora.bean.LiveRoomMsgForWindow;
import com.dranonor.agora.bean.LiveSweetBean;
import com.dranonor.agora.bean.LiveTaskBean;
import com.dranonor.agora.bean.PKLevelInfoBean;
import com.dranonor.agora.bean.PKMessageBean;
import com.dranonor.agora.bean.RoomPKBean;
import com.dranonor.agora.bean.RoomPKResultBean;
import com.dranonor.agora.bean.RoomPKUpdateBean;
import com.dranonor.agora.bean.SendMsgBean;
import com.dranonor.agora.bean.YRChatEntity;
import com.dranonor.agora.business.live.liveroom.HeadImageAdapter;
import com.dranonor.agora.business.live.liveroom.LiveRoomDialogManager;
import com.dranonor.agora.business.live.liveroom.LiveRoomMessageAdapter;
import com.dranonor.agora.dialog.InputTextDialog;
import com.dranonor.agora.dialog.SweetBreakthroughDialog;
import com.dranonor.agora.dialog.liveuserinfo.backrecommend.BackRecommendDialog;
import com.dranonor.agora.dialog.liveuserinfo.liveroombanner.BannerImageLoader;
import com.dranonor.agora.dialog.liveuserinfo.liveroombanner.LiveItemImageLoader;
import com.dranonor.agora.event.ChatRoomATMessageEvent;
import com.dranonor.agora.live.sweet.ui.SweetBreakthroughWindow;
import com.evdedex.tool.ImageLoader;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.google.gson.Gson;
import com.mivatia.base.bean.YRCommonFestivalBean;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.pop.YRCommonFestivalDialog;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.SweetBreakthroughInfoEvent;
import com.pelvora.usermanager.model.ATUserInfoBean;
import com.pelvora.usermanager.model.ChatTagBean;
import com.pelvora.usermanager.model.UserInfo;
import com.quanevia.uikit.weakhandler.WeakHandler;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间内的界面（主播端和观众端共用）：主播信息、聊天列表、头像列表、底部按钮、pk区域、任务栏
 */
public class LiveRoomLivingView implements View.OnClickListener, InputTextDialog.SendListener {

    /**
     * 直播间内的按钮点击
     */
    public interface OnLiveRoomClickListener {
        /**
         * Receives the clicked view; the receiver tells buttons apart by its id.
         */
        void onLiveRoomClick(View view);
    }

    /**
     * Chat list cap: adding the 201st entry drops the oldest, keeping 200.
     */
    private static final int MAX_CHAT_COUNT = 200;
    /**
     * Bundle keys written by onRestore.
     */
    private static final String KEY_STREAM_URL = "live_stream_url";
    private static final String KEY_RECORD_ID = "live_record_id";

    /**
     * Container to which attachView adds the inflated root.
     */
    private final ViewGroup parent;
    /**
     * On the anchor side the view shows the anchor's own name and avatar, hides the follow button
     * and does not play the pull stream.
     */
    private final boolean isAnchor;
    private final YRBaseActivity activity;
    /**
     * Null until attachView; several methods return early while it is null.
     */
    private View rootView;
    /**
     * Single target for all button and PK clicks; without it, clicks do nothing.
     */
    private OnLiveRoomClickListener clickListener;
    private final LiveRoomDialogManager dialogManager;
    /**
     * Viewer playback, also handed to the PK view; built in the constructor, so the player methods
     * work before attachView.
     */
    private final VideoPlayerWrapper videoPlayer;
    private LiveRoomPkView pkView;
    private SweetBreakthroughDialog sweetDialog;
    private SweetBreakthroughWindow sweetWindow;

    private FrameLayout videoLayout;
    private ImageView coverImage;
    private ImageView anchorAvatar;
    private TextView anchorName;
    private TextView onlineNumber;
    private ImageView followButton;
    private TextView sweetText;
    private TextView taskText;
    private TextView lotteryText;
    private TextView criticalText;
    private View rampageView;
    private View beautyButton;
    private View rechargeTip;
    private ImageView top1Avatar;
    private ImageView pkLevelIcon;
    private TextView pkLevelText;
    private TextView rankWindowText;
    private Banner floatIconBanner;
    private Banner roomBanner;
    private RecyclerView chatList;
    private RecyclerView headList;

    /**
     * Owned here and shared by reference with messageAdapter, so each change must be followed by a
     * notify on the adapter.
     */
    private final List<YRChatEntity> chatEntities = new ArrayList<>();
    private LiveRoomMessageAdapter messageAdapter;
    private HeadImageAdapter headImageAdapter;

    /**
     * Null until bindLiveItem; sending and opening the input dialog do nothing without it.
     */
    private LiveItemBean liveItem;
    /**
     * Send options read by send: the anonymous flag and the chat tag name and guardian go into
     * each message's extension.
     */
    private boolean anonymousSend;
    /**
     * Input gating read by openInputDialog; the blacklist is checked before the mute.
     */
    private boolean commentMuted;
    private boolean commentBlack;
    /**
     * Inserted into the mute toast.
     */
    private String muteExpireTime;
    private String chatTagName;
    private String chatTagGuardian;

    /**
     * Task countdown id and seconds left, both reset by updateTask and clearLiveState.
     */
    private int taskId;
    private int taskRemainSeconds;
    /**
     * Posts the one-second task tick; release drops all of its callbacks.
     */
    private final WeakHandler<LiveRoomLivingView> handler;
    /**
     * Decrements once per second and stops rescheduling at 0; from 3 it shows 00:02, 00:01, 00:00
     * and stops.
     */
    private final Runnable taskTick = new Runnable() {
        @Override
        public void run() {
            if (taskRemainSeconds > 0) {
                taskRemainSeconds--;
                showTaskTime();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public LiveRoomLivingView(ViewGroup parent, boolean isAnchor, YRBaseActivity activity) {
        this.parent = parent;
        this.isAnchor = isAnchor;
        this.activity = activity;
        // The dialog manager and player are built eagerly, so the methods that use them have no
        // null checks.
        this.dialogManager = new LiveRoomDialogManager(activity);
        this.videoPlayer = new VideoPlayerWrapper(activity);
        this.handler = new WeakHandler<LiveRoomLivingView>(this);
    }

    public void setOnLiveRoomClickListener(OnLiveRoomClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 把界面加入父布局
     */
    public void attachView() {
        // Inflated without attaching, then added explicitly to parent.
        rootView = LayoutInflater.from(activity).inflate(R.layout.agora_view_liveroom_living, parent, false);
        parent.addView(rootView);
        videoLayout = rootView.findViewById(R.id.fl_live_video);
        coverImage = rootView.findViewById(R.id.iv_live_cover);
        anchorAvatar = rootView.findViewById(R.id.civ_portrait);
        anchorName = rootView.findViewById(R.id.tv_anchor_name);
        onlineNumber = rootView.findViewById(R.id.tv_user_list_number);
        followButton = rootView.findViewById(R.id.iv_switch_follow);
        sweetText = rootView.findViewById(R.id.tv_sweet_info);
        taskText = rootView.findViewById(R.id.tv_task_time);
        lotteryText = rootView.findViewById(R.id.tv_lottery_info);
        criticalText = rootView.findViewById(R.id.tv_pk_critical);
        rampageView = rootView.findViewById(R.id.iv_rampage);
        beautyButton = rootView.findViewById(R.id.im_liveroom_beauty);
        rechargeTip = rootView.findViewById(R.id.rl_recharge_task);
        top1Avatar = rootView.findViewById(R.id.iv_top1_avatar);
        chatList = rootView.findViewById(R.id.rv_chat_list);
        headList = rootView.findViewById(R.id.rv_head_list);
        pkLevelIcon = rootView.findViewById(R.id.iv_pk_level);
        pkLevelText = rootView.findViewById(R.id.tv_pk_level);
        rankWindowText = rootView.findViewById(R.id.tv_rank_window);
        floatIconBanner = rootView.findViewById(R.id.banner_float_icons);
        roomBanner = rootView.findViewById(R.id.banner_live_room);
        rootView.findViewById(R.id.tv_liveroom_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat entry opens a plain input with no @ target.
                openInputDialog(null, null);
            }
        });
        // Paired with the unregister in release; onAtMessage is the subscriber.
        EventBus.getDefault().register(this);

        // Every id here goes to onClick and on to clickListener; ids missing from the layout are
        // skipped.
        int[] clickIds = {R.id.im_liveroom_beauty, R.id.im_liveroom_luckgame, R.id.im_liveroom_guard_fans,
                R.id.im_liveroom_sendgift, R.id.civ_portrait, R.id.rl_user_info, R.id.iv_switch_follow,
                R.id.iv_hang_up, R.id.tv_user_list_number, R.id.rl_task_info, R.id.rl_recharge_task,
                R.id.iv_show_all_banner_dialog, R.id.im_liveroom_more_button, R.id.rl_lottery_info, R.id.im_liveroom_pk,
                R.id.fl_pk_left_video, R.id.fl_pk_right_video};
        for (int id : clickIds) {
            View view = rootView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        // 主播端没有关注、美颜按钮在观众端不显示
        followButton.setVisibility(isAnchor ? View.GONE : View.VISIBLE);

        // The adapter reads chatEntities directly.
        messageAdapter = new LiveRoomMessageAdapter(chatEntities, activity, false);
        chatList.setLayoutManager(new LinearLayoutManager(activity));
        chatList.setAdapter(messageAdapter);

        headImageAdapter = new HeadImageAdapter(activity);
        LinearLayoutManager headManager = new LinearLayoutManager(activity);
        headManager.setOrientation(RecyclerView.HORIZONTAL);
        headList.setLayoutManager(headManager);
        headList.setAdapter(headImageAdapter);

        // The PK area starts hidden and shares the video player; its clicks reach the same
        // listener, so one handler sees every click.
        pkView = new LiveRoomPkView((ViewGroup) rootView.findViewById(R.id.fl_pk_layout), isAnchor, activity, videoPlayer);
        pkView.attach();
        pkView.hide();
        sweetWindow = new SweetBreakthroughWindow(activity, (ViewGroup) rootView.findViewById(R.id.fl_sweet_breakthrough), isAnchor);
        pkView.setOnPkClickListener(new LiveRoomPkView.PkClickListener() {
            @Override
            public void onPkClick(View view) {
                if (clickListener != null) {
                    clickListener.onLiveRoomClick(view);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onLiveRoomClick(view);
        }
    }

    // ---------------- 房间信息 ----------------

    public void bindLiveItem(LiveItemBean item, boolean refreshHeads) {
        // The item is stored even when it is null or the view is not attached, so later calls see
        // the latest value.
        this.liveItem = item;
        if (item == null || rootView == null) {
            return;
        }
        pkView.setLiveItem(item);
        // The anchor reads its own fields and the viewer the anchor_* ones; an empty value falls
        // back to the anchor_* field.
        String name = isAnchor ? item.getNickname() : item.getAnchor_nickname();
        String avatar = isAnchor ? item.getAvatar() : item.getAnchor_avatar();
        anchorName.setText(TextUtils.isEmpty(name) ? item.getAnchor_nickname() : name);
        ImageLoader.loadWithPlaceholder(activity, TextUtils.isEmpty(avatar) ? item.getAnchor_avatar() : avatar, anchorAvatar);
        onlineNumber.setText(item.getOnline_num());
        // follow_status 1 counts as followed and hides the follow button.
        setFollowed(item.getFollow_status() == 1);
        rampageView.setVisibility(item.getIs_rampage() == 1 ? View.VISIBLE : View.GONE);
        if (item.getDraw_data() != null) {
            updateLottery(item.getDraw_data());
        }
        // Heads are replaced only when asked, and copied so the adapter does not hold the bean's
        // own list.
        if (refreshHeads && item.getHead_list() != null) {
            headImageAdapter.setNewData(new ArrayList<>(item.getHead_list()));
        }
    }

    public void updateRoomInfo(LiveRoomMsgBean msgBean) {
        // Only a non-empty online count replaces the shown number.
        if (msgBean != null && rootView != null && !TextUtils.isEmpty(msgBean.getOnline_num())) {
            onlineNumber.setText(msgBean.getOnline_num());
        }
    }

    public void showRoomCover(String coverUrl) {
        if (rootView == null) {
            return;
        }
        coverImage.setVisibility(View.VISIBLE);
        ImageLoader.loadWithPlaceholder(activity, coverUrl, coverImage);
    }

    public void setFollowed(boolean followed) {
        if (followButton != null) {
            // Hidden for the anchor whatever the follow state.
            followButton.setVisibility(isAnchor || followed ? View.GONE : View.VISIBLE);
        }
    }

    public void setTop1(String avatar, int uid, int isAnchor) {
        if (top1Avatar != null) {
            // Makes the top-1 avatar visible and loads the given image into it.
            top1Avatar.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(activity, avatar, top1Avatar);
        }
    }

    public void setupRankTabs() {
        if (headImageAdapter != null) {
            // Empties the head list by giving it a new empty list.
            headImageAdapter.setNewData(new ArrayList<HeadImageBean>());
        }
    }

    /**
     * 右侧浮动图标：轮播，点击打开图标的h5
     */
    public void setupFloatIcons(final List<LiveItemBean.Float_iconEntity> icons) {
        if (floatIconBanner == null) {
            return;
        }
        // Hidden when there are no icons; a tap opens the icon's url with its scale passed as the
        // title argument.
        floatIconBanner.setVisibility(icons == null || icons.isEmpty() ? View.GONE : View.VISIBLE);
        floatIconBanner.setImageLoader(new LiveItemImageLoader()).setImages(icons).setOnBannerListener(position ->
                AppNavigator.openLiveRoomWebviewWithTitle(activity, icons.get(position).getUrl(), icons.get(position).getScale())).start();
    }

    /**
     * 直播间横幅（GET /v1/live/banner-lists）：轮播，点击打开横幅的h5
     */
    public void loadBanners(String anchorId) {
        // The subscriber has no view bound; errors are ignored and the banner keeps its current
        // state.
        LiveRequests.getLiveBanners(anchorId).map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<LiveRoomBannerBean>>(null) {
                    @Override
                    public void handleResult(final List<LiveRoomBannerBean> banners) {
                        // The result can arrive before attachView; it is then dropped.
                        if (roomBanner == null) {
                            return;
                        }
                        roomBanner.setVisibility(banners == null || banners.isEmpty() ? View.GONE : View.VISIBLE);
                        roomBanner.setImageLoader(new BannerImageLoader()).setImages(banners).setOnBannerListener(position ->
                                AppNavigator.openLiveRoomWebviewWithTitle(activity, banners.get(position).getUrl(), banners.get(position).getScale())).start();
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                    }
                });
    }

    public void setBeautyVisible(boolean visible) {
        if (beautyButton != null) {
            beautyButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setRechargeTipVisible(boolean visible) {
        if (rechargeTip != null) {
            rechargeTip.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setRampageVisible(boolean visible) {
        if (rampageView != null) {
            rampageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void updateSweet(LiveSweetBean sweet) {
        if (sweetText == null) {
            return;
        }
        if (sweet == null) {
            sweetText.setVisibility(View.GONE);
            return;
        }
        sweetText.setVisibility(View.VISIBLE);
        // Shown as current/need, for example 3/10.
        sweetText.setText(sweet.getCurrent_num() + "/" + sweet.getNeed_num());
    }

    public void updateLottery(LiveLotteryBean lottery) {
        if (lotteryText == null || lottery == null) {
            return;
        }
        // rootView is set whenever lotteryText is, so the lookup has a root; status 1 shows the
        // lottery row and any other value hides it.
        View lotteryLayout = rootView.findViewById(R.id.rl_lottery_info);
        lotteryLayout.setVisibility(lottery.getStatus() == 1 ? View.VISIBLE : View.GONE);
        lotteryText.setText(lottery.getMsg());
    }

    /**
     * 小时榜等浮窗：各榜单的排名文字
     */
    public void updateRankWindow(LiveRoomMsgForWindow window) {
        if (rankWindowText == null || window == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        // Joins the non-null marquee texts from the three lists in order, two spaces apart, and
        // skips null lists; with A, null, B the text is "A  B".
        for (List<LiveRoomFloatWindowBean> list : Arrays.asList(window.getList_hour(), window.getList_anchor(), window.getList_wstar())) {
            for (int i = 0; list != null && i < list.size(); i++) {
                if (list.get(i).marqueeMessage() != null) {
                    text.append(text.length() == 0 ? "" : "  ").append(list.get(i).marqueeMessage());
                }
            }
        }
        rankWindowText.setText(text);
        // Hidden when nothing was collected.
        rankWindowText.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    // ---------------- 任务 ----------------

    public void updateTask(LiveTaskBean task) {
        // Any running countdown is cancelled first, so only one tick chain exists at a time.
        handler.removeCallbacks(taskTick);
        View taskLayout = rootView == null ? null : rootView.findViewById(R.id.rl_task_info);
        if (task == null) {
            if (taskLayout != null) {
                taskLayout.setVisibility(View.GONE);
            }
            return;
        }
        taskId = task.getTask_id();
        // condition_num is used as the seconds left.
        taskRemainSeconds = task.getCondition_num();
        if (taskLayout != null) {
            taskLayout.setVisibility(View.VISIBLE);
        }
        // The start value is shown at once; the first decrement comes one second later.
        showTaskTime();
        handler.postDelayed(taskTick, 1000);
    }

    private void showTaskTime() {
        if (taskText != null) {
            // Minutes and seconds with two digits each: 125 seconds shows 02:05.
            taskText.setText(String.format("%02d:%02d", taskRemainSeconds / 60, taskRemainSeconds % 60));
        }
    }

    public int getTaskRemainSeconds() {
        return taskRemainSeconds;
    }

    public int getTaskId() {
        return taskId;
    }

    // ---------------- 聊天 ----------------

    public YRChatEntity toChatEntity(ChatRoomMessage message) {
        // Builds a row from the message's sender and content. The attachment JSON then overrides
        // the nickname and content when those fields are non-empty, and always sets the user
        // grade.
        YRChatEntity entity = new YRChatEntity();
        entity.setAccountId(message.getFromAccount());
        entity.setSenderName(message.getFromNick());
        entity.setContent(message.getContent());
        String attach = message.getAttachStr();
        if (!TextUtils.isEmpty(attach)) {
            try {
                LiveRoomMsgBean msgBean = new Gson().fromJson(attach.trim(), LiveRoomMsgBean.class);
                if (msgBean != null) {
                    if (!TextUtils.isEmpty(msgBean.getUser_nickname())) {
                        entity.setSenderName(msgBean.getUser_nickname());
                    }
                    if (!TextUtils.isEmpty(msgBean.getMsg())) {
                        entity.setContent(msgBean.getMsg());
                    }
                    entity.setUser_grade(String.valueOf(msgBean.getUser_grade()));
                }
            } catch (Exception ignored) {
            }
        }
        return entity;
    }

    public void addChatEntity(YRChatEntity entity) {
        if (entity == null || messageAdapter == null) {
            return;
        }
        // Adds the row, trims the list from the front to MAX_CHAT_COUNT, redraws and scrolls to
        // the newest row; before attachView nothing is added.
        chatEntities.add(entity);
        if (chatEntities.size() > MAX_CHAT_COUNT) {
            chatEntities.remove(0);
        }
        messageAdapter.notifyDataSetChanged();
        chatList.scrollToPosition(chatEntities.size() - 1);
    }

    public void addChatMessages(List<ChatRoomMessage> messages) {
        if (messages == null) {
            return;
        }
        for (ChatRoomMessage message : messages) {
            addChatEntity(toChatEntity(message));
        }
    }

    public void addSystemMessage(String msg) {
        // A row with only content, and no sender or grade.
        YRChatEntity entity = new YRChatEntity();
        entity.setContent(msg);
        addChatEntity(entity);
    }

    public void setAnonymousSend(boolean anonymous) {
        this.anonymousSend = anonymous;
    }

    public void setChatTagInfo(String name, String guardian) {
        this.chatTagName = name;
        this.chatTagGuardian = guardian;
    }

    /**
     * 禁言/拉黑状态
     */
    public void setCommentState(boolean muted, boolean black, String muteExpireTime) {
        this.commentMuted = muted;
        this.commentBlack = black;
        this.muteExpireTime = muteExpireTime;
    }

    public void setCommentStateByCode(int black) {
        // Only the blacklist flag changes: 1 means blacklisted, and the mute state is kept.
        this.commentBlack = black == 1;
    }

    /**
     * 聊天输入框：被拉黑、禁言时只提示
     */
    private void openInputDialog(String atName, String atUid) {
        // The blacklist is checked first, so a user who is both blacklisted and muted sees only
        // the blacklist toast.
        if (commentBlack) {
            activity.toastMessage(R.string.agora_chat_blacked);
        } else if (commentMuted) {
            activity.toastMessage(activity.getString(R.string.agora_chat_muted, muteExpireTime));
        } else if (liveItem != null) {
            dialogManager.showInputDialog(atName, atUid, liveItem.getAnchor_id(), this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAtMessage(ChatRoomATMessageEvent event) {
        openInputDialog(event.getNickname(), event.getUid());
    }

    @Override
    public void sendMessage(InputTextDialog dialog, SendMsgBean msg) {
        // Both callbacks share send; the @ target travels inside msg.
        send(dialog, msg);
    }

    @Override
    public void sendToUser(InputTextDialog dialog, SendMsgBean msg) {
        send(dialog, msg);
    }

    @Override
    public void dismiss() {
        dialogManager.releaseInputDialog();
    }

    /**
     * 带喇叭的发喇叭（POST /v1/gift/horn-use），否则作为聊天室文本消息发出（带匿名、标签），并显示在聊天列表
     */
    private void send(final InputTextDialog dialog, SendMsgBean msg) {
        // Nothing is sent before bindLiveItem.
        if (liveItem == null) {
            return;
        }
        // A horn with a non-zero id is sent as a request instead of as chat; the dialog closes
        // only on success, and an error leaves it open.
        if (msg.getTrumpetBean() != null && msg.getTrumpetBean().getId() != 0) {
            LiveRequests.useHorn(msg.getTrumpetBean().getId(), liveItem.getRoom_id(), msg.getSendMsg())
                    .map(RxUtil.handleResponseEx())
                    .subscribe(new CommObservableSubscriber<Object>(activity) {
                        @Override
                        public void handleResult(Object result) {
                            dialog.dismiss();
                        }

                        @Override
                        public void handleException(Throwable e, String code, String msg) {
                        }
                    });
            return;
        }
        // Text goes to the chat room with an extension holding anonymous as 1 or 0, the chat tag
        // and, when set, the @ uid.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(liveItem.getRoom_id(), msg.getSendMsg());
        Map<String, Object> extension = new HashMap<>();
        extension.put("anonymous", anonymousSend ? 1 : 0);
        extension.put("short_name", chatTagName);
        extension.put("user_guardian", chatTagGuardian);
        if (msg.getUserId() != null) {
            extension.put("at_uid", msg.getUserId());
        }
        message.setRemoteExtension(extension);
        // false marks this as a first send, not a resend.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false);

        // The local copy gets the current user's name, grade and tag, plus the @ target, and is
        // added to the list right away.
        UserInfo user = UserInfoManager.getInstance(activity).getUserInfo();
        YRChatEntity entity = toChatEntity(message);
        entity.setSenderName(user.getNickname());
        entity.setUser_grade(user.getUser_grade());
        entity.setChat_tag(new ChatTagBean(chatTagGuardian, chatTagName));
        if (msg.getUserId() != null) {
            entity.setAt_userInfo_bean(new ATUserInfoBean(msg.getUserId(), msg.getUserName()));
        }
        addChatEntity(entity);
        dialog.dismiss();
    }

    // ---------------- 头像列表 ----------------

    public void addHeadImage(LiveRoomMsgBean msgBean) {
        if (headImageAdapter == null || msgBean == null) {
            return;
        }
        // Duplicates are found with HeadImageBean's equals and skipped.
        HeadImageBean bean = new HeadImageBean(msgBean.getAvatar(), msgBean.getUser_id(), 0, msgBean.getUser_grade());
        if (!headImageAdapter.getData().contains(bean)) {
            headImageAdapter.addData(java.util.Collections.singletonList(bean));
        }
    }

    public void removeHeadImage(LiveRoomMsgBean msgBean) {
        if (headImageAdapter == null || msgBean == null) {
            return;
        }
        List<HeadImageBean> data = headImageAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Removes the first row with the same uid and stops there.
            if (TextUtils.equals(data.get(i).getUid(), msgBean.getUser_id())) {
                headImageAdapter.remove(i);
                return;
            }
        }
    }

    // ---------------- 弹窗 ----------------

    public void sendMessageWithOptions(String userId, String recordId, String roomId, boolean isLand, boolean fromClick) {
        // This and forwardUserDialog open the same invite dialog with the same arguments.
        dialogManager.showInviteDialog(userId, recordId, roomId, isLand, fromClick);
    }

    public void forwardUserDialog(String userId, String recordId, String roomId, boolean isLand, boolean fromClick) {
        dialogManager.showInviteDialog(userId, recordId, roomId, isLand, fromClick);
    }

    public void showUserInfo(String recordId, String anchorId, boolean isOwner, String roomId, boolean isManager) {
        dialogManager.showUserInfo(recordId, anchorId, isOwner, roomId, isManager);
    }

    public void showAllBannerDialog(String anchorId, String recordId) {
        // recordId is passed before anchorId here.
        dialogManager.showBottomDialog(recordId, anchorId);
    }

    public void showBackRecommendDialog(BackRecommendDialog.OnCloseListener listener, String anchorId) {
        // Opens the user card dialog with the given close listener.
        dialogManager.showUserCardDialog(listener, anchorId);
    }

    public void sendPkRequest(String roomId, int type) {
        // Opens the gift treasure dialog for the room with the given type.
        dialogManager.showGiftTreasureDialog(roomId, type);
    }

    public void showFestivalDialog(YRCommonFestivalBean bean, String recordId, String roomId, boolean isManager) {
        if (bean == null) {
            return;
        }
        // Only the festival bean is used to build the dialog.
        new YRCommonFestivalDialog.Builder(activity).setFestivalBean(bean).create().show();
    }

    public void showSweetBreakthrough(SweetBreakthroughInfoEvent event) {
        showSweetBreakthroughDialog(event);
    }

    public void showSweetBreakthroughDialog(SweetBreakthroughInfoEvent event) {
        if (event == null) {
            return;
        }
        // One dialog is created and reused; its info is replaced on each call.
        if (sweetDialog == null) {
            sweetDialog = new SweetBreakthroughDialog(activity);
        }
        sweetDialog.setInfo(event);
        sweetDialog.show();
    }

    /**
     * 甜蜜闯关小窗：没有给出时取当前的闯关（GET /v1/live/sweetpass-now），播放闯关房间，点击进入
     */
    public void handleSweetBreakthrough(SweetBreakthroughInfoEvent event) {
        // With an event, its url is played in the small window if there is one. With null, the
        // current event is fetched and passed back here, and the null check on the response stops
        // a second fetch.
        if (event != null) {
            if (sweetWindow != null && !TextUtils.isEmpty(event.getUrl())) {
                sweetWindow.setDescription(event.getText(), event.getType());
                sweetWindow.showAndPlay(event.getUrl(), event.getLive_record_id());
            }
            return;
        }
        LiveRequests.getSweetBreakthroughInfo().map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<SweetBreakthroughInfoEvent>(null) {
                    @Override
                    public void handleResult(SweetBreakthroughInfoEvent info) {
                        if (info != null) {
                            handleSweetBreakthrough(info);
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                    }
                });
    }

    public void dismissSweetBreakthrough() {
        // Closes both the dialog and the small window.
        if (sweetDialog != null && sweetDialog.isShowing()) {
            sweetDialog.dismiss();
        }
        if (sweetWindow != null) {
            sweetWindow.close();
        }
    }

    public void playLoveEffect() {
        if (pkView != null && liveItem != null) {
            // Plays the like animation with the anchor's avatar.
            pkView.startLikeAnimation(liveItem.getAnchor_avatar());
        }
    }

    // ---------------- 播放器/视频 ----------------

    public void showLivePlayer() {
        if (rootView == null) {
            return;
        }
        // Leaving PK: the PK area is hidden, the main video is shown and the cover is dropped.
        if (pkView != null) {
            pkView.hide();
        }
        videoLayout.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.GONE);
        // Only viewers play a url; the anchor's picture comes in through showLargeVideo.
        if (!isAnchor && liveItem != null && !TextUtils.isEmpty(liveItem.getUrl())) {
            videoPlayer.attachAndPlay(videoLayout, liveItem.getUrl());
        }
    }

    public void pausePlayer() {
        videoPlayer.pause();
    }

    public void resumeMedia() {
        videoPlayer.resume();
    }

    public void stopMedia() {
        videoPlayer.stop();
    }

    public void setMediaMuted(boolean muted) {
        videoPlayer.setMute(muted);
    }

    public void showLargeVideo(SurfaceView video) {
        if (videoLayout == null || video == null) {
            return;
        }
        // A view can have only one parent, so the surface is detached first, and the old children
        // are cleared before it is added full size.
        removeFromParent(video);
        videoLayout.removeAllViews();
        videoLayout.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLargeVideoView(SurfaceView remoteView) {
        if (pkView != null && remoteView != null) {
            removeFromParent(remoteView);
            // Puts the remote view on the right side of the PK area.
            pkView.setRightSurfaceView(remoteView);
        }
    }

    /**
     * pk时主播自己的画面放到pk区域左侧
     */
    public void attachPkView(SurfaceView video) {
        if (pkView != null && video != null) {
            removeFromParent(video);
            pkView.setLeftSurfaceView(video);
        }
    }

    private static void removeFromParent(View view) {
        // Detaches only when the parent is a ViewGroup.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---------------- PK ----------------

    public void resetLayout() {
        if (pkView != null) {
            pkView.resetPkState();
        }
    }

    public void hidePkView() {
        if (pkView != null) {
            pkView.hide();
        }
    }

    public void updatePk(RoomPKBean pkBean) {
        if (pkView != null && pkBean != null) {
            pkView.setPkBean(pkBean);
        }
    }

    public void updatePkMessage(PKMessageBean messageBean, boolean isRevenger) {
        if (pkView != null && messageBean != null) {
            pkView.setRevengeMode(isRevenger);
            pkView.showPkMatch(messageBean, true);
        }
    }

    public void updatePkProgress(RoomPKUpdateBean updateBean) {
        if (pkView != null && updateBean != null) {
            pkView.updatePkData(updateBean);
        }
    }

    public void updatePkResult(RoomPKResultBean resultBean) {
        if (pkView != null && resultBean != null) {
            pkView.showPkResult(resultBean);
        }
    }

    public void updatePkState(int countDown, boolean fromSync, boolean isCritical) {
        if (pkView != null) {
            // The third argument is always false here; the critical text is only hidden here and
            // is shown by setMediaSource.
            pkView.startCountDown(countDown, fromSync, false);
        }
        if (!isCritical && criticalText != null) {
            criticalText.setVisibility(View.GONE);
        }
    }

    public void updatePkLevel(PKLevelInfoBean selfLevel, PKLevelInfoBean rivalLevel, boolean show) {
        if (pkView != null) {
            pkView.showOtherLevel(rivalLevel, !show);
        }
        if (pkLevelText != null) {
            // Both own-level views hide when selfLevel is null; otherwise the name is followed
            // directly by the sub level.
            pkLevelText.setVisibility(selfLevel == null ? View.GONE : View.VISIBLE);
            pkLevelIcon.setVisibility(selfLevel == null ? View.GONE : View.VISIBLE);
            if (selfLevel != null) {
                pkLevelText.setText(selfLevel.getName() + selfLevel.getSub_level());
                ImageLoader.loadWithPlaceholder(activity, selfLevel.getIcon(), pkLevelIcon);
            }
        }
    }

    /**
     * pk暴击提示
     */
    public void setMediaSource(String msg, boolean critical) {
        if (criticalText == null) {
            return;
        }
        // The text is set even when the view is hidden.
        criticalText.setVisibility(critical ? View.VISIBLE : View.GONE);
        criticalText.setText(msg);
    }

    public void setMediaVisible(boolean visible) {
        if (pkView != null) {
            pkView.setSmokeVisible(visible);
        }
    }

    public void setPkStream(String buff, int duration) {
        if (pkView != null) {
            pkView.showBuff(buff, duration);
        }
    }

    public void setMediaUrl(String avatar) {
        if (pkView != null) {
            pkView.startLikeAnimation(avatar);
        }
    }

    // ---------------- 生命周期 ----------------

    /**
     * 切换直播间时清空上一个房间的状态
     */
    public void clearLiveState() {
        // Clears chat, heads, the task timer and PK state, closes the sweet breakthrough and stops
        // the player, so the next room starts blank; liveItem stays until the next bindLiveItem.
        chatEntities.clear();
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
        if (headImageAdapter != null) {
            headImageAdapter.setNewData(new ArrayList<HeadImageBean>());
        }
        handler.removeCallbacks(taskTick);
        taskId = 0;
        taskRemainSeconds = 0;
        resetLayout();
        hidePkView();
        dismissSweetBreakthrough();
        videoPlayer.stop();
    }

    /**
     * 保存流和直播间信息
     */
    public void onRestore(Bundle outState) {
        // Writes the current stream url and, when known, the record id into the given bundle under
        // the two keys.
        outState.putString(KEY_STREAM_URL, videoPlayer.getVideoUrl());
        if (liveItem != null) {
            outState.putString(KEY_RECORD_ID, liveItem.getRecord_id());
        }
    }

    public void onStop() {
        videoPlayer.pause();
    }

    public void release() {
        // Unregisters first so no event reaches a released view; the null token removes every
        // pending callback and message.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        dismissSweetBreakthrough();
        if (sweetWindow != null) {
            sweetWindow.releasePlayer();
        }
        if (pkView != null) {
            pkView.release();
        }
        // Players go before the dialog manager is released.
        videoPlayer.release();
        dialogManager.release();
    }
}
