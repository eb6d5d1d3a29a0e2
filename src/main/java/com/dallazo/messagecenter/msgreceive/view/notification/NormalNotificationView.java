/*
 * Shows a banner that is added directly to the current activity's WindowManager at the top of the
 * screen. It slides down from above, then slides back up after a fixed delay or when the user
 * swipes it upward. Callers fill in name, content, time and avatar through the setters, then call
 * show. show adds the view to the window, starts the enter animation and schedules the automatic
 * dismiss. Both dismiss paths hide the view, remove it from the window and clear
 * NotificationManager's showing flag, either at once or after the exit animation. Touches only
 * drag the banner upward, a short press counts as a click, and a small drag snaps back.
 */
package com.dallazo.messagecenter.msgreceive.view.notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.dict.SoundMusicType;
import com.mivatia.base.util.SoundManagerUtil;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.util.ActivityStatusHelper;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.LogUtils;

import java.util.HashMap;

/**
 * 默认的一个气泡提示view
 */
class NormalNotificationView extends FrameLayout {

    //几秒后消失
    public static final int DELAY_DISMISS_TIME = 5000;

    /**
     * Duration in milliseconds of the slide-in and slide-out animations.
     */
    public static final int ANIM_DURATION_TIME = 300;

    private Activity mActivity;

    private WindowManager mWindowManager;

    private TextView mTvName;

    private TextView mTvContent;

    private TextView mTvTime;

    private ImageView mIvHeader;

    /**
     * Height measured in init. It is used as the window height and as the distance the banner
     * slides from above and back to.
     */
    private int mHeight;


    /**
     * Raw screen coordinates of the last press. Drag offset, swipe distance and click distance are
     * all measured from this point.
     */
    private float startY;
    private float startX;
    /**
     * The system's scaled touch slop: movement below this many pixels counts as a tap, not a drag.
     */
    private int touchSlop;
    /**
     * Set only when a press lands inside the view's hit rectangle and cleared on up or cancel.
     * Move and up handling act only while it is true.
     */
    private boolean tracking = false;

    public NormalNotificationView(Activity activity) {
        super(activity);
        mActivity = activity;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msgcenter_layout_notification_view, this, true);
        mTvName = view.findViewById(R.id.tv_name);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvTime = view.findViewById(R.id.tv_time);
        mIvHeader = view.findViewById(R.id.iv_header);

        // Measuring with UNSPECIFIED specs gives the layout's natural height before the view is
        // attached, which addViewToWindow needs to size the window.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthSpec, heightSpec);
        mHeight = getMeasuredHeight();

        ViewConfiguration configuration = ViewConfiguration.get(mActivity);
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Each setter ignores null or empty input, which leaves the previous text or image in place
     * instead of clearing it.
     */
    public void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        mTvContent.setText(content);
    }

    public void setHeader(String header) {
        if (TextUtils.isEmpty(header)) {
            return;
        }
        // Image loading is skipped when the hosting activity is finishing or destroyed.
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            ImageLoader.loadWithPlaceholder(getContext(), header, mIvHeader);
        }
    }

    public void setName(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mTvName.setText(name);

    }

    public void setTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        mTvTime.setText(time);
    }


    /**
     * Adds the view to the window, then starts the slide-in, which also schedules the automatic
     * dismiss.
     */
    public void show() {
        addViewToWindow();
        startShowAnim();
    }

    /**
     * 添加到窗口顶部
     */
    private void addViewToWindow() {
        // Full width at the measured height, as a sub-window of the activity. FLAG_NOT_FOCUSABLE
        // keeps key input with the activity underneath, and the TRANSLUCENT format allows
        // transparent pixels in the layout.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mHeight, WindowManager.LayoutParams.LAST_SUB_WINDOW,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        mWindowManager = mActivity.getWindowManager();
        if (mWindowManager == null) {
            return;
        }
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        try {
            // Any view with the notification layout id already in the activity window is removed
            // first, so a new banner replaces the old one instead of stacking on it.
            View view = window.findViewById(R.id.ll_notification);
            if (view != null) {
                mWindowManager.removeView(view);
            }
            // Adding is abandoned when the helper reports no current activity or a destroyed one.
            Activity activity = ActivityStatusHelper.getCurrentShowActivity();
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            mWindowManager.addView(this, lp);

            //播放提示声音
            boolean isAllow = ActivityStatusHelper.currentActivityIfAllowShowMessageTipVideo(new HashMap<String, String>());
            // The tip sound plays only after the add succeeds, and only when the helper allows it.
            // An empty parameter map is passed to that check.
            if (isAllow) {
                SoundManagerUtil.getInstance().playMusic(SoundMusicType.NOTIFICATION_TIP, false);
            }
        } catch (Exception e) {
            // An exception from removing or adding the window view is printed and not rethrown.
            e.printStackTrace();
        }

    }

    private void startShowAnim() {

        LogUtils.logInfo(StringHelper.decode("") + mHeight);

        // Starting at -mHeight puts the banner just above the top edge. For example, with mHeight
        // 180 it animates from -180 to 0 over 300 ms.
        setTranslationY(-mHeight);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(NormalNotificationView.this, View.TRANSLATION_Y,
                getTranslationY(), 0);
        objectAnimator.setDuration(ANIM_DURATION_TIME);
        objectAnimator.start();

        // The animated dismiss runs DELAY_DISMISS_TIME ms after the slide-in starts, even if the
        // user is still touching the banner.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss(true);
            }
        }, DELAY_DISMISS_TIME);
    }

    /**
     * 消失
     */
    public void dismiss(boolean isAnim) {
        // The immediate path does the same cleanup as the end of the exit animation, without the
        // slide-out.
        if (!isAnim) {
            setVisibility(INVISIBLE);
            removeViewFromWindow();
            NotificationManager.setCurrentIsShowNotification(false);
            return;
        }
        // Slides from the current offset, which after a drag may already be partly negative, to
        // -mHeight, fully above the top edge.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(NormalNotificationView.this, View.TRANSLATION_Y,
                getTranslationY(), -mHeight);
        objectAnimator.setDuration(ANIM_DURATION_TIME);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleanup waits until the animation ends, so the view stays in the window while it
                // slides out.
                setVisibility(INVISIBLE);
                removeViewFromWindow();
                NotificationManager.setCurrentIsShowNotification(false);
            }
        });
        objectAnimator.start();
    }

    /***
     * 移除window
     */
    private void removeViewFromWindow() {
        // Returns quietly when the activity is finishing or destroyed, has no window, the view is
        // not attached, or no WindowManager was obtained. removeView therefore runs only on an
        // attached view.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        if (!isAttachedToWindow()) {
            return;
        }
        if (mWindowManager == null) {
            return;
        }
        try {
            mWindowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Start coordinates are recorded and the press is consumed even when it falls
                // outside the hit rectangle. In that case tracking stays false, and later move and
                // up events do nothing.
                Rect rect = new Rect();
                getHitRect(rect);
                if (rect.contains((int) ev.getX(), (int) ev.getY())) {
                    tracking = true;

                }
                startY = ev.getRawY();
                startX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:

                if (tracking) {
                    float deltaY = ev.getRawY() - startY;
                    // Downward movement is ignored, so the banner can only be dragged upward from
                    // its resting place. For example, a finger 30 px above its start point sets
                    // the translation to -30.
                    if (deltaY > 0) {
                        return true;
                    }
                    setTranslationY(deltaY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    float distance = getDistance(ev);
                    // A press that ends less than touchSlop from where it started counts as a
                    // click, and the swipe check below still runs after it.
                    if (distance < touchSlop) {
                        performClick();
                    }
                    float wholeDeltaY = ev.getRawY() - startY;
                    // The threshold uses integer division. With mHeight 200 it is -50, so an
                    // upward swipe of more than 50 px dismisses the banner, and a smaller one
                    // animates back to 0 over 200 ms.
                    if (wholeDeltaY < -mHeight * 1 / 4) {
                        dismiss(true);
                    } else {
                        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(this, StringHelper.decode(""),
                                getTranslationY(), 0);

                        valueAnimator.setDuration(200);
                        valueAnimator.start();
                    }

                }
                return true;

            default:
                // Other actions are not consumed, so they pass on to other handlers.
                return false;

        }
    }

    //按下的距离
    private float getDistance(MotionEvent ev) {
        // Straight-line distance from the press point to the current raw point. For example, dx 3
        // and dy 4 give 5.
        float dx = ev.getRawX() - startX;
        float dy = ev.getRawY() - startY;
        return (float) Math.sqrt((double) (dx * dx + dy * dy));
    }
}
