/*
 * Inflates the PK battle overlay for a live room and drives it through three stages: a match intro
 * with both contestants' avatars, a fighting stage with a score bar, donor rank lists and timers,
 * and a result stage with win, lose or draw art. The host must call setLiveItem before anything
 * that reads liveItem: the help button, showPkMatch, setPkBean, updatePkData, showPkResult and the
 * rank-list taps. After that it calls attach, then resetPkState and showPkMatch, then setPkBean,
 * repeated updatePkData, setCountDown and finally showPkResult. myFightingScore and
 * otherFightingScore always hold the current room's side (drawn on the left) and the opponent
 * (right), and the score bar, score texts and video widths all read them. Delayed work runs on a
 * WeakHandler and two CountDownTimers, which release cancels.
 */
package com.dranonor.agora.live.room.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.LiveItemBean;
import com.dranonor.agora.bean.LiveRoomInviteBean;
import com.dranonor.agora.bean.LiveRoomUserListInfo;
import com.dranonor.agora.bean.PKLevelInfoBean;
import com.dranonor.agora.bean.PKMessageBean;
import com.dranonor.agora.bean.RoomPKBean;
import com.dranonor.agora.bean.RoomPKResultBean;
import com.dranonor.agora.bean.RoomPKUpdateBean;
import com.dranonor.agora.widget.HeartView;
import com.pelvirix.StringHelper;
import com.mivatia.base.dict.SoundMusicType;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.SoundManagerUtil;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.pelvora.usermanager.model.UserInfo;
import com.quanevia.uikit.StrokeTextView;
import com.quanevia.uikit.dialog.MessageDialog;
import com.quanevia.uikit.weakhandler.WeakHandler;
import com.quanevia.uikit.shapeview.YRCircleImageView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * PK对战视图组件
 * 负责处理Battle模式下的界面展示、积分计算、视频流显示及倒计时逻辑
 */
public class LiveRoomPkView implements View.OnClickListener {

    /* ---------- UI 组件 ---------- */
    private View rootView;
    /**
     * Root of the whole battle UI; hide and hideAndClear set it GONE and resetPkState makes it
     * VISIBLE again.
     */
    private RelativeLayout mainLayout;
    /**
     * Match-intro overlay. showPkMatch shows it; it is hidden by hideLogin or by the centre
     * animation's finish callback.
     */
    private RelativeLayout loginLayout;
    private RelativeLayout leftLoginLayout;
    private RelativeLayout rightLoginLayout;
    /**
     * Centre animation of the intro. It appears 2 s after the side panels start sliding in.
     */
    private SVGAImageView centerLoginView;

    /**
     * Holds both contestants' video columns. initViews sizes its height to a share of the screen.
     */
    private RelativeLayout videoLayout;
    /**
     * Full-area container where startUserVideo plays the room's stream through the shared
     * VideoPlayerWrapper.
     */
    private FrameLayout userMainLayout;
    /**
     * Left and right video columns inside a horizontal LinearLayout. Their weights, not their
     * widths, decide how the screen is split.
     */
    private RelativeLayout leftVideoLayout;
    private RelativeLayout rightVideoLayout;
    /**
     * Frames that host the caller-supplied surfaces. Their clicks are forwarded to
     * PkClickListener.
     */
    private FrameLayout leftVideoFrame;
    private FrameLayout rightVideoFrame;
    /**
     * Last surfaces handed in through setLeftSurfaceView and setRightSurfaceView.
     */
    private SurfaceView leftSurfaceView;
    private SurfaceView rightSurfaceView;

    /**
     * Horizontal donor lists. The left list shows the current room's donors and the right list
     * shows the opponent's donors.
     */
    private RecyclerView leftRankList;
    private RecyclerView rightRankList;
    private PkRankAdapter leftAdapter;
    private PkRankAdapter rightAdapter;

    /**
     * Score labels for the current room's side and the opponent, formatted by
     * AppUtils.formatCountWithUnit.
     */
    private TextView myFightingText;
    private TextView otherFightingText;
    /**
     * Shows the main battle timer. It is written on every tick of countDownTimer.
     */
    private TextView pkTimerText;
    /**
     * Free-text line that setCountDown shows when it is called with isCounting false.
     */
    private TextView superTimeText;
    private TextView timeText;
    
    /**
     * Tens and units digit images for the final-seconds countdown. updateCountDown fills them.
     */
    private ImageView countDownTensIcon;
    private ImageView countDownUnitsIcon;
    /**
     * Pulsed with numberAnim each time a countdown digit changes.
     */
    private LinearLayout countDownAnimLayout;
    private RelativeLayout countDownLayout;
    private SVGAImageView criticalTimeSvga;

    private ImageView leftAvatar;
    private ImageView rightAvatar;
    private TextView leftNameText;
    private TextView rightNameText;

    /**
     * Result stage. showPkResult makes it visible and resetPkState hides it.
     */
    private RelativeLayout resultLayout;
    private ImageView resultLeftIcon;
    private ImageView resultRightIcon;
    private ImageView resultRankLeftIcon;
    private ImageView resultRankRightIcon;
    
    /**
     * MVP layer. It appears only when a result carries an MVP avatar, and it hides itself when its
     * one-loop animation ends.
     */
    private RelativeLayout mvpBgLayout;
    private ImageView mvpAvatar;
    private SVGAImageView mvpBgSvga;
    private SVGAImageView resultLeftSvga;
    private SVGAImageView resultRightSvga;

    /**
     * Lightning overlay shown during the final countdown. It is sized to the same height as the
     * video area.
     */
    private RelativeLayout lightningLayout;
    private SVGAImageView lightningView;
    private SVGAImageView progressBarSvga;
    private RelativeLayout revengeLayout;
    private ImageView vsCenterIcon;
    private SVGAImageView revengeBgSvga;
    /**
     * The two halves of the score bar. Their LinearLayout weights split 100 between the two sides.
     */
    private View leftProgressLine;
    private View rightProgressLine;
    
    /**
     * Help button for viewers. Each release of a touch sends out a heart and counts toward a help
     * request.
     */
    private ImageView loveButton;
    private HeartView heartView;
    private ImageView helpPromptIcon;
    /**
     * Floating avatar used by startLikeAnimation after a help request succeeds.
     */
    private LinearLayout avatarBgLayout;
    private YRCircleImageView likeAvatar;

    /**
     * Buff banner and its remaining-time text. showBuff and the buff timer control them.
     */
    public RelativeLayout buffBg;
    public TextView buffTimeText;
    private TextView otherLevelText;
    private ImageView otherLevelIcon;
    private ImageView otherLevelBg;
    private StrokeTextView otherLevelNumberText;
    /**
     * Opponent level badge filled by showOtherLevel.
     */
    private RelativeLayout otherLevelLayout;
    /**
     * Smoke overlay. While it is shown, isSmokeShowing blocks the rank-list taps.
     */
    private SVGAImageView smokeBgView;
    private TextView buffNumberText;
    private ImageView rankIcon;

    private LinearLayout otherWinBgLayout;
    private TextView otherWinNumberText;

    /* ---------- 状态变量 ---------- */
    private Animation numberAnim;
    /**
     * True when this view runs for the broadcaster. It blocks the help button, shows the anchor
     * help prompt and allows the revenge button.
     */
    private boolean isAnchor;
    private ViewGroup parentContainer;
    private Context context;
    private YRBaseActivity activity;
    /**
     * Winner uid from the last result, kept as text for the revenge dialog. A draw stores "0".
     */
    private String winnerId;
    /**
     * Only used for postDelayed work. handleMessage just defers to the base class, and release
     * clears every pending post.
     */
    public WeakHandler<LiveRoomPkView> handler;
    private CountDownTimer countDownTimer;
    private CountDownTimer buffTimer;
    /**
     * Lets the first sync-driven startCountDown through without the remaining-time check.
     * resetPkState sets it back to true.
     */
    private boolean firstCountDown = true;
    /**
     * Whole seconds left on the main timer, as of the last onTick. startCountDown compares later
     * sync values against it.
     */
    private long remainingSeconds;
    
    private UserInfo currentUser;
    private LiveItemBean liveItem;
    private RoomPKBean pkBean;
    
    /**
     * Scores are kept here so that a one-sided update can redraw the bar and video weights using
     * the other side's last value.
     */
    private int myFightingScore = 0;
    private int otherFightingScore = 0;
    /**
     * True only during the final-seconds phase started by setCountDown. It gates the digit
     * animation in onTick and the video-weight changes in updatePkData.
     */
    private boolean isCountingDown = false;
    
    /**
     * Counts help taps since the last request. It goes back to 0 each time it reaches
     * liveItem.getPk_help_times().
     */
    public int helpClickCount = 0;
    private PkClickListener clickListener;
    /**
     * Opens the PK result dialog when a rank list item is tapped.
     */
    private com.dranonor.agora.business.live.liveroom.LiveRoomDialogManager liveRoomPresenter;
    /**
     * Four blank entries, so each rank list shows four empty slots before real donors arrive. Both
     * adapters receive this same list instance.
     */
    List<LiveRoomUserListInfo> defaultUsers;
    private VideoPlayerWrapper videoPlayer;
    /**
     * Set by setSmokeVisible and cleared by resetPkState and showPkResult.
     */
    private boolean isSmokeShowing = false;

    /**
     * Digit drawables indexed by digit value 0 to 9. pkTextNumberImages is used for two-digit
     * counts and redNumberImages for single digits.
     */
    int[] pkTextNumberImages;
    int[] redNumberImages;

    /**
     * Receives clicks on either video frame so the host can react, for example to open a profile.
     */
    public interface PkClickListener {
        void onPkClick(View view);
    }

    /**
     * The digit tables and context must be set before initViews, because initViews inflates with
     * context and its listeners read isAnchor and the tables.
     */
    public LiveRoomPkView(ViewGroup root, boolean isAnchor, YRBaseActivity activity, VideoPlayerWrapper videoPlayer) {
        this.pkTextNumberImages = new int[]{
                R.mipmap.agora_pk_text_num_0, R.mipmap.agora_pk_text_num_1, R.mipmap.agora_pk_text_num_2, R.mipmap.agora_pk_text_num_3,
                R.mipmap.agora_pk_text_num_4, R.mipmap.agora_pk_text_num_5, R.mipmap.agora_pk_text_num_6, R.mipmap.agora_pk_text_num_7,
                R.mipmap.agora_pk_text_num_8, R.mipmap.agora_pk_text_num_9
        };
        this.redNumberImages = new int[]{
                R.mipmap.agora_num_red_0, R.mipmap.agora_num_red_1, R.mipmap.agora_num_red_2, R.mipmap.agora_num_red_3,
                R.mipmap.agora_num_red_4, R.mipmap.agora_num_red_5, R.mipmap.agora_num_red_6, R.mipmap.agora_num_red_7,
                R.mipmap.agora_num_red_8, R.mipmap.agora_num_red_9
        };
        this.activity = activity;
        this.parentContainer = root;
        this.context = root.getContext();
        this.isAnchor = isAnchor;
        this.videoPlayer = videoPlayer;
        // A WeakHandler bound to this view. It only carries the delayed runnables posted by
        // showPkMatch and hideRevengeDelayed.
        this.handler = new WeakHandler<LiveRoomPkView>(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // Built from the activity. Only the rank-list taps use it.
        this.liveRoomPresenter = new com.dranonor.agora.business.live.liveroom.LiveRoomDialogManager(activity);
        initViews();
        initEmpty();
    }
    
    /**
     * Finds every view once and wires the touch, click and animation callbacks. It sizes the video
     * and lightning areas, sets up both rank lists with placeholders and reads the logged-in user.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so nothing is added to the parent until attach() runs.
        rootView = inflater.inflate(R.layout.aogra_view_liveroom_pk, parentContainer, false);
        
        mainLayout = rootView.findViewById(R.id.rl_pk_main_layout);
        criticalTimeSvga = rootView.findViewById(R.id.svga_pk_critical_time);
        leftLoginLayout = rootView.findViewById(R.id.rl_pk_login_left_view);
        rightLoginLayout = rootView.findViewById(R.id.rl_pk_login_right_view);
        centerLoginView = rootView.findViewById(R.id.iv_pk_login_center_view);
        loginLayout = rootView.findViewById(R.id.rl_pk_login_view);
        leftRankList = rootView.findViewById(R.id.rv_live_room_left_pk_rank);
        rightRankList = rootView.findViewById(R.id.rv_live_room_right_pk_rank);
        myFightingText = rootView.findViewById(R.id.tv_pk_my_fighting);
        otherFightingText = rootView.findViewById(R.id.tv_pk_other_fighting);
        pkTimerText = rootView.findViewById(R.id.tv_pk_timer);
        resultLeftIcon = rootView.findViewById(R.id.im_pk_result_left_icon);
        resultRightIcon = rootView.findViewById(R.id.im_pk_result_right_icon);
        resultLayout = rootView.findViewById(R.id.rl_pk_result_main);
        superTimeText = rootView.findViewById(R.id.tv_pk_super_time);
        resultRankRightIcon = rootView.findViewById(R.id.im_pk_result_rank_right);
        resultRankLeftIcon = rootView.findViewById(R.id.im_pk_result_rank_left);
        timeText = rootView.findViewById(R.id.im_pk_time_icon);
        leftAvatar = rootView.findViewById(R.id.civ_pk_login_left_avatar);
        rightAvatar = rootView.findViewById(R.id.civ_pk_login_right_avatar);
        leftNameText = rootView.findViewById(R.id.tv_pk_login_left_name);
        rightNameText = rootView.findViewById(R.id.tv_pk_login_right_name);
        leftVideoFrame = rootView.findViewById(R.id.fl_pk_left_video);
        rightVideoFrame = rootView.findViewById(R.id.fl_pk_right_video);
        leftVideoLayout = rootView.findViewById(R.id.rl_pk_left_video);
        rightVideoLayout = rootView.findViewById(R.id.rl_pk_right_video);
        videoLayout = rootView.findViewById(R.id.rl_video_layout);
        userMainLayout = rootView.findViewById(R.id.fl_pk_user_main);
        leftProgressLine = rootView.findViewById(R.id.view_left_progress_line);
        rightProgressLine = rootView.findViewById(R.id.view_right_progress_line);
        countDownTensIcon = rootView.findViewById(R.id.iv_pk_count_down_decade);
        countDownUnitsIcon = rootView.findViewById(R.id.iv_pk_count_down_units);
        countDownAnimLayout = rootView.findViewById(R.id.ll_pk_count_down_anim);
        countDownLayout = rootView.findViewById(R.id.rl_pk_count_down);
        mvpBgLayout = rootView.findViewById(R.id.rl_pk_finish_mvp_bg);
        mvpAvatar = rootView.findViewById(R.id.iv_pk_mvp_avatar);
        mvpBgSvga = rootView.findViewById(R.id.svga_pv_mvp_bg);
        resultLeftSvga = rootView.findViewById(R.id.svga_pk_result_left);
        resultRightSvga = rootView.findViewById(R.id.svga_pk_result_right);
        lightningLayout = rootView.findViewById(R.id.ll_pk_lightning);
        lightningView = rootView.findViewById(R.id.svga_pk_lightning);
        progressBarSvga = rootView.findViewById(R.id.svga_pk_progress_bar);
        revengeLayout = rootView.findViewById(R.id.rl_pk_revenge);
        vsCenterIcon = rootView.findViewById(R.id.iv_pk_vs_center_icon);
        revengeBgSvga = rootView.findViewById(R.id.svga_revenge_bg);
        loveButton = rootView.findViewById(R.id.iv_love_button);
        heartView = rootView.findViewById(R.id.hv_love_icon);
        helpPromptIcon = rootView.findViewById(R.id.iv_pk_help_prompt);
        avatarBgLayout = rootView.findViewById(R.id.ll_avatar_bg);
        likeAvatar = rootView.findViewById(R.id.yr_like_avatar);
        buffBg = rootView.findViewById(R.id.rl_pk_buff_bg);
        buffTimeText = rootView.findViewById(R.id.tv_pk_buff_time);
        otherLevelText = rootView.findViewById(R.id.tv_level_text_other);
        otherLevelIcon = rootView.findViewById(R.id.st_level_icon_other);
        otherLevelBg = rootView.findViewById(R.id.iv_level_bg_other);
        otherLevelNumberText = rootView.findViewById(R.id.st_level_number_other);
        otherLevelLayout = rootView.findViewById(R.id.rl_other_level_bg);
        smokeBgView = rootView.findViewById(R.id.svga_pk_smoke_bg);
        buffNumberText = rootView.findViewById(R.id.tv_buff_number);
        rankIcon = rootView.findViewById(R.id.iv_pk_rank_icon);
        otherWinBgLayout = rootView.findViewById(R.id.ll_level_more_win_bg_other);
        otherWinNumberText = rootView.findViewById(R.id.tv_level_win_number_other);

        // Sets the heart animation style. The value is defined by HeartView.
        heartView.setType(2);
        // Anchors get a toast and the touch is consumed. For viewers, press shrinks the button to
        // 80% and release or cancel restores it. Release also hides the one-time prompt and saves
        // that it was seen, emits one heart and counts the tap. For example, with pk_help_times
        // 10, the tenth release resets the count and sends pkHelp(10, anchorId). Returning true
        // keeps the button from getting normal click handling.
        loveButton.setOnTouchListener((v, event) -> {
            if (isAnchor) {
                com.evdedex.tool.ToastUtils.showToast(context, StringHelper.decode(""));
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setScaleX(0.8f);
                v.setScaleY(0.8f);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setScaleX(1f);
                v.setScaleY(1f);
                if (!com.dranonor.agora.utils.AppSettingsStore.isHelpPromptShown(context)) {
                    helpPromptIcon.setVisibility(View.GONE);
                    com.dranonor.agora.utils.AppSettingsStore.setHelpPromptShown(context, true);
                }
                heartView.emitHearts(1);
                helpClickCount++;
                // The count starts at 0 and is incremented before this check, so it is only met
                // when pk_help_times is at least 1.
                if (helpClickCount == liveItem.getPk_help_times()) {
                    helpClickCount = 0;
                    sendLike(liveItem.getPk_help_times(), liveItem.getAnchor_id());
                }
            }
            return true;
        });

        // Both frames use this object's onClick, which forwards to PkClickListener. resetPkState
        // sets the same listeners again.
        leftVideoFrame.setOnClickListener(this);
        rightVideoFrame.setOnClickListener(this);

        // Asks for confirmation before a rematch. Only the right button acts, sending an invite to
        // the stored winnerId with type 1.
        revengeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context);
                builder.setTitle(StringHelper.decode(""));
                builder.setMessage(StringHelper.decode(""));
                builder.setLeftText(StringHelper.decode(""));
                builder.setRightText(StringHelper.decode(""));
                builder.setListener(new MessageDialog.SideClickListener() {
                    @Override
                    public void OnLeftClickListener() {}

                    @Override
                    public void OnRightClickListener() {
                        sendInvite(winnerId, 1);
                    }
                });
                builder.create().show();
            }
        });

        // Hides the MVP layer as soon as its animation stops, so it never stays on screen past one
        // loop.
        mvpBgSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {}
            @Override
            public void onFinished() {
                mvpBgLayout.setVisibility(View.GONE);
            }
            @Override
            public void onRepeat() {}
            @Override
            public void onStep(int frame, double percentage) {}
        });

        // The result icons start their scale-in animations only after the left result animation
        // finishes. The right animation has no callback, so the left one alone sets the timing.
        resultLeftSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {}
            @Override
            public void onFinished() {
                Animation leftScaleAnim = AnimationUtils.loadAnimation(context, R.anim.agora_pk_left_result_icon);
                Animation rightScaleAnim = AnimationUtils.loadAnimation(context, R.anim.agora_pk_riight_result_icon);
                resultLeftIcon.startAnimation(leftScaleAnim);
                resultRightIcon.startAnimation(rightScaleAnim);
            }
            @Override
            public void onRepeat() {}
            @Override
            public void onStep(int frame, double percentage) {}
        });

        // The video area and the lightning overlay each get 38% of the screen height. On a 2000 px
        // tall screen both become 760 px, so the lightning exactly covers the videos.
        ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
        layoutParams.height = (int) (com.evdedex.tool.DeviceUtils.getScreenHeight(context) * 0.38);
        videoLayout.setLayoutParams(layoutParams);
        
        ViewGroup.LayoutParams layoutParams2 = lightningLayout.getLayoutParams();
        layoutParams2.height = (int) (com.evdedex.tool.DeviceUtils.getScreenHeight(context) * 0.38);
        lightningLayout.setLayoutParams(layoutParams2);

        // Reverse layout puts the first left donor at the right edge, next to the centre,
        // mirroring the right list. The right list starts from its left edge.
        LinearLayoutManager leftManager = new LinearLayoutManager(context);
        leftManager.setOrientation(RecyclerView.HORIZONTAL);
        leftManager.setReverseLayout(true);
        leftRankList.setLayoutManager(leftManager);
        
        LinearLayoutManager rightManager = new LinearLayoutManager(context);
        rightManager.setOrientation(RecyclerView.HORIZONTAL);
        rightRankList.setLayoutManager(rightManager);
        
        leftAdapter = new PkRankAdapter(true);
        rightAdapter = new PkRankAdapter(false);
        leftRankList.setAdapter(leftAdapter);
        rightRankList.setAdapter(rightAdapter);
        
        // A tap on either list opens the result dialog for this room's anchor, with side 1 for the
        // left list and 2 for the right, unless smoke is showing. It needs pkBean to be set, and
        // anchor_id must parse as an int or Integer.parseInt throws.
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSmokeShowing) {
                    com.evdedex.tool.ToastUtils.showToast(context, StringHelper.decode(""));
                    return;
                }
                liveRoomPresenter.showPkResult(pkBean.getPkId(), Integer.parseInt(liveItem.getAnchor_id()), 1);
            }
        });
        
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSmokeShowing) {
                    com.evdedex.tool.ToastUtils.showToast(context, StringHelper.decode(""));
                    return;
                }
                liveRoomPresenter.showPkResult(pkBean.getPkId(), Integer.parseInt(liveItem.getAnchor_id()), 2);
            }
        });

        // Four blank entries give four empty rank slots per side.
        defaultUsers = new ArrayList<>();
        defaultUsers.add(new LiveRoomUserListInfo());
        defaultUsers.add(new LiveRoomUserListInfo());
        defaultUsers.add(new LiveRoomUserListInfo());
        defaultUsers.add(new LiveRoomUserListInfo());
        
        // Loaded once and replayed on every countdown digit change.
        numberAnim = AnimationUtils.loadAnimation(context, R.anim.agora_animation_pk_number);
        // The logged-in user is read once here. showPkMatch and updatePkData use it to decide
        // which side is "mine".
        currentUser = com.pelvora.usermanager.UserInfoManager.getInstance(context).getUserInfo();
    }

    private void initEmpty() {}

    /**
     * Stops both timers and drops every pending delayed post, so nothing updates these views after
     * the host tears them down.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (buffTimer != null) {
            buffTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * indexOfChild returns -1 when rootView is not yet a child, so repeated calls never add it
     * twice.
     */
    public void attach() {
        if (parentContainer != null && -1 == parentContainer.indexOfChild(rootView)) {
            parentContainer.addView(rootView);
        }
    }

    /**
     * Shows either the rank-match centre icon or the normal VS icon. setPkBean passes true when
     * pk_type is 4.
     */
    public void setRankIconShown(boolean show) {
        if (show) {
            rankIcon.setVisibility(View.VISIBLE);
            rankIcon.setImageResource(R.mipmap.agora_rank_pk_center_icon);
            vsCenterIcon.setVisibility(View.GONE);
        } else {
            rankIcon.setVisibility(View.GONE);
            vsCenterIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only schedules anything if the revenge button is visible at the moment of the call. It is
     * then hidden one second later.
     */
    public void hideRevengeDelayed() {
        if (revengeLayout.getVisibility() == View.VISIBLE) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    revengeLayout.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    /**
     * Shows the full-size container and plays liveItem's stream URL in it with render mode 0.
     */
    public void startUserVideo() {
        userMainLayout.setVisibility(View.VISIBLE);
        videoPlayer.setRenderMode(0);
        videoPlayer.attachAndPlay(userMainLayout, liveItem.getUrl());
    }

    /**
     * Hides the battle UI and removes both video surfaces but leaves the timers running. hide()
     * does the reverse, cancelling the main timer and keeping the surfaces.
     */
    public void hideAndClear() {
        mainLayout.setVisibility(View.GONE);
        leftVideoFrame.removeAllViews();
        rightVideoFrame.removeAllViews();
    }

    /**
     * Returns every battle widget to its pre-battle state so a new PK starts clean. It hides the
     * result, countdown, buff, smoke, MVP and revenge layers, puts placeholders in both lists and
     * clears their gray and MVP marks. It splits the videos evenly and clears the countdown flags.
     */
    public void resetPkState() {
        mainLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        criticalTimeSvga.setVisibility(View.GONE);
        smokeBgView.setVisibility(View.GONE);
        buffBg.setVisibility(View.GONE);
        resultRankRightIcon.setVisibility(View.GONE);
        resultRankLeftIcon.setVisibility(View.GONE);
        countDownLayout.setVisibility(View.GONE);
        mvpBgLayout.setVisibility(View.GONE);
        revengeLayout.setVisibility(View.GONE);
        lightningView.setVisibility(View.GONE);
        timeText.setText(StringHelper.decode(""));
        rightAdapter.setNewData(defaultUsers);
        leftAdapter.setNewData(defaultUsers);
        rightAdapter.setShowGray(false);
        leftAdapter.setShowGray(false);
        // -1 clears any MVP highlight left from the last result.
        leftAdapter.setHighlightUid(-1);
        rightAdapter.setHighlightUid(-1);
        loadSvga(progressBarSvga, StringHelper.decode(""), 0);
        // Width 0, height MATCH_PARENT (-1) and equal weights of 5 give each column half the row.
        leftVideoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 5));
        rightVideoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 5));
        leftVideoFrame.setOnClickListener(this);
        rightVideoFrame.setOnClickListener(this);
        // With firstCountDown true again, the next sync-driven timer start is accepted whatever
        // its value.
        firstCountDown = true;
        isCountingDown = false;
        isSmokeShowing = false;
        // Anchors always see the anchor prompt. Viewers see theirs only until their first help tap
        // saves the shown flag.
        if (isAnchor) {
            helpPromptIcon.setVisibility(View.VISIBLE);
            helpPromptIcon.setImageResource(R.mipmap.agora_pk_help_anchor_prompt);
        } else if (!com.dranonor.agora.utils.AppSettingsStore.isHelpPromptShown(context)) {
            helpPromptIcon.setVisibility(View.VISIBLE);
            helpPromptIcon.setImageResource(R.mipmap.agora_pk_help_prompt);
        }
        loveButton.setVisibility(View.VISIBLE);
    }

    /**
     * Loop count 0 in the SVGA player repeats without end, so the smoke plays until it is hidden.
     */
    public void setSmokeVisible(boolean visible) {
        if (visible) {
            smokeBgView.setVisibility(View.VISIBLE);
            loadSvga(smokeBgView, StringHelper.decode(""), 0);
            isSmokeShowing = true;
        } else {
            smokeBgView.setVisibility(View.GONE);
            isSmokeShowing = false;
        }
    }

    /**
     * A null or empty message hides the banner. Otherwise the text is shown and a timer runs for
     * duration seconds, then hides the banner.
     */
    public void showBuff(String buffMsg, int duration) {
        if (TextUtils.isEmpty(buffMsg)) {
            buffBg.setVisibility(View.GONE);
        } else {
            buffNumberText.setText(buffMsg);
            buffBg.setVisibility(View.VISIBLE);
            startBuffCountDown(duration);
        }
    }

    /**
     * Clears the frame first, so the frame holds only the newest surface, then fills it edge to
     * edge.
     */
    public void setLeftSurfaceView(SurfaceView surface) {
        leftVideoFrame.removeAllViews();
        leftSurfaceView = surface;
        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftVideoFrame.addView(leftSurfaceView, vlp);
    }

    /**
     * Also hides the full-size user video container. Only the main timer is stopped; the buff
     * timer keeps running.
     */
    public void hide() {
        mainLayout.setVisibility(View.GONE);
        userMainLayout.setVisibility(View.GONE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Splits the remaining seconds into two digit images. For 15 the tens is 1 and the units 5,
     * both drawn from pkTextNumberImages with no sound. For 7 the tens image is hidden, the red 7
     * is shown and the normal tick sound plays. For 0 the red 0 is shown with the finish sound.
     * Values above 99 keep their last two digits, so 125 shows 2 and 5.
     */
    private void updateCountDown(int time) {
        int tens = 0;
        int units = 0;
        if (time != 0) {
            if (time > 9) {
                tens = (time % 100) / 10;
                units = time % 10;
            } else {
                tens = 0;
                units = time;
            }
        }
        if (tens == 0) {
            countDownTensIcon.setVisibility(View.GONE);
            if (units == 0) {
                SoundManagerUtil.getInstance().playMusic(SoundMusicType.PK_TIMER_SOUND_FINISH, false);
            } else {
                SoundManagerUtil.getInstance().playMusic(SoundMusicType.PK_TIMER_SOUND_NORMAL, false);
            }
            countDownUnitsIcon.setImageResource(redNumberImages[units]);
        } else {
            countDownTensIcon.setVisibility(View.VISIBLE);
            countDownTensIcon.setImageResource(pkTextNumberImages[tens]);
            countDownUnitsIcon.setImageResource(pkTextNumberImages[units]);
        }
        // Replays the pulse on every call, so each new second visibly pops.
        countDownAnimLayout.startAnimation(numberAnim);
    }

    public void setLiveItem(LiveItemBean item) {
        liveItem = item;
    }

    /**
     * Runs the match intro. Both side panels slide in at once, and 2 s later the centre animation
     * plays once.
     */
    public void showPkMatch(PKMessageBean msg, boolean isLeft) {
        loginLayout.setVisibility(View.VISIBLE);
        centerLoginView.setVisibility(View.GONE);
        
        // The message's own uid goes on the left when it is the viewer or this room's anchor;
        // otherwise the two are swapped. For example, on a viewer's screen where msg.uid is the
        // opponent anchor, msg's avatar goes right and pk_avatar goes left, so this room always
        // sits on the left.
        if (currentUser.getUserId().equals(String.valueOf(msg.getUid())) || liveItem.getAnchor_id().equals(String.valueOf(msg.getUid()))) {
            com.evdedex.tool.ImageLoader.loadWithPlaceholder(context, msg.getAvatar(), leftAvatar);
            com.evdedex.tool.ImageLoader.loadWithPlaceholder(context, msg.getPk_avatar(), rightAvatar);
            leftNameText.setText(msg.getNickname());
            rightNameText.setText(msg.getPk_nickname());
        } else {
            com.evdedex.tool.ImageLoader.loadWithPlaceholder(context, msg.getAvatar(), rightAvatar);
            com.evdedex.tool.ImageLoader.loadWithPlaceholder(context, msg.getPk_avatar(), leftAvatar);
            rightNameText.setText(msg.getNickname());
            leftNameText.setText(msg.getPk_nickname());
        }

        // Clearing earlier animations lets a second match message restart the slide-in from the
        // beginning.
        rightLoginLayout.clearAnimation();
        leftLoginLayout.clearAnimation();
        Animation rightAnim = AnimationUtils.loadAnimation(context, R.anim.agora_pk_right_goin_animation);
        rightLoginLayout.startAnimation(rightAnim);
        Animation leftAnim = AnimationUtils.loadAnimation(context, R.anim.agora_pk_left_goin_animation);
        leftLoginLayout.startAnimation(leftAnim);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                centerLoginView.setVisibility(View.VISIBLE);
                loadSvga(centerLoginView, StringHelper.decode(""), 1);
                // Only the caller that passes isLeft true makes the intro close itself when the
                // animation ends. Otherwise the intro stays until hideLogin runs.
                if (isLeft) {
                    centerLoginView.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {}
                        @Override
                        public void onFinished() {
                            loginLayout.setVisibility(View.GONE);
                        }
                        @Override
                        public void onRepeat() {}
                        @Override
                        public void onStep(int frame, double percentage) {}
                    });
                }
            }
        }, 2000);
    }

    public void hideLogin() {
        if (loginLayout != null) {
            loginLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a full battle snapshot. It fills both rank lists, sets both scores, redraws the bar
     * and labels, restarts the main timer and chooses the centre icon.
     */
    public void setPkBean(RoomPKBean bean) {
        pkBean = bean;
        // Pads the bean's own donor lists in place up to four entries, so each list always shows
        // four slots. A null list is left as is.
        if (pkBean.getDonor() != null) {
            while (pkBean.getDonor().size() < 4) {
                pkBean.getDonor().add(new LiveRoomUserListInfo());
            }
        }
        if (pkBean.getPk_donor() != null) {
            while (pkBean.getPk_donor().size() < 4) {
                pkBean.getPk_donor().add(new LiveRoomUserListInfo());
            }
        }
        // When pkBean's uid is this room's anchor, donor and fighting belong to the left side.
        // Otherwise the bean describes the opponent and the pk_ fields move to the left.
        if (liveItem.getAnchor_id().equals(String.valueOf(pkBean.getUid()))) {
            leftAdapter.setNewData(pkBean.getDonor());
            rightAdapter.setNewData(pkBean.getPk_donor());
            myFightingScore = pkBean.getFighting();
            otherFightingScore = pkBean.getPk_fighting();
        } else {
            rightAdapter.setNewData(pkBean.getDonor());
            leftAdapter.setNewData(pkBean.getPk_donor());
            otherFightingScore = pkBean.getFighting();
            myFightingScore = pkBean.getPk_fighting();
        }
        // The bar splits 100 weight units between the halves, with the left one shifted 8 units
        // toward the right. If calcClampedPercent returned 50, the left half would get 42 and the
        // right half 58.
        LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, com.dranonor.agora.utils.AppUtils.calcClampedPercent(myFightingScore, otherFightingScore) - 8);
        leftProgressLine.setLayoutParams(leftLp);
        LinearLayout.LayoutParams rightLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 100 - com.dranonor.agora.utils.AppUtils.calcClampedPercent(myFightingScore, otherFightingScore) + 8);
        rightProgressLine.setLayoutParams(rightLp);
        
        myFightingText.setText(StringHelper.decode("") + com.dranonor.agora.utils.AppUtils.formatCountWithUnit(myFightingScore, 2));
        otherFightingText.setText(com.dranonor.agora.utils.AppUtils.formatCountWithUnit(otherFightingScore, 2) + StringHelper.decode(""));
        
        // fromSync is false, so the timer restarts with the snapshot's count_down regardless of
        // the time left.
        startCountDown(pkBean.getCount_down(), false, true);
        setRankIconShown(pkBean.getPk_type() == 4);
    }

    /**
     * Applies a score push for one side only. It updates that side's donors and score, then
     * redraws the bar, labels and video weights from the stored scores of both sides.
     */
    public void updatePkData(RoomPKUpdateBean updateBean) {
        // Pads the update's donor list in place to at least four entries, so the list keeps four
        // slots.
        while (updateBean.getDonors().size() < 4) {
            updateBean.getDonors().add(new LiveRoomUserListInfo());
        }
        // An update is for the left side when its anchor is the logged-in user or this room's
        // anchor; any other anchor is the opponent.
        if (currentUser.getUserId().equals(updateBean.getAnchor_id()) || liveItem.getAnchor_id().equals(updateBean.getAnchor_id())) {
            leftAdapter.setNewData(updateBean.getDonors());
            myFightingScore = updateBean.getFighting();
        } else {
            rightAdapter.setNewData(updateBean.getDonors());
            otherFightingScore = updateBean.getFighting();
        }
        // Here the two halves take the plain split, p and 100 - p, with a fixed height of 15 dp.
        LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(0, com.evdedex.tool.DensityUtil.dp2px(context, 15), com.dranonor.agora.utils.AppUtils.calcClampedPercent(myFightingScore, otherFightingScore));
        leftProgressLine.setLayoutParams(leftLp);
        LinearLayout.LayoutParams rightLp = new LinearLayout.LayoutParams(0, com.evdedex.tool.DensityUtil.dp2px(context, 15), 100 - com.dranonor.agora.utils.AppUtils.calcClampedPercent(myFightingScore, otherFightingScore));
        rightProgressLine.setLayoutParams(rightLp);
        
        myFightingText.setText(StringHelper.decode("") + com.dranonor.agora.utils.AppUtils.formatCountWithUnit(myFightingScore, 2));
        otherFightingText.setText(com.dranonor.agora.utils.AppUtils.formatCountWithUnit(otherFightingScore, 2) + StringHelper.decode(""));
        // Video widths only change while the final countdown is running.
        updateVideoWeights(myFightingScore, otherFightingScore, isCountingDown);
    }

    /**
     * A null level hides the opponent badge. A winning streak above 1 shows the streak count and
     * sub level on a fixed background. Otherwise it shows name plus sub level on the background
     * from the server. The level icon is loaded in both cases.
     */
    public void showOtherLevel(PKLevelInfoBean levelInfo, boolean isDefault) {
        if (levelInfo != null) {
            otherLevelLayout.setVisibility(View.VISIBLE);
            if (levelInfo.getWinning_num() > 1) {
                otherWinBgLayout.setVisibility(View.VISIBLE);
                otherLevelText.setVisibility(View.GONE);
                otherWinNumberText.setText("" + levelInfo.getWinning_num());
                otherLevelNumberText.setText("" + levelInfo.getSub_level());
                com.evdedex.tool.ImageLoader.loadResource(context, R.mipmap.agora_pk_other_anchor_level_bg, otherLevelBg);
            } else {
                otherWinBgLayout.setVisibility(View.GONE);
                otherLevelText.setVisibility(View.VISIBLE);
                otherLevelText.setText(levelInfo.getName() + levelInfo.getSub_level());
                otherLevelNumberText.setText("");
                com.evdedex.tool.ImageLoader.loadWithOptions(context, levelInfo.getBac_icon(), otherLevelBg, new RequestOptions());
            }
            com.evdedex.tool.ImageLoader.loadWithOptions(context, levelInfo.getIcon(), otherLevelIcon, new RequestOptions());
        } else {
            otherLevelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * In revenge mode the VS icon gives way to the revenge background animation. Leaving it
     * restores the VS icon.
     */
    public void setRevengeMode(boolean isRevenge) {
        if (isRevenge) {
            timeText.setText(StringHelper.decode(""));
            vsCenterIcon.setVisibility(View.GONE);
            revengeBgSvga.setVisibility(View.VISIBLE);
            revengeBgSvga.startAnimation();
        } else {
            vsCenterIcon.setVisibility(View.VISIBLE);
            revengeBgSvga.setVisibility(View.GONE);
        }
    }

    /**
     * Resizes the two video columns only while fighting. A tie splits them 5:5 and the leader gets
     * 6.25 against 3.75, so 62.5% against 37.5% of the row. When isFighting is false the current
     * layout is kept.
     */
    public void updateVideoWeights(int myScore, int otherScore, boolean isFighting) {
        if (isFighting) {
            if (myScore == otherScore) {
                leftVideoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 5));
                rightVideoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 5));
            } else if (myScore > otherScore) {
                leftVideoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 6.25f));
                rightVideoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 3.75f));
            } else if (myScore < otherScore) {
                leftVideoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 3.75f));
                rightVideoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 6.25f));
            }
        }
    }

    /**
     * Ends the battle on screen. It hides the help controls and lightning, shows the result art
     * for one of three outcomes, evens the videos, restarts the main timer with the result phase's
     * count_down and clears the final-countdown visuals.
     */
    public void showPkResult(RoomPKResultBean resultBean) {
        helpPromptIcon.setVisibility(View.GONE);
        loveButton.setVisibility(View.GONE);
        lightningView.setVisibility(View.GONE);
        resultRightIcon.clearAnimation();
        resultLeftIcon.clearAnimation();
        
        // Branches are picked in order. win_uid 0 is a draw. A winner who is neither the logged-in
        // user nor this room's anchor means the opponent, on the right, won. Anything else means
        // the left side won.
        if (resultBean.getWin_uid() == 0) {
            resultRightIcon.setImageResource(R.mipmap.agora_pk_ic_draw);
            resultLeftIcon.setImageResource(R.mipmap.agora_pk_ic_draw);
            resultRankRightIcon.setVisibility(View.VISIBLE);
            resultRankLeftIcon.setVisibility(View.VISIBLE);
            resultRankRightIcon.setImageResource(R.mipmap.agora_pk_ic_drawtxt);
            resultRankLeftIcon.setImageResource(R.mipmap.agora_pk_ic_drawtxt);
            mvpBgLayout.setVisibility(View.GONE);
            loadSvga(resultLeftSvga, StringHelper.decode(""), 1);
            loadSvga(resultRightSvga, StringHelper.decode(""), 1);
        } else if (!com.pelvora.usermanager.UserInfoManager.getInstance(context).getUserId().equals(String.valueOf(resultBean.getWin_uid())) && !String.valueOf(resultBean.getWin_uid()).equals(liveItem.getAnchor_id())) {
            resultRightIcon.setImageResource(R.mipmap.agora_pk_ic_win);
            resultLeftIcon.setImageResource(R.mipmap.agora_pk_ic_loose);
            resultRankLeftIcon.setVisibility(View.VISIBLE);
            resultRankLeftIcon.setImageResource(R.mipmap.agora_pk_ic_loosetxt);
            // The losing side's donor list is grayed and the winner's MVP uid is highlighted in
            // the winning side's list.
            leftAdapter.setShowGray(true);
            rightAdapter.setHighlightUid(resultBean.getMvp());
            // The MVP layer only appears when the result carries an MVP avatar URL.
            if (!TextUtils.isEmpty(resultBean.getMvp_avatar())) {
                mvpBgLayout.setVisibility(View.VISIBLE);
                loadSvga(mvpBgSvga, StringHelper.decode(""), 1);
                com.evdedex.tool.ImageLoader.loadWithPlaceholder(context, resultBean.getMvp_avatar(), mvpAvatar);
            }
            loadSvga(resultLeftSvga, StringHelper.decode(""), 1);
            loadSvga(resultRightSvga, StringHelper.decode(""), 1);
        } else {
            resultLeftIcon.setImageResource(R.mipmap.agora_pk_ic_win);
            resultRightIcon.setImageResource(R.mipmap.agora_pk_ic_loose);
            resultRankRightIcon.setVisibility(View.VISIBLE);
            resultRankRightIcon.setImageResource(R.mipmap.agora_pk_ic_loosetxt);
            rightAdapter.setShowGray(true);
            leftAdapter.setHighlightUid(resultBean.getMvp());
            if (!TextUtils.isEmpty(resultBean.getMvp_avatar())) {
                mvpBgLayout.setVisibility(View.VISIBLE);
                loadSvga(mvpBgSvga, StringHelper.decode(""), 1);
                com.evdedex.tool.ImageLoader.loadWithPlaceholder(context, resultBean.getMvp_avatar(), mvpAvatar);
            }
            loadSvga(resultLeftSvga, StringHelper.decode(""), 1);
            loadSvga(resultRightSvga, StringHelper.decode(""), 1);
        }
        
        // Passing equal scores with isFighting true forces the 5:5 split, whatever the final
        // scores were.
        updateVideoWeights(0, 0, true);
        startCountDown(resultBean.getCount_down(), false, false);
        timeText.setText(StringHelper.decode(""));
        criticalTimeSvga.setVisibility(View.GONE);
        smokeBgView.setVisibility(View.GONE);
        buffBg.setVisibility(View.GONE);
        lightningLayout.setVisibility(View.GONE);
        isCountingDown = false;
        isSmokeShowing = false;
        countDownLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        superTimeText.setVisibility(View.GONE);
        // Kept for the revenge dialog, which sends its invite to this uid.
        winnerId = String.valueOf(resultBean.getWin_uid());
        
        // Only an anchor whose user id matches the result's revenger gets the revenge button.
        if (isAnchor && com.pelvora.usermanager.UserInfoManager.getInstance(context).getUserId().equals(resultBean.getRevenger())) {
            revengeLayout.setVisibility(View.VISIBLE);
        } else {
            revengeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With isCounting true, it enters the final-seconds phase: it shows the digit area and the
     * looping critical-time and lightning animations, hides the free-text line and sizes the
     * videos to the current scores. With false it only shows the given text, leaving any countdown
     * visuals to showPkResult or resetPkState.
     */
    public void setCountDown(String text, boolean isCounting) {
        isCountingDown = isCounting;
        if (isCounting) {
            countDownLayout.setVisibility(View.VISIBLE);
            criticalTimeSvga.setVisibility(View.VISIBLE);
            lightningLayout.setVisibility(View.VISIBLE);
            loadSvga(criticalTimeSvga, StringHelper.decode(""), 0);
            loadSvga(lightningView, StringHelper.decode(""), 0);
            lightningView.setVisibility(View.VISIBLE);
            superTimeText.setVisibility(View.GONE);
            updateVideoWeights(myFightingScore, otherFightingScore, isCountingDown);
        } else {
            superTimeText.setVisibility(View.VISIBLE);
            superTimeText.setText(text);
        }
    }

    /**
     * Restarts the main timer, subject to a gate for sync calls. A call with fromSync false always
     * restarts. The first sync call after a reset also always restarts. Later sync calls restart
     * only if they report less time than the local timer: with 42 s left, a sync of 40 restarts at
     * 40 and a sync of 45 is ignored, so syncs can only shorten the battle.
     */
    public void startCountDown(int seconds, boolean fromSync, boolean isInit) {
        if (!firstCountDown || !fromSync) {
            if (fromSync) {
                if (remainingSeconds > seconds) {
                    // Continue with new time
                } else {
                    return;
                }
            }
        } else {
            firstCountDown = false;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once per second. The old timer is cancelled first, so only one main timer ever
        // updates pkTimerText.
        countDownTimer = new CountDownTimer((long) (seconds * 1000), 1000L) {
            @Override
            public void onFinish() {
                pkTimerText.setText(StringHelper.decode(""));
                countDownTimer.cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Division rounds down, so a tick at 29999 ms left shows 29. The last tick before
                // finishing passes 0 to updateCountDown.
                remainingSeconds = millisUntilFinished / 1000L;
                pkTimerText.setText(com.dranonor.agora.utils.AppUtils.formatDuration(remainingSeconds));
                // Digit images and sounds only follow the timer during the final-seconds phase.
                // Otherwise only the text timer moves.
                if (isCountingDown) {
                    updateCountDown((int) remainingSeconds);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Replaces any running buff timer, so a new buff restarts the clock rather than running
     * alongside the old one. When it finishes, the banner hides.
     */
    public void startBuffCountDown(int seconds) {
        if (buffTimer != null) {
            buffTimer.cancel();
        }
        buffTimer = new CountDownTimer((long) (seconds * 1000), 1000L) {
            @Override
            public void onFinish() {
                buffTimeText.setText(StringHelper.decode(""));
                buffBg.setVisibility(View.GONE);
                buffTimer.cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                buffTimeText.setText(com.dranonor.agora.utils.AppUtils.formatDuration(millisUntilFinished / 1000L));
            }
        };
        buffTimer.start();
    }

    public void setRightSurfaceView(SurfaceView surface) {
        rightVideoFrame.removeAllViews();
        rightSurfaceView = surface;
        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightVideoFrame.addView(rightSurfaceView, vlp);
    }

    /**
     * Parses the SVGA at url off the caller's flow. On success it sets the item and loop count on
     * the view, then starts playback from frame 0. On error the view keeps whatever it showed
     * before. Callers pass 1 to play once and 0 to repeat.
     */
    public void loadSvga(SVGAImageView view, String url, int loop) {
        new SVGAParser(context).parse(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity item) {
                if (view != null) {
                    view.setVideoItem(item);
                    view.setLoops(loop);
                    view.stepToFrame(0, true);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Sends a PK invite for winnerId with the fixed value 3 and the given type. Both the result
     * and any error are ignored, so the UI does not change.
     */
    public void sendInvite(String winnerId, int type) {
        ((Observable) LiveRequests.pkInvite(winnerId, 3, type).map(RxUtil.handleResponseEx()))
                .subscribeWith(new CommObservableSubscriber<LiveRoomInviteBean>(null) {
                    @Override
                    public void handleResult(LiveRoomInviteBean data) {
                    }

                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * Sends a help request worth times taps for anchorId. Only on success does it play the
     * floating avatar, using the logged-in user's avatar as read at that moment. Errors are
     * ignored.
     */
    public void sendLike(int times, String anchorId) {
        ((Observable) LiveRequests.pkHelp(times, anchorId).map(RxUtil.handleResponseEx()))
                .subscribeWith(new CommObservableSubscriber<Void>(null) {
                    @Override
                    public void handleResult(Void result) {
                        startLikeAnimation(com.pelvora.usermanager.UserInfoManager.getInstance(LiveRoomPkView.this.context).getUserInfo().getAvatar());
                    }

                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * Resets alpha, animation and visibility so a repeat always starts from full opacity. It then
     * runs two 1000 ms ObjectAnimators on the avatar together, one from 0 to -300 and one from 1
     * to 0. The properties they drive are named by StringHelper.decode results.
     */
    public void startLikeAnimation(String avatarUrl) {
        avatarBgLayout.setAlpha(1.0f);
        avatarBgLayout.clearAnimation();
        avatarBgLayout.setVisibility(View.VISIBLE);
        com.evdedex.tool.ImageLoader.loadWithPlaceholder(context, avatarUrl, likeAvatar);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(avatarBgLayout, StringHelper.decode(""), new float[]{0.0f, -300.0f});
        translateAnim.setDuration(1000L);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(avatarBgLayout, StringHelper.decode(""), new float[]{1.0f, 0.0f});
        alphaAnim.setDuration(1000L);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(translateAnim).with(alphaAnim);
        animSet.start();
    }

    /**
     * A null listener leaves the video-frame clicks with no effect.
     */
    public void setOnPkClickListener(PkClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onPkClick(view);
        }
    }
}
