/*
 * Shows a bottom-anchored profile card for one user in a live room and lets the viewer act on that
 * user. On creation it reads the ids and flags from its arguments, or from saved state, then binds
 * views in initView and requests the user's data in loadUserInfo. When the request succeeds, the
 * result is kept in userInfo, the views are filled and the card slides in; when it fails, the
 * dialog closes. Every click is routed through onClick, which does nothing but show a toast until
 * userInfo has arrived. Tapping either grade card rebuilds the shared flip animators before
 * flipping that card.
 */
package com.dranonor.agora.dialog.liveuserinfo;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.dranonor.agora.bean.LiveRoomUserInfo;
import com.dranonor.agora.bean.MedalInfoResult;
import com.dranonor.agora.event.ChatRoomATMessageEvent;
import com.dranonor.agora.event.RoomFollowChangeEvent;
import com.dranonor.agora.medal.list.MedalListDialog;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.bumptech.glide.request.RequestOptions;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseRespBean;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.dialog.ActionSheetDialog;
import com.quanevia.uikit.shapeview.YRCircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Build instances with newInstance so the ids and flags travel in the arguments bundle;
 * initEventAndData reads them back from there.
 */
public class UserInfoDialog  extends YRBaseDialogFragment implements View.OnClickListener {

    /**
     * The same keys are used both for the fragment arguments and for onSaveInstanceState, so a
     * recreated dialog restores exactly what it was given.
     */
    private static final String KEY_ANCHOR_ID = StringHelper.decode("");
    private static final String KEY_ROOM_ID = StringHelper.decode("");
    private static final String KEY_USER_ID = StringHelper.decode("");
    private static final String KEY_IS_ADMIN = StringHelper.decode("");
    private static final String KEY_NOTIFY_FOLLOW = StringHelper.decode("");

    /**
     * An empty roomId means the dialog was opened outside a room: loadUserInfo hides the
     * go-to-room text, and updateUserInfoView shows the chat-room @ view instead of the bottom
     * bar.
     */
    private String roomId, anchorId,userId;
    /**
     * Set to true only when the server's live_status equals 1; it decides whether the gift wall is
     * shown.
     */
    private boolean isLive;

    private YRCircleImageView portraitImage;//头像
    private TextView nicknameText;//昵称
    private TextView userIdText;//ID
    private TextView addressText;//地址

    private TextView fansNumText;//粉丝
    private TextView sendNumText;
    private TextView needNumText;

    private View mediaWallView;
    private View liveRoomAtView;//@聊天室
    private TextView receiveNumText;//收到的礼物数量
    private ImageView giftIcon1;
    private ImageView giftIcon2;
    private ImageView giftIcon3;

    private ImageView chatFrameImage;//聊天框图

    private RelativeLayout dialogBgLayout;//外部显影

    private TextView followNumText;//关注
    private TextView followButton;//关注按钮
    private TextView gotoRoomText;//进入直播间前往
    private TextView medalNumText;//勋章数量
    private ImageView actionSheetButton;//设置按钮

    private TextView anchorGradeText;//主播等级
    private RelativeLayout anchorGradeBackLayout;
    private RelativeLayout anchorGradeFrontLayout;
    private TextView anchorScoreText;//主播升级分数
    private TextView userGradeText;//用户等级
    private RelativeLayout userGradeBackLayout;
    private RelativeLayout userGradeFrontLayout;
    private TextView userScoreText;//用户升级分数


    private FrameLayout userCardLayout;//用户卡
    private FrameLayout anchorCardLayout;//主播卡
    /**
     * Both cards share these two animators: the "out" set plays on the face that is showing and
     * the "in" set on the hidden face. They stay null until setupCardAnimators runs on a card tap.
     */
    private AnimatorSet userCardInAnimator;
    private AnimatorSet anchorCardOutAnimator;
    private LinearLayout bottomLayout;
    /**
     * Stays null until the profile request succeeds; onClick and the go-to-room listener both
     * check it before doing anything.
     */
    private LiveRoomUserInfo userInfo;

    /**
     * When true, a successful follow also posts RoomFollowChangeEvent(true) so other screens can
     * react.
     */
    private boolean notifyFollowChange = false;
    private boolean isAdmin;
    /**
     * These flags record which face each grade card shows; each flip method reads its flag, picks
     * which face to animate out, then toggles the flag.
     */
    private boolean anchorCardFlipped;
    private boolean userCardFlipped;
    /**
     * Changed only through setFollowButtonState; while it is true, a follow tap sends no request.
     */
    private boolean isFollowing = false;

    /**
     * Must run before loadUserInfo, because both that method and its result callback write to
     * these views. Every clickable view is wired to the same onClick dispatcher.
     */
    private void initView() {
        mediaWallView = mRootView.findViewById(R.id.rl_btn_media_wall);
        liveRoomAtView = mRootView.findViewById(R.id.tv_live_room_at2);
        receiveNumText = mRootView.findViewById(R.id.tv_receive_num);
        giftIcon1 = mRootView.findViewById(R.id.iv_media_01);
        giftIcon2 = mRootView.findViewById(R.id.iv_media_02);
        giftIcon3 = mRootView.findViewById(R.id.iv_media_03);
        userScoreText = mRootView.findViewById(R.id.tv_user_score);
        anchorScoreText = mRootView.findViewById(R.id.tv_anchor_score);
        userCardLayout = mRootView.findViewById(R.id.fl_user_card);
        userGradeFrontLayout = mRootView.findViewById(R.id.rl_dialog_user_grade_bg_front);
        userGradeBackLayout = mRootView.findViewById(R.id.rl_dialog_user_grade_bg_back);

        anchorCardLayout = mRootView.findViewById(R.id.fl_anchor_card);
        anchorGradeFrontLayout = mRootView.findViewById(R.id.rl_dialog_anchor_grade_bg_front);
        anchorGradeBackLayout = mRootView.findViewById(R.id.rl_dialog_anchor_grade_bg_back);


        portraitImage = mRootView.findViewById(R.id.civ_portrait);
        userIdText = mRootView.findViewById(R.id.tv_dialog_userid);
        addressText = mRootView.findViewById(R.id.tv_dialog_address);
        nicknameText = mRootView.findViewById(R.id.tv_dialog_username);
        userGradeText = mRootView.findViewById(R.id.tv_dialog_user_grade);
        anchorGradeText = mRootView.findViewById(R.id.tv_dialog_anchor_grade);
        followNumText = mRootView.findViewById(R.id.tv_dialog_follow_num);
        fansNumText = mRootView.findViewById(R.id.tv_dialog_fans_num);
        sendNumText = mRootView.findViewById(R.id.tv_dialog_send_num);
        needNumText = mRootView.findViewById(R.id.tv_dialog_need_num);
        actionSheetButton = mRootView.findViewById(R.id.im_action_sheet_button);
        gotoRoomText = mRootView.findViewById(R.id.itv_live_goto_room);
        chatFrameImage = mRootView.findViewById(R.id.iv_chat_frame);
        actionSheetButton.setOnClickListener(UserInfoDialog.this::onClick);
        followButton = mRootView.findViewById(R.id.tv_live_room_follow);
        medalNumText = mRootView.findViewById(R.id.tv_medal_number);
        dialogBgLayout = mRootView.findViewById(R.id.rl_user_info_dialog_bg);
        followButton.setOnClickListener(UserInfoDialog.this::onClick);
        mRootView.findViewById(R.id.tv_live_room_message).setOnClickListener(UserInfoDialog.this::onClick); //私信
        mRootView.findViewById(R.id.tv_live_room_center).setOnClickListener(UserInfoDialog.this::onClick);
        mRootView.findViewById(R.id.tv_live_room_at).setOnClickListener(UserInfoDialog.this::onClick); //@聊天室2
        mRootView.findViewById(R.id.tv_live_room_at2).setOnClickListener(UserInfoDialog.this::onClick); //@聊天室
        mRootView.findViewById(R.id.civ_portrait).setOnClickListener(UserInfoDialog.this::onClick);
        mRootView.findViewById(R.id.rl_medal).setOnClickListener(UserInfoDialog.this::onClick);
        //翻转卡
        mRootView.findViewById(R.id.fl_user_card).setOnClickListener(UserInfoDialog.this::onClick);
        mRootView.findViewById(R.id.fl_anchor_card).setOnClickListener(UserInfoDialog.this::onClick);
        //复制
        mRootView.findViewById(R.id.iv_copy).setOnClickListener(UserInfoDialog.this::onClick);
        //点击 媒体墙
        mRootView.findViewById(R.id.rl_btn_media_wall).setOnClickListener(UserInfoDialog.this::onClick);
        bottomLayout=mRootView.findViewById(R.id.ll_bottom);

    }

    /**
     * Requires userInfo to be non-null and initView to have run. Visibility rules: live and inside
     * a room shows the media wall and the bottom bar; live with no room shows the media wall and
     * the @ view; not live shows only the @ view.
     */
    private void updateUserInfoView() {
        isLive = userInfo.getLive_status() == 1;
        if (isLive) {
            mediaWallView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(roomId)) {
                bottomLayout.setVisibility(View.VISIBLE);
                liveRoomAtView.setVisibility(View.GONE);
            } else {
                liveRoomAtView.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
            }
        } else {
            liveRoomAtView.setVisibility(View.VISIBLE);
            mediaWallView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }

        // Uses at most the first three gift-wall entries. For example, a list of two sets icons 1
        // and 2 visible and leaves icon 3 as the layout defines it. An empty or null list loads no
        // icons, and the received count is still set.
        if (isLive) {
            if (userInfo.getGift_wall() != null) {
                receiveNumText.setText(StringHelper.decode("") + userInfo.getGift_wall().getReceived_num() + StringHelper.decode(""));
                List<MedalInfoResult.MedalInfo> medalInfos = userInfo.getGift_wall().getList();
                if (medalInfos != null && medalInfos.size() > 0) {
                    MedalInfoResult.MedalInfo firstGift = medalInfos.get(0);
                    if (medalInfos.size() > 2) {
                        MedalInfoResult.MedalInfo secondGift = medalInfos.get(1);
                        MedalInfoResult.MedalInfo thirdGift = medalInfos.get(2);
                        giftIcon3.setVisibility(View.VISIBLE);
                        giftIcon2.setVisibility(View.VISIBLE);
                        giftIcon1.setVisibility(View.VISIBLE);
                        ImageLoader.loadWithPlaceholder(mActivity, firstGift.getGift_icon(), giftIcon1);
                        ImageLoader.loadWithPlaceholder(mActivity, secondGift.getGift_icon(), giftIcon2);
                        ImageLoader.loadWithPlaceholder(mActivity, thirdGift.getGift_icon(), giftIcon3);
                    } else if (medalInfos.size() > 1) {
                        MedalInfoResult.MedalInfo secondGift = medalInfos.get(1);
                        giftIcon1.setVisibility(View.VISIBLE);
                        giftIcon2.setVisibility(View.VISIBLE);
                        ImageLoader.loadWithPlaceholder(mActivity, firstGift.getGift_icon(), giftIcon1);
                        ImageLoader.loadWithPlaceholder(mActivity, secondGift.getGift_icon(), giftIcon2);
                    } else {
                        giftIcon1.setVisibility(View.VISIBLE);
                        ImageLoader.loadWithPlaceholder(mActivity, firstGift.getGift_icon(), giftIcon1);
                    }
                }
            }
        }
        ImageLoader.loadWithPlaceholder(mActivity, userInfo.getAvatar(), portraitImage);
        // Passes a default Glide RequestOptions, so the avatar frame loads without the placeholder
        // used for the portrait.
        ImageLoader.loadWithOptions(mActivity, userInfo.getAvatar_frame(), chatFrameImage, new RequestOptions());
        nicknameText.setText(userInfo.getNickname());
        // Concatenating with "" turns the numeric fields into text; a plain int passed to setText
        // would be read as a resource id.
        userIdText.setText("" + userInfo.getUid());
        userScoreText.setText("" + userInfo.getUser_next_experience());
        anchorScoreText.setText("" + userInfo.getAnchor_next_experience());
        addressText.setText(userInfo.getAddress());
        userGradeText.setText("" + userInfo.getUser_grade());
        anchorGradeText.setText("" + userInfo.getAnchor_grade());
        // The four counters go through formatCount, and its output is rendered with Html.fromHtml.
        followNumText.setText(Html.fromHtml(formatCount(userInfo.getFollow_num())));
        fansNumText.setText(Html.fromHtml(formatCount(userInfo.getFans_num())));
        sendNumText.setText(Html.fromHtml(formatCount(userInfo.getSend_num())));
        needNumText.setText(Html.fromHtml(formatCount(userInfo.getNeed_num())));
        medalNumText.setText("" + userInfo.getMedal_num());
        /*
         * 设置关注按钮状态
         */
        setFollowButtonState(userInfo.getFollow_status() == 1);
        /*
         * 设置内容物显现
         */
        dialogBgLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_in);
        dialogBgLayout.startAnimation(animation);
    }

    /**
     * 房主管理用户操作
     * @param action 操作类型
     */
    private void applyUserAction(int action) {

        // anchorId must be a decimal integer string, or Integer.parseInt throws before any request
        // is sent. The action value, 1 or 2, comes from the action sheet, and on success it picks
        // which of the two toasts to show. A failure is only logged.
        LiveRequests.manageUser(roomId, Integer.parseInt(anchorId), action)
                .map(RxUtil.<EmptyBean>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<EmptyBean>(this) {
                    @Override
                    public void handleException(Throwable e, String apiCode, String msg) {
                        LogUtils.logInfo(msg);
                    }

                    @Override
                    public void handleResult(EmptyBean result) {
                        // The action sheet calls applyUserAction(1) for one of its labels and
                        // applyUserAction(2) for another, so this branch pairs each toast with the
                        // label that triggered it.
                        if (action == 1) {
                            toastMessage(StringHelper.decode(""));
                        } else {
                            toastMessage(StringHelper.decode(""));
                        }
                    }
                });
    }

    /**
     * 用户操作
     * @param action 操作类型
     */
    private void applyBlockAction(String action) {
        // userId is parsed as a long for the report call, and the action string is passed through
        // unchanged from the action sheet. The success toast depends on which of the two sheet
        // values was sent; a failure is only logged.
        LiveRequests.reportUser(Long.parseLong(userId), anchorId, action)
                .map(RxUtil.<Void>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<Void>(this) {
                    @Override
                    public void handleException(Throwable e, String apiCode, String msg) {
                        LogUtils.logInfo(msg);
                    }

                    @Override
                    public void handleResult(Void result) {
                        if (action.equals(StringHelper.decode(""))) {
                            toastMessage(StringHelper.decode(""));
                        } else {
                            toastMessage(StringHelper.decode(""));
                        }
                    }
                });
    }

    /**
     * 房主设置和取消禁言
     * @param action 操作类型
     */
    private void applyMuteAction(int action) {
        // Sends a mute change for anchorId, where action 1 and action 2 match the two mute labels
        // in the action sheet. The success toast depends on the action, and a failure is only
        // logged.
        LiveRequests.muteUser(anchorId, action)
                .map(RxUtil.<EmptyBean>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<EmptyBean>(this) {
                    @Override
                    public void handleException(Throwable e, String apiCode, String msg) {
                        LogUtils.logInfo(msg);
                    }

                    @Override
                    public void handleResult(EmptyBean result) {
                        if (action == 1) {
                            toastMessage(StringHelper.decode(""));
                        } else {
                            toastMessage(StringHelper.decode(""));
                        }
                    }
                });
    }

    private void loadUserInfo() {
        // The go-to-room entry exists only inside a room. Its listener closes the dialog, and it
        // first opens the user's room only if that room differs from the current one.
        if (!TextUtils.isEmpty(roomId)) {
            //进入直播间
            gotoRoomText.setVisibility(View.VISIBLE);
            gotoRoomText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userInfo==null){
                        return;
                    }
                    // For example, with roomId "88" and record_id 88 the tap only closes the
                    // dialog; with record_id 90 it opens room 90 and then closes.
                    if (roomId.equals(String.valueOf(userInfo.getRecord_id()))){
                        closeCurrPage();
                    }else {
                        AppNavigator.openLiveRoom(mActivity,String.valueOf(userInfo.getRecord_id()));
                        closeCurrPage();
                    }
                }
            });
        } else {
            gotoRoomText.setVisibility(View.GONE);
        }

        // The request is sent even when roomId is empty. On error the dialog closes rather than
        // staying blank, and on success the result is stored before updateUserInfoView reads it.
        LiveRequests.getLiveRoomUserInfo(roomId, anchorId, userId)
                .map(RxUtil.<LiveRoomUserInfo>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<LiveRoomUserInfo>(this) {

                    @Override
                    public void handleException(Throwable e, String apiCode, String msg) {
                        LogUtils.logInfo(msg);
                        closeCurrPage();
                    }

                    @Override
                    public void handleResult(LiveRoomUserInfo result) {
                        userInfo = result;
                        updateUserInfoView();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_liveroom_userinfo;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            anchorId = bundle.getString(KEY_ANCHOR_ID);
            roomId = bundle.getString(KEY_ROOM_ID);
            userId = bundle.getString(KEY_USER_ID);
            isAdmin = bundle.getBoolean(KEY_IS_ADMIN);
            notifyFollowChange = bundle.getBoolean(KEY_NOTIFY_FOLLOW);
        }
        if (savedInstanceState != null) {
            anchorId = savedInstanceState.getString(KEY_ANCHOR_ID);
            roomId = savedInstanceState.getString(KEY_ROOM_ID);
            userId = savedInstanceState.getString(KEY_USER_ID);
            isAdmin = savedInstanceState.getBoolean(KEY_IS_ADMIN);
            notifyFollowChange = savedInstanceState.getBoolean(KEY_NOTIFY_FOLLOW);
        }
        initView();
        loadUserInfo();
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used: every network call in this dialog subscribes directly in the
        // method that starts it.
        return null;
    }

    /**
     * Subscribes with a plain Observer and no response mapping, so only a body code of 200 counts
     * as success. Any other code, or an error, leaves the button and isFollowing unchanged.
     */
    public  void followAnchor(int uid) {
        LiveRequests.follow(uid).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {
                if (baseRespBean.getCode() == 200) {
                    if (notifyFollowChange) {
                        EventBus.getDefault().post(new RoomFollowChangeEvent(true));
                    }
                    /*
                     * 设置关注按钮状态
                     */
                    setFollowButtonState(true);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {


            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Needs setupCardAnimators to have run first; onClick always calls it just before. On the
     * first tap the front face animates out and the back face animates in, and the flag becomes
     * true. On the next tap the roles reverse.
     */
    public void flipAnchorCard() {
        if (!anchorCardFlipped) {
            anchorCardOutAnimator.setTarget(anchorGradeFrontLayout);
            userCardInAnimator.setTarget(anchorGradeBackLayout);
            anchorCardOutAnimator.start();
            userCardInAnimator.start();
            anchorCardFlipped = true;
        } else {
            anchorCardOutAnimator.setTarget(anchorGradeBackLayout);
            userCardInAnimator.setTarget(anchorGradeFrontLayout);
            anchorCardOutAnimator.start();
            userCardInAnimator.start();
            anchorCardFlipped = false;
        }
    }

    /**
     * Works the same way as flipAnchorCard, but on the user-grade faces and userCardFlipped. It
     * reuses the same two animator objects, which onClick rebuilds right before each call.
     */
    public void flipUserCard() {
        if (!userCardFlipped) {
            anchorCardOutAnimator.setTarget(userGradeFrontLayout);
            userCardInAnimator.setTarget(userGradeBackLayout);
            anchorCardOutAnimator.start();
            userCardInAnimator.start();
            userCardFlipped = true;
        } else {
            anchorCardOutAnimator.setTarget(userGradeBackLayout);
            userCardInAnimator.setTarget(userGradeFrontLayout);
            anchorCardOutAnimator.start();
            userCardInAnimator.start();
            userCardFlipped = false;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every button, including copy and the card flips, is blocked with a toast until the
        // profile has loaded.
        if (userInfo == null) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        if (R.id.iv_copy == id) {
            //复制粘贴到剪切板
            ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(StringHelper.decode(""));
            //创建一个新的文本clip对象
            ClipData clipData = ClipData.newPlainText(null, String.valueOf(userInfo.getUid()));
            //放入剪切板
            clipboardManager.setPrimaryClip(clipData);
            toastMessage(StringHelper.decode(""));
        } else if (R.id.fl_user_card == id) {
            // The animators are rebuilt on every tap so that their clickable-toggling listeners
            // target the card that was just tapped. The camera distance is set before the flip
            // starts.
            setupCardAnimators(mActivity,userCardLayout);
            setCardCameraDistance(mActivity,userGradeFrontLayout,userGradeBackLayout);
            flipUserCard();
        } else if (R.id.rl_btn_media_wall == id) {//媒体墙
            // Shows the gift wall on the activity's fragment manager, then closes this dialog so
            // the wall replaces it.
            GiftWallFragment.newInstance(anchorId,roomId)
                    .show(((FragmentActivity)mActivity).getSupportFragmentManager(),GiftWallFragment.class.getSimpleName());
            closeCurrPage();

        } else if (R.id.fl_anchor_card == id) {
            setupCardAnimators(mActivity,anchorCardLayout);
            setCardCameraDistance(mActivity,anchorGradeFrontLayout,anchorGradeBackLayout);
            flipAnchorCard();
        } else if (R.id.rl_medal == id) {
            //goto medal list
            MedalListDialog.getInstance(anchorId).show(((FragmentActivity)mActivity).getSupportFragmentManager(),
                    UserInfoDialog.class.getSimpleName());
        } else {

            // Compares the signed-in user's id with anchorId. When they are equal, every remaining
            // action (action sheet, follow, message, profile and @) is refused with a toast.
            if (UserInfoManager.getInstance(mActivity).getUserId().equals(anchorId)) {
                toastMessage(StringHelper.decode(""));
                return;
            }

            if (R.id.im_action_sheet_button == id) {
                List<String> mItems = new ArrayList<>();
                // The room owner is the viewer whose id equals current_anchor_id; that viewer gets
                // four items, three of them toggled by is_manager, is_muted and is_black. An admin
                // gets a mute toggle plus one more item, and everyone else gets a single item.
                if (UserInfoManager.getInstance(mActivity).getUserId().equals(userInfo.getCurrent_anchor_id() + "")) {
                    //房主
                    if (userInfo.getIs_manager() == 1) {
                        mItems.add(StringHelper.decode(""));
                    } else {
                        mItems.add(StringHelper.decode(""));
                    }
                    if (userInfo.getIs_muted() == 0) {
                        mItems.add(StringHelper.decode(""));
                    } else {
                        mItems.add(StringHelper.decode(""));
                    }
                    if (userInfo.getIs_black() == 1) {
                        mItems.add(StringHelper.decode(""));
                    } else {
                        mItems.add(StringHelper.decode(""));
                    }
                    mItems.add(StringHelper.decode(""));
                } else if (isAdmin) {
                    if (userInfo.getIs_muted() == 0) {
                        mItems.add(StringHelper.decode(""));
                    } else {
                        mItems.add(StringHelper.decode(""));
                    }
                    mItems.add(StringHelper.decode(""));
                } else {
                    mItems.add(StringHelper.decode(""));
                }

                ActionSheetDialog.ActionSheetBuilder builder = new ActionSheetDialog.ActionSheetBuilder(mActivity);
                builder.setItems(mItems);
                builder.setListener(new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemSelected(int position, String item) {
                        // Dispatches by comparing the chosen label with decoded strings, so these
                        // must match the labels added above. Any selection, matched or not, ends
                        // at closeCurrPage, and the request's toast arrives later.
                        if (StringHelper.decode("").equals(item)) {
                            applyUserAction(1);
                        } else if (StringHelper.decode("").equals(item)) {
                            AppNavigator.openUserActionPage(mActivity,userInfo.getUid());
                        } else if (StringHelper.decode("").equals(item)) {
                            applyBlockAction(StringHelper.decode(""));
                        } else if (StringHelper.decode("").equals(item)) {
                            applyBlockAction(StringHelper.decode(""));
                        } else if (StringHelper.decode("").equals(item)) {
                            applyUserAction(2);
                        } else if (StringHelper.decode("").equals(item)) {
                            applyMuteAction(1);
                        } else if (StringHelper.decode("").equals(item)) {
                            applyMuteAction(2);
                        }
                        // Runs after the async request has only been started, so a result toast
                        // shows after the dialog is gone.
                        closeCurrPage();
                    }
                });
                builder.create().show();
            } else if (R.id.tv_live_room_follow == id) {
                // When isGoddess2 holds for the viewer and goddess_status is 1 for the target,
                // both follow and message are refused with a toast.
                if (UserInfoManager.getInstance(mActivity).isGoddess2()&&userInfo.getGoddess_status()==1){
                    toastMessage(StringHelper.decode(""));
                }else{
                    if (!isFollowing) {
                        // uid must parse as an int. No request is sent while isFollowing is true,
                        // so repeated taps after a follow do nothing.
                        followAnchor(Integer.parseInt(userInfo.getUid()));
                    }
                }

            } else if (R.id.tv_live_room_message == id) {
                if (UserInfoManager.getInstance(mActivity).isGoddess2()&&userInfo.getGoddess_status()==1
                ) {
                    toastMessage(StringHelper.decode(""));
                } else {
                    // Opens a chat keyed by getYunxin_accid, not by uid, then closes the dialog.
                    AppNavigator.openChat(mActivity, userInfo.getYunxin_accid());
                    closeCurrPage();
                }

            } else if (R.id.tv_live_room_center == id || R.id.civ_portrait == id)
            {
                AppNavigator.openUserCenter(mActivity, userInfo.getUid());
                closeCurrPage();
            } else if (R.id.tv_live_room_at == id || R.id.tv_live_room_at2 == id){
                // Posts ChatRoomATMessageEvent with the uid and nickname for a chat-room
                // subscriber to handle, then closes the dialog.
                EventBus.getDefault().post(new ChatRoomATMessageEvent(userInfo.getUid(),userInfo.getNickname()));
                closeCurrPage();
            }
        }
    }



    /**
     * These three overrides give the base dialog class its window setup: a dim amount of 0, bottom
     * gravity and a layout width of 1f.
     */
    @Override
    protected float getDimAmount() {
        return 0f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
    @Override
    protected float getLayoutWidth() {
        return 1f;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the five values that initEventAndData reads back. userInfo is not saved, so a
        // recreated dialog fetches the profile again.
        super.onSaveInstanceState(outState);
        outState.putString(KEY_ANCHOR_ID, anchorId);
        outState.putString(KEY_ROOM_ID, roomId);
        outState.putString(KEY_USER_ID, userId);
        outState.putBoolean(KEY_IS_ADMIN, isAdmin);
        outState.putBoolean(KEY_NOTIFY_FOLLOW, notifyFollowChange);
    }

    /**
     * Negative counts return a fixed string, and counts below 10000 are returned as plain digits.
     * Larger counts are divided by 10000, cut to two decimals toward zero and given a suffix:
     * 123456 gives 12.3456, then 12.34, and 15000 gives "1.5" because doubleValue drops the
     * trailing zero.
     */
    public static String formatCount(int num) {
        if(num<0){
            return StringHelper.decode("");
        }
        if (num < 10000){
            return ""+num;
        }else if(num>=10000) {
            return new BigDecimal(num / 10000.0).setScale(2,BigDecimal.ROUND_DOWN).doubleValue()+StringHelper.decode("");
        }
        return StringHelper.decode("");
    }

    /**
     * 设置关注按钮状态
     */
    private void setFollowButtonState(boolean isFollow) {
        // This is the only writer of isFollowing, so the button label and the follow guard in
        // onClick always agree.
        isFollowing = isFollow;
        if (isFollowing) {
            followButton.setText(StringHelper.decode(""));
        } else {
            followButton.setText(StringHelper.decode(""));
        }
    }

    /**
     * Omits the notify flag; Bundle.getBoolean returns false for a missing key, so follow changes
     * are not broadcast.
     */
    public static UserInfoDialog newInstance(String anchorId, String roomId, String userId, boolean isAdmin) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ANCHOR_ID, anchorId);
        bundle.putString(KEY_ROOM_ID, roomId);
        bundle.putString(KEY_USER_ID, userId);
        bundle.putBoolean(KEY_IS_ADMIN, isAdmin);
        UserInfoDialog dialog = new UserInfoDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Same as the other factory, but it also stores whether a successful follow should post
     * RoomFollowChangeEvent.
     */
    public static UserInfoDialog newInstance(String anchorId, String roomId, String userId, boolean isAdmin, boolean notifyFollowChange) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ANCHOR_ID, anchorId);
        bundle.putString(KEY_ROOM_ID, roomId);
        bundle.putString(KEY_USER_ID, userId);
        bundle.putBoolean(KEY_IS_ADMIN, isAdmin);
        bundle.putBoolean(KEY_NOTIFY_FOLLOW, notifyFollowChange);
        UserInfoDialog dialog = new UserInfoDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    /**
     * Inflates new in and out sets on every call; the casts require both animator resources to
     * have a set as their root. The card is unclickable from the start of the out animation until
     * the end of the in animation, so taps during a flip cannot start another flip.
     */
    public void setupCardAnimators(Context context, FrameLayout cardView) {
        userCardInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.agora_anim_in);
        anchorCardOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.agora_anim_out);
        anchorCardOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                cardView.setClickable(false);
            }
        });
        userCardInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cardView.setClickable(true);
            }
        });
    }

    public void setCardCameraDistance(Context context, RelativeLayout f, RelativeLayout b) {
        int distance = 16000;
        // Scales the distance by screen density; for example, a density of 3.0 gives 48000. A
        // distant camera keeps the rotating faces from stretching visibly during the flip.
        float scale = context.getResources().getDisplayMetrics().density * distance;
        f.setCameraDistance(scale);
        b.setCameraDistance(scale);
    }
}
