/*
 * Queues live-room animation events (gift SVGA effects, join-room banners and several floating
 * toasts) and plays them one at a time, while gifts with an image also feed a separate combo
 * banner in RewardLayout at once. addGift puts four special message types at the front of the
 * pendingGifts deque and everything else at the back, then calls playNext, which dispatches the
 * head only while the shared playing flag is false. Each display path sets playing and clears it
 * when its toast dismisses, its AnimatorSet ends or its SVGA stops, then calls playNext again, so
 * the queue advances as a chain of callbacks. The queue, the flag and animatorSet are touched from
 * those callbacks without locking. reset empties the queue and sets paused, which stops the SVGA
 * stop callback from advancing.
 */
package com.dranonor.agora.business.p2p;

import static com.pelvirix.StringHelper.decode;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dranonor.agora.R;
import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.bean.GiftAnimationParamBean;
import com.dranonor.agora.bean.GoToLiveRoomBean;
import com.evdedex.agora.business.p2p.animation.BounceAnimator;
import com.evdedex.agora.business.p2p.animation.GiftAnimations;
import com.dranonor.agora.utils.PrefsHelper;
import com.dranonor.agora.widget.MagicTextView;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;
import com.mivatia.base.util.AppStringUtil;
import com.mivatia.base.util.YRSvgaUtils;
import com.bumptech.glide.request.RequestOptions;
import com.dallazo.messagecenter.util.ActivityStatusHelper;
import com.netease.nim.uikit.dict.CustomerNotificationMsgType;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quanevia.uikit.level.LevelIconHelper;
import com.quanevia.uikit.shapeview.YRCircleImageView;
import com.quanevia.uikit.toast.FloatToast;
import com.quanevia.uikit.toast.OnToastListener;
import com.zhangyf.gift.RewardLayout;

import java.util.Date;
import java.util.Deque;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 直播间礼物、进场等动画，负责列队播放
 */
public class GiftAnimationOverlay {

    private RewardLayout rewardLayout;
    private SVGAImageView giftSvgaView;
    private AnimatorSet animatorSet;
    private float screenWidth;
    private YRSvgaUtils svgaUtils;
    private FrameLayout joinTipContainer;
    private View joinRoomView;
    private Context context;
    /**
     * Events wait here until the current animation finishes. Priority types are pushed at the head
     * and ordinary gifts at the tail.
     */
    private Deque<GiftAnimationParamBean> pendingGifts = new LinkedList<>();
    /**
     * Set only by reset. It is checked only in the SVGA stop callback of playSvga.
     */
    private boolean paused;
    /**
     * Gate for playNext: while true nothing is dequeued. Every display path must clear it and call
     * playNext, or the queue stalls.
     */
    private boolean playing = false;

    /**
     * Both are stamped with the current time in the combo adapter's onInit. The epoch millis are
     * then written to preferences.
     */
    Date lastGiftTime;
    Date lastShowTime;

    /**
     * The overlay views are inflated and attached into the given container, and its Context is
     * kept for inflation, preferences and image loading.
     */
    public GiftAnimationOverlay(ViewGroup container) {
        this.context = container.getContext();
        initViews(container);
    }


    /**
     * 展示月通知
     */
    private void showMoonDialog(final GiftAnimationParamBean bean) {
        // The view is inflated without a parent because it becomes the content of a FloatToast,
        // not of the container.
        View view = LayoutInflater.from(context).inflate(R.layout.agora_view_moon_dialog, null);
        TextView tvQixTip = (TextView) view.findViewById(R.id.tv_qix_tip);
        TextView tvAnchorNickName = (TextView) view.findViewById(R.id.tv_anchor_nickname);
        TextView tvUserNickName = (TextView) view.findViewById(R.id.tv_user_nickname);
        ImageView cirAnchor = (ImageView) view.findViewById(R.id.cir_anchor_avatar);
        ImageView cirUser = (ImageView) view.findViewById(R.id.cir_user_avatar);
        tvQixTip.setText(bean.getText2());
        tvAnchorNickName.setText(bean.getNickname());
        tvUserNickName.setText(bean.getUser_nickname());
        ImageLoader.loadWithPlaceholder(context, bean.getAvatar(), cirAnchor);
        ImageLoader.loadWithPlaceholder(context, bean.getUserAvatar(), cirUser);
        // The avatars and names are bound before these checks. If no activity is visible, or its
        // fragment state is already saved, nothing is shown and the toast callbacks never run.
        if (ActivityStatusHelper.getCurrentShowActivity() == null) {
            return;
        }
        if (ActivityStatusHelper.getCurrentShowActivity() instanceof FragmentActivity && ((FragmentActivity) ActivityStatusHelper.getCurrentShowActivity()).getSupportFragmentManager().isStateSaved()) {
            return;
        }

        cirUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the user avatar opens that user's page. Tapping the anchor avatar posts
                // a GoToLiveRoomBean with the record id on the default EventBus for whichever
                // subscriber handles room switching.
                AppNavigator.openUserPage(context, bean.getUid());
            }
        });
        cirAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GoToLiveRoomBean(bean.getRecord_id()));
            }
        });
        // The toast lasts 5000 ms, 200 dp below the top edge and centered horizontally. It is
        // attached to the currently shown activity rather than the stored context.
        FloatToast toast = new FloatToast<>(ActivityStatusHelper.getCurrentShowActivity());
        toast.setDuration(5000);
        toast.setYOffset(DensityUtil.dp2px(ActivityStatusHelper.getCurrentShowActivity(), 200.0F));
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        toast.setView(view);
        toast.setAnimStyle(com.dallazo.messagecenter.R.style.MsgCenterXToastTransparentAnimStyle);
        toast.setListener(new OnToastListener() {
            @Override
            public void onShow(FloatToast toast) {
                // Marks the queue busy while the toast is up. On dismiss the flag is cleared and
                // the next queued event starts.
                playing = true;

            }

            @Override
            public void onDismiss(FloatToast toast) {
                playing = false;
                playNext();
            }
        });
        toast.show();

    }

    /**
     * Plays the bean's SVGA if it has a URL and keeps playing true until playSvga's stop callback.
     * Without a URL it clears the flag and moves straight on, so a plain gift shown only in the
     * combo banner is dropped from the queue at once.
     */
    private void playSvgaGift(GiftAnimationParamBean bean) {
        String url = bean.getsVagUrl();
        if (!TextUtils.isEmpty(url)) {
            playing = true;
            playSvga(url);
        } else {
            playing = false;
            playNext();
        }
    }

    /**
     * Runs on every enqueue and after every finished animation. It is a no-op while busy or when
     * pollFirst returns null on an empty deque.
     */
    private void playNext() {
        if (playing) {
            return;
        }
        GiftAnimationParamBean data = pendingGifts.pollFirst();

        if (data == null) {
            return;
        }
        // The message type picks the renderer. Any type not listed here, including ordinary gifts,
        // goes to the SVGA path.
        if (data.getMsgType() == CustomerNotificationMsgType.ROOM_TOAST_SEND_GIFT_ALL.getType()) {
            showAllRoomGift(data);
        } else if (data.getMsgType() == CustomerNotificationMsgType.LIVE_QIX_KILL_REWARD.getType()) {
            showQixDialog(data);
        } else if (data.getMsgType() == CustomerNotificationMsgType.MID_AUTUMN_ANCHOR_GET.getType()) {
            showMoonDialog(data);
        } else if (data.getMsgType() == CustomerNotificationMsgType.LIVE_JOIN.getType()) {
            showJoinRoom(data);
        } else {
            playSvgaGift(data);
        }
    }


    /**
     * 加载进入屏幕的礼物飞屏
     */
    private void addToRewardLayout(GiftAnimationParamBean giftParamBean) {
        //飞屏
        if (giftParamBean.getMsgType() == CustomerNotificationMsgType.LIVE_GIFT.getType() ||
                giftParamBean.getMsgType() == 0 ||
                CustomerNotificationMsgType.ROOM_TOAST_SEND_LUCKY_BIG_AWARD_ALL.getType() == giftParamBean.getMsgType()) {
            // Only LIVE_GIFT, message type 0 and the lucky big-award broadcast reach the combo
            // banner. A fresh bean is built from selected fields, with the fixed value 2000L, so
            // RewardLayout holds its own instance rather than the queued one.
            rewardLayout.put(new GiftAnimationParamBean(giftParamBean.getTopContent(),
                    giftParamBean.getToname(),
                    giftParamBean.getNumber(),
                    giftParamBean.getTip(),
                    giftParamBean.getImgUrl(),
                    giftParamBean.getsVagUrl(),
                    giftParamBean.getLucky_get(),
                    giftParamBean.getFromImages(),
                    giftParamBean.getMsgType(),
                    2000L,
                    giftParamBean.getBig_prize(),
                    giftParamBean.getScene(),
                    giftParamBean.isCurrentRoomFlag()));
        }
    }

    /**
     * Same toast pattern as the moon dialog, but 3000 ms at 80 dp from the top, with no click
     * handlers.
     */
    private void showQixDialog(final GiftAnimationParamBean bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.agora_view_qix_dialog, null);
        YRCircleImageView cirAnchor = (YRCircleImageView) view.findViewById(R.id.cir_anchor_avatar);
        YRCircleImageView cirUser = (YRCircleImageView) view.findViewById(R.id.civ_user_avatar);
        TextView tvAnchorNickName = (TextView) view.findViewById(R.id.tv_anchor_nickname);
        TextView tvUserNickName = (TextView) view.findViewById(R.id.tv_user_nickname);
        tvUserNickName.setText(bean.getUser_nickname());
        tvAnchorNickName.setText(bean.getNickname());
        ImageLoader.loadWithPlaceholder(context, bean.getAvatar(), cirAnchor);
        ImageLoader.loadWithPlaceholder(context, bean.getUserAvatar(), cirUser);
        if (ActivityStatusHelper.getCurrentShowActivity() == null) {
            return;
        }
        if (ActivityStatusHelper.getCurrentShowActivity() instanceof FragmentActivity && ((FragmentActivity) ActivityStatusHelper.getCurrentShowActivity()).getSupportFragmentManager().isStateSaved()) {
            return;
        }
        FloatToast toast = new FloatToast<>(ActivityStatusHelper.getCurrentShowActivity());
        toast.setDuration(3000);
        toast.setYOffset(DensityUtil.dp2px(ActivityStatusHelper.getCurrentShowActivity(), 80.0F));
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        toast.setView(view);
        toast.setAnimStyle(com.dallazo.messagecenter.R.style.MsgCenterXToastTransparentAnimStyle);
        toast.setListener(new OnToastListener() {
            @Override
            public void onShow(FloatToast toast) {
                // Neither callback clears playing. On dismiss the bean goes to playSvgaGift, which
                // keeps the queue busy for the bean's SVGA or, if it has none, clears the flag and
                // advances.
                playing = true;
            }

            @Override
            public void onDismiss(FloatToast toast) {
                playSvgaGift(bean);
            }
        });
        toast.show();
    }

    private void showJoinRoom(final GiftAnimationParamBean bean) {
        // The banner view is inflated fresh each time into the joinRoomView field. The AnimatorSet
        // listener adds it to joinTipContainer and later nulls it.
        joinRoomView = LayoutInflater.from(context).inflate(R.layout.agora_view_join_room_animation, null);
        ImageView joinRoomGrade = (ImageView) joinRoomView.findViewById(R.id.iv_user_grade);
        ImageView ivJoinBg = (ImageView) joinRoomView.findViewById(R.id.iv_join_bg);
        TextView tvJoinRoom = (TextView) joinRoomView.findViewById(R.id.tv_join_room_text);
        TextView tvGrade = (TextView) joinRoomView.findViewById(R.id.tv_level);
        // The SVGA helper is re-initialised, and the entrance SVGA starts at once when the bean
        // has one. playing becomes true only in that case, and again when the AnimatorSet starts.
        svgaUtils.initAnimator();
        if (!TextUtils.isEmpty(bean.getsVagUrl())) {
            svgaUtils.startAnimator(bean.getsVagUrl());
            playing = true;
        }
        int grade = bean.getUserGrade();

        joinRoomGrade.setBackgroundResource(LevelIconHelper.getLevelIcon(grade, false));
        // The time the banner stays on screen between slide-in and slide-out. It is 3000 ms, or
        // 20000 ms for enter type 1 with an SVGA; the SVGA stop listener below can cut that hold
        // short.
        long duration = 3000;

        // Enter type 1 builds a spannable text from the gift name and user name. Guardian level
        // above 1 uses one arrangement; otherwise a ForegroundColorSpan is applied to part of the
        // text. The two type-1 branches differ only in the hold duration.
        if (bean.getEnter_type() == 1 && !TextUtils.isEmpty(bean.getsVagUrl())) {
            SpannableStringBuilder ssb = null;
            duration = 20000;
            if (bean.getUser_guardian() > 1) {
                ssb = new SpannableStringBuilder(decode("") + bean.getGiftName() + " " + bean.getUserName() + decode(""));
            } else {
                ssb = new SpannableStringBuilder(bean.getUserName() + decode("") + bean.getGiftName() + decode(""));
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(decode(""))), bean.getUserName().length() + 3, bean.getUserName().length() + bean.getGiftName().length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvJoinRoom.setText(ssb);
        } else if (bean.getEnter_type() == 1) {
            SpannableStringBuilder ssb = null;
            if (bean.getUser_guardian() > 1) {
                ssb = new SpannableStringBuilder(decode("") + bean.getGiftName() + " " + bean.getUserName() + decode(""));
            } else {
                ssb = new SpannableStringBuilder(bean.getUserName() + decode("") + bean.getGiftName() + decode(""));
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(decode(""))), bean.getUserName().length() + 3, bean.getUserName().length() + bean.getGiftName().length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvJoinRoom.setText(ssb);
        } else {
            // Any other enter type shows the user name followed by a fixed suffix.
            tvJoinRoom.setText(bean.getUserName() + decode(""));
        }

        // The optional background is loaded with default Glide RequestOptions, and the view is
        // hidden when no URL is given.
        if (!TextUtils.isEmpty(bean.getImages_bg())) {
            ImageLoader.loadWithOptions(context, bean.getImages_bg(), ivJoinBg,new RequestOptions());
            ivJoinBg.setVisibility(View.VISIBLE);
        } else {
            ivJoinBg.setVisibility(View.GONE);
        }

        tvGrade.setText(String.valueOf(grade));
        // Unlike the toast paths, this path clears playing before bailing out. An SVGA started
        // above keeps running.
        if (ActivityStatusHelper.getCurrentShowActivity() == null) {
            playing = false;
            return;
        }
        if (ActivityStatusHelper.getCurrentShowActivity() instanceof FragmentActivity && ((FragmentActivity) ActivityStatusHelper.getCurrentShowActivity()).getSupportFragmentManager().isStateSaved()) {
            playing = false;
            return;
        }
        // Tapping the join text asks the registered UserDialogListener, if any, to show that
        // user's dialog.
        tvJoinRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialogListener != null) {

                    userDialogListener.OnShowUserDialog(bean.getUser_Id());
                }
            }
        });
        // Timeline, for example with a 3000 ms hold: a slide in from 60% of the screen width to 0
        // over 500 ms, a 1→1 alpha animator that only holds for the duration, then a slide out to
        // −60% and a fade to 0 together over 500 ms. That is about 4000 ms in total.
        ObjectAnimator showAnimator1 = ObjectAnimator.ofFloat(joinRoomView, View.TRANSLATION_X, screenWidth * 0.6f, 0f);
        showAnimator1.setDuration(500);
        ObjectAnimator showAnimator2 = ObjectAnimator.ofFloat(joinRoomView, View.ALPHA, 1f, 1f);
        showAnimator2.setDuration(duration);
        final ObjectAnimator hideAnimator1 = ObjectAnimator.ofFloat(joinRoomView, View.TRANSLATION_X, 0f, -screenWidth * 0.6f);
        hideAnimator1.setDuration(500);
        ObjectAnimator hideAnimator2 = ObjectAnimator.ofFloat(joinRoomView, View.ALPHA, 1f, 0f);
        hideAnimator2.setDuration(500);
        // Stored in a field so that reset and the delayed SVGA callback can cancel the running
        // banner.
        animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view is attached only when the animation actually starts, so nothing is
                // added if the set never runs.
                if (joinTipContainer != null && joinRoomView != null) {
                    playing = true;
                    joinTipContainer.addView(joinRoomView);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A natural end detaches the banner, releases the queue and plays the next event.
                // Cancellation also detaches and releases, but does not call playNext.
                if (joinTipContainer != null) {
                    joinTipContainer.removeAllViews();
                }
                playing = false;
                joinRoomView = null;
                playNext();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (joinTipContainer != null) {
                    joinTipContainer.removeAllViews();
                }
                playing = false;
                joinRoomView = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // showAnimator2 runs after showAnimator1, and both hide animators start together when
        // showAnimator2 ends.
        animatorSet.play(showAnimator2).after(showAnimator1).before(hideAnimator1).before(hideAnimator2);
        animatorSet.start();
        // When the entrance SVGA stops, the banner set is cancelled 1000 ms later. The Handler
        // binds to the calling thread's Looper, and the field is read when the Runnable runs, so
        // it cancels whatever set is current then.
        svgaUtils.setOnSvgaParseListener(new YRSvgaUtils.OnSvgaParseListener() {
            @Override
            public void onStop() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animatorSet.cancel();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Implemented by the host to open a user's dialog when a join banner is tapped.
     */
    public interface UserDialogListener {
        void OnShowUserDialog(String userId);
    }

    private UserDialogListener userDialogListener;


    /**
     * Drops all pending events and releases the gate. Stopping the SVGA view and cancelling the
     * banner set also fires the cancel callback, which removes the join banner.
     */
    public void reset() {
        pendingGifts.clear();
        paused = true;
        playing = false;
        if (giftSvgaView != null) {
            giftSvgaView.stopAnimation();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * attachToRoot is true, so the whole overlay lives inside the container. screenWidth is in
     * pixels and sets the join banner's slide distance.
     */
    private void initViews(ViewGroup container) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.agora_dialog_receive_gift_animation, container, true);
        rewardLayout = (RewardLayout) rootView.findViewById(R.id.llgiftcontent);
        giftSvgaView = (SVGAImageView) rootView.findViewById(R.id.svga_gift_image);
        svgaUtils = new YRSvgaUtils(context, giftSvgaView);
        svgaUtils.initAnimator();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        joinTipContainer = (FrameLayout) rootView.findViewById(R.id.fl_join_room_tip);
        // RewardLayout drives the combo banner through these callbacks. It uses checkUnique to
        // merge repeated gifts, generateBean to copy them, onInit and onUpdate to bind a row, and
        // addAnim and outAnim for the enter and exit animations.
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<GiftAnimationParamBean>() {

            @Override
            public boolean checkUnique(GiftAnimationParamBean leftGift,
                                    GiftAnimationParamBean rightGift) {
                // Two gifts count as one combo when sender text, receiver name and image URL are
                // all equal. This is the same triple used to build every preference key below.
                return leftGift.getTopContent().equals(rightGift.getTopContent())
                        && leftGift.getToname().equals(rightGift.getToname())
                        && leftGift.getImgUrl().equals(rightGift.getImgUrl());
            }

            @Override
            public GiftAnimationParamBean generateBean(GiftAnimationParamBean item) {
                // Returns a clone of the bean, or null if cloning throws
                // CloneNotSupportedException.
                GiftAnimationParamBean cloneBean = null;
                try {
                    cloneBean = (GiftAnimationParamBean) item.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return cloneBean;
            }


            /**
             *  给gift_view绑定数极
             */
            @Override
            public View onInit(View giftView, GiftAnimationParamBean item) {
                // Per-gift bookkeeping in PrefsHelper, keyed by a decoded prefix plus sender text,
                // receiver name and image URL. The first time, a flag defaulting to true is turned
                // off and a time is stored; after that, timestamps are stored and compared.
                lastGiftTime = new Date(System.currentTimeMillis());
                lastShowTime = new Date(System.currentTimeMillis());
                Boolean first_show_pre = (Boolean) PrefsHelper.getInstance(context).get(decode("") + item.getTopContent() + item.getToname() + item.getImgUrl(), true);
                if (first_show_pre) {
                    PrefsHelper.getInstance(context).put(decode("") + item.getTopContent() + item.getToname() + item.getImgUrl(), lastGiftTime.getTime());
                    PrefsHelper.getInstance(context).put(decode("") + item.getTopContent() + item.getToname() + item.getImgUrl(), false);
                } else {
                    PrefsHelper.getInstance(context).put(decode("") + item.getTopContent() + item.getToname() + item.getImgUrl(), lastShowTime.getTime());
                    long gift_show_interval = (long) PrefsHelper.getInstance(context).get(decode("") + item.getTopContent() + item.getToname() + item.getImgUrl(), Long.parseLong(String.valueOf(0)))
                            - (long) PrefsHelper.getInstance(context).get(decode("") + item.getTopContent() + item.getToname() + item.getImgUrl(), Long.parseLong(String.valueOf(0)));
                    // If the difference between the two stored values reaches 30 * 1000 ms (30 s),
                    // a stored entry is reset to 0 before the latest gift time is written.
                    if (gift_show_interval >= 30 * 1000) {
                        PrefsHelper.getInstance(context).put(decode("") + item.getTopContent() + item.getToname() + item.getImgUrl(), 0);
                    }
                    PrefsHelper.getInstance(context).put(decode("") + item.getTopContent() + item.getToname() + item.getImgUrl(), lastGiftTime.getTime());
                }
                ImageView pet_flag_icon = (ImageView) giftView.findViewById(R.id.iv_pet);
                ImageView gift_img = (ImageView) giftView.findViewById(R.id.iv_gift);
                MagicTextView gift_num = (MagicTextView) giftView.findViewById(R.id.tv_gift_number);
                TextView sender_receiver = (TextView) giftView.findViewById(R.id.tv_name);
                TextView gift_tip = (TextView) giftView.findViewById(R.id.tv_gift_tip);
                TextView tv_gift_income = (TextView) giftView.findViewById(R.id.tv_luck_gift_income);
                ImageView fromImage = (ImageView) giftView.findViewById(R.id.iv_from_gift);
                RelativeLayout luckyLayout = (RelativeLayout) giftView.findViewById(R.id.rl_lucky_big_prize);
                SVGAImageView image = (SVGAImageView) giftView.findViewById(R.id.iv_big_prize_bg);
                TextView miCoin = (TextView) giftView.findViewById(R.id.tv_big_prize_mi_coin);
                // Scene 3 and scene 2 each show their own tag drawable; any other scene hides the
                // tag.
                if (item.getScene() == 3) {
                    pet_flag_icon.setVisibility(View.VISIBLE);
                    pet_flag_icon.setImageResource(R.drawable.agora_gift_tag_guoqing);
                } else if (item.getScene() == 2) {
                    pet_flag_icon.setVisibility(View.VISIBLE);
                    pet_flag_icon.setImageResource(R.drawable.agora_gift_tag_pet);
                } else {
                    pet_flag_icon.setVisibility(View.GONE);
                }
                // For a big prize, the lucky layout is shown, an SVGA from a decoded source is
                // parsed asynchronously and played from frame 0, and the amount is shown with the
                // app's currency unit.
                if (item.getBig_prize() > 0) {
                    luckyLayout.setVisibility(View.VISIBLE);
                    new SVGAParser(context).parse(decode(""), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            if (image != null) {
                                image.setVideoItem(videoItem);
                                image.stepToFrame(0, true);
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    miCoin.setText(decode("") + item.getBig_prize() + AppStringUtil.getInstance().getAppUserUnit());
                } else {
                    luckyLayout.setVisibility(View.GONE);
                }
                // Running count from preferences (default 0) plus this gift's number. A big prize
                // flagged for the current room is not added. Example: stored 5 and number 3 give
                // 8, which is saved and shown; with a big prize in the current room it stays 5.
                int gift_count = (int) PrefsHelper.getInstance(context).get(decode("") + item.getTopContent() + item.getToname() + item.getImgUrl(), 0);

                if (item.getBig_prize() > 0) {
                    if (!item.isCurrentRoomFlag()) {
                        gift_count += item.getNumber();
                    }
                } else {
                    gift_count += item.getNumber();
                }

                PrefsHelper.getInstance(context).put(decode("") + item.getTopContent() + item.getToname() + item.getImgUrl(), gift_count);

                gift_num.setText(decode("") +
                        gift_count);
                // The bean's own gift count is seeded from its sent-gift size. onUpdate later
                // overwrites it with the accumulated total.
                item.setTheGiftCount(item.getTheSendGiftSize());
                ImageLoader.loadWithPlaceholder(context, item.getImgUrl(), gift_img);
                sender_receiver.setText(item.getTopContent());


                // Lucky income and source image appear only when their strings are non-empty, so a
                // reused row never keeps stale values.
                if (TextUtils.isEmpty(item.getLucky_get())) {
                    tv_gift_income.setVisibility(View.GONE);
                } else {
                    tv_gift_income.setVisibility(View.VISIBLE);
                    tv_gift_income.setText(item.getLucky_get());
                }

                if (!TextUtils.isEmpty(item.getFromImages())) {
                    fromImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadWithPlaceholder(context, item.getFromImages(), fromImage);
                } else {
                    fromImage.setVisibility(View.GONE);
                }

                gift_tip.setText(item.getTip());
                return giftView;
            }

            /**
             * 连击区域
             */
            @Override
            public View onUpdate(View giftView, GiftAnimationParamBean oldItem, GiftAnimationParamBean newItem) {
                // Called when a gift that matches a shown row arrives. The row is rebound from
                // newItem, while the count keeps accumulating in preferences under the same key.
                ImageView gift_img = (ImageView) giftView.findViewById(R.id.iv_gift);
                MagicTextView gift_num = (MagicTextView) giftView.findViewById(R.id.tv_gift_number);
                TextView tv_gift_income = (TextView) giftView.findViewById(R.id.tv_luck_gift_income);
                TextView gift_tip = (TextView) giftView.findViewById(R.id.tv_gift_tip);
                ImageView fromImage = (ImageView) giftView.findViewById(R.id.iv_from_gift);
                if (TextUtils.isEmpty(newItem.getLucky_get())) {
                    tv_gift_income.setVisibility(View.GONE);
                } else {
                    tv_gift_income.setVisibility(View.VISIBLE);
                    tv_gift_income.setText(newItem.getLucky_get());
                }
                if (!TextUtils.isEmpty(newItem.getFromImages())) {
                    fromImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadWithPlaceholder(context, newItem.getFromImages(), fromImage);
                } else {
                    fromImage.setVisibility(View.GONE);
                }
                gift_tip.setText(newItem.getTip());
                // 更新礼物连击总数
                int gift_count = (int) PrefsHelper.getInstance(context).get(decode("") + newItem.getTopContent() + newItem.getToname() + newItem.getImgUrl(), 0);

                // Same rule as onInit: a big prize in the current room does not raise the total.
                // Otherwise the total grows by newItem's number.
                if (newItem.getBig_prize() > 0) {
                    if (!newItem.isCurrentRoomFlag()) {
                        gift_count += newItem.getNumber();
                    }
                } else {
                    gift_count += newItem.getNumber();
                }

                PrefsHelper.getInstance(context).put(decode("") + newItem.getTopContent() + newItem.getToname() + newItem.getImgUrl(), gift_count);
                gift_num.setText(decode("") +
                        gift_count);
                ImageLoader.loadWithPlaceholder(context, newItem.getImgUrl(), gift_img);
                // The number bounces on each combo hit, and the total is written back to oldItem,
                // the bean RewardLayout keeps for the row.
                final BounceAnimator numBounceAnimator = new BounceAnimator();
                numBounceAnimator.playBounce(gift_num);
                oldItem.setTheGiftCount(gift_count);
                return giftView;
            }

            @Override
            public void addAnim(View giftView) {
                // The row and the gift image each run the gift-in animation. The count is hidden
                // when the image animation starts and revealed with a bounce when it ends.
                final MagicTextView gift_num = (MagicTextView) giftView.findViewById(R.id.tv_gift_number);
                ImageView gift_img = (ImageView) giftView.findViewById(R.id.iv_gift);
                final Animation comboAnim = GiftAnimations.loadGiftInAnimation(context);
                final Animation giftImgAnim = GiftAnimations.loadGiftInAnimation(context);
                final BounceAnimator numBounceAnimator = new BounceAnimator();
                giftImgAnim.setStartTime(500);
                giftImgAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        gift_num.setVisibility(View.VISIBLE);
                        numBounceAnimator.playBounce(gift_num
                        );
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        gift_num.setVisibility(View.GONE);

                    }
                });
                giftView.startAnimation(comboAnim);
                gift_img.startAnimation(giftImgAnim);

            }

            @Override
            public AnimationSet outAnim() {

                // The exit animation is loaded fresh on each call.
                return GiftAnimations.loadGiftOutAnimation(context);
            }

            @Override
            public void onKickEnd(GiftAnimationParamBean item) {
            }

            @Override
            public void onComboEnd(GiftAnimationParamBean item) {
            }

        });

    }


    /**
     * Full-room gift broadcast: a 3000 ms toast at 80 dp showing the sender avatar, names and gift
     * image, with the same activity checks as the other toasts.
     */
    private void showAllRoomGift(final GiftAnimationParamBean bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.agora_view_all_room_gift, null);
        final SVGAImageView mSvga = (SVGAImageView) view.findViewById(R.id.si_gift);
        YRCircleImageView iv_avatar = (YRCircleImageView) view.findViewById(R.id.iv_avatar);
        TextView tv_send_name = (TextView) view.findViewById(R.id.tv_send_name);
        TextView tv_receive_name = (TextView) view.findViewById(R.id.tv_receive_name);
        ImageView iv_gift_img = (ImageView) view.findViewById(R.id.iv_gift_img);
        TextView tv_gift_name = (TextView) view.findViewById(R.id.tv_gift_name);
        tv_send_name.setText(bean.getUserName());
        tv_receive_name.setText(bean.getToname());
        tv_gift_name.setText(bean.getGiftName());
        ImageLoader.loadWithPlaceholder(context, bean.getImgUrl(), iv_gift_img);
        ImageLoader.loadWithPlaceholder(context, bean.getUserAvatar(), iv_avatar);
        if (ActivityStatusHelper.getCurrentShowActivity() == null) {
            return;
        }
        if (ActivityStatusHelper.getCurrentShowActivity() instanceof FragmentActivity && ((FragmentActivity) ActivityStatusHelper.getCurrentShowActivity()).getSupportFragmentManager().isStateSaved()) {
            return;
        }
        FloatToast toast = new FloatToast<>(ActivityStatusHelper.getCurrentShowActivity());
        toast.setDuration(3000);
        toast.setYOffset(DensityUtil.dp2px(ActivityStatusHelper.getCurrentShowActivity(), 80.0F));
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        toast.setView(view);
        toast.setAnimStyle(com.dallazo.messagecenter.R.style.MsgCenterXToastTransparentAnimStyle);
        toast.setListener(new OnToastListener() {
            @Override
            public void onShow(FloatToast toast) {
                // On show, the queue is marked busy and a decoded SVGA is loaded once into the
                // toast's own SVGA view. On dismiss the bean goes to playSvgaGift, so its gift
                // SVGA, if any, plays next.
                playing = true;
                loadSvgaInto(mSvga, decode(""));
            }

            @Override
            public void onDismiss(FloatToast toast) {
                playSvgaGift(bean);
            }
        });
        toast.show();
    }

    /**
     * Entry point for every event. The four special types are pushed at the front, so the newest
     * of them plays first; for example, with [A, B] queued, joins J then K give [K, J, A, B].
     */
    public void addGift(GiftAnimationParamBean animationParamBean) {
        if (animationParamBean.getMsgType() == CustomerNotificationMsgType.ROOM_TOAST_SEND_GIFT_ALL.getType()) {
            pendingGifts.offerFirst(animationParamBean);
        } else if (animationParamBean.getMsgType() == CustomerNotificationMsgType.LIVE_QIX_KILL_REWARD.getType()) {
            pendingGifts.offerFirst(animationParamBean);
        } else if (animationParamBean.getMsgType() == CustomerNotificationMsgType.MID_AUTUMN_ANCHOR_GET.getType()) {
            pendingGifts.offerFirst(animationParamBean);
        } else if (animationParamBean.getMsgType() == CustomerNotificationMsgType.LIVE_JOIN.getType()) {
            pendingGifts.offerFirst(animationParamBean);
        } else {
            pendingGifts.offerLast(animationParamBean);
        }
        // Independently of the queue, beans with an image URL are offered to the combo banner,
        // which filters them by message type.
        if (!TextUtils.isEmpty(animationParamBean.getImgUrl())) {
            addToRewardLayout(animationParamBean);
        }

        // This starts playback immediately when idle. Otherwise the bean waits for the current
        // animation's completion callback.
        playNext();
    }


    /**
     * Plays the URL on the main gift SVGA view. On stop the gate is released, and the queue
     * advances unless reset has set paused.
     */
    private void playSvga(String url) {
        if (svgaUtils != null) {
            svgaUtils.setOnSvgaParseListener(new YRSvgaUtils.OnSvgaParseListener() {
                @Override
                public void onStop() {
                    playing = false;
                    if (paused) {
                        return;
                    }

                    playNext();
                }
            });
            svgaUtils.startAnimator(url);
        }
    }

    /**
     * Parses the SVGA asynchronously and plays it once from frame 0 on the given view. A parse
     * error clears playing without calling playNext.
     */
    public void loadSvgaInto(final SVGAImageView giftSvgaView, String url) {
        new SVGAParser(context).parse(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (giftSvgaView != null) {
                    giftSvgaView.setVideoItem(videoItem);
                    giftSvgaView.setLoops(1);
                    giftSvgaView.stepToFrame(0, true);
                }
            }

            @Override
            public void onError() {
                playing = false;
            }

        });
    }

    /**
     * The listener is consulted only when a join banner's text is tapped. It may be null.
     */
    public void setUserDialogListener(UserDialogListener userDialogListener) {
        this.userDialogListener = userDialogListener;
    }
}
