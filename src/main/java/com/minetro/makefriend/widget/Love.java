/*
 * A RelativeLayout that shows a floating heart wherever the user taps twice within 300 ms.
 * dispatchTouchEvent compares each ACTION_DOWN time with the previous one, adds a 300x300
 * ImageView at the touch point, and runs a set of animators built by the static factory methods.
 * When the set ends, the image is removed. Every touch event still goes on to children and to any
 * touch listener. Two OnTouchListener classes count taps in a 400 ms window to report single or
 * double clicks to a callback. Both return false, so neither consumes events.
 */
package com.minetro.makefriend.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvirix.StringHelper;
import com.minetro.makefriend.R;
import com.evdedex.tool.LogUtils;

import java.util.Random;

public class Love extends RelativeLayout {
    /**
     * Candidate rotation values for the heart image, picked at random on each double tap.
     */
    float[] num = {-30f, -20f, 0, 20f, 30f};
    private Context mContext;
    /**
     * Set only by setOnOneClickListener and null until then.
     */
    private OneClickListener mOneClickListener;

    public Love(Context context) {
        super(context);
        initView(context);
    }

    public Love(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Love(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each factory sets the start delay and duration, uses linear timing, and returns an unstarted
     * animator, so the caller can group it in an AnimatorSet.
     */
    public static ObjectAnimator alpha(View target, float from, float to, long duration, long delay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, StringHelper.decode(""), from, to);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    private void initView(Context context) {
        mContext = context;
    }

    public static ObjectAnimator rotation(View target, long duration, long delay, float... values) {
        // With a single value, ObjectAnimator animates from the property's current value to that
        // value.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, StringHelper.decode(""), values);
        objectAnimator.setDuration(duration);
        objectAnimator.setStartDelay(delay);
        // This interpolator returns its input unchanged, which gives the same linear timing as
        // LinearInterpolator.
        objectAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float v) {
                return v;
            }
        });
        return objectAnimator;
    }

    /**
     * Unlike the other factories, this one takes the property name from the caller, so one helper
     * can drive different properties.
     */
    public static ObjectAnimator scale(View target, String propertyName, float from, float to, long duration, long delay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, propertyName, from, to);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    public static ObjectAnimator translationX(View target, float from, float to, long duration, long delay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, StringHelper.decode(""), from, to);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    public static ObjectAnimator translationY(View target, float from, float to, long duration, long delay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, StringHelper.decode(""), from, to);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

    }

    /**
     * Time of the previous ACTION_DOWN seen by dispatchTouchEvent; it starts at 0, so the first
     * tap never counts as a double tap.
     */
    private long lastClickTime = 0;
    /**
     * Window in milliseconds: two downs closer together than this count as a double tap.
     */
    private long INTERVAL = 300;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long currentTime = System.currentTimeMillis();
                long diff = currentTime - lastClickTime;
                // Updated on every down, so a quick third tap pairs with the second one. Example:
                // downs at 0, 200 and 400 ms give diffs of 200 and 200, both under 300, so two
                // hearts appear.
                lastClickTime = currentTime;

                if (diff < INTERVAL) { //双击事件
                    final ImageView img = new ImageView(mContext);
                    LayoutParams params = new RelativeLayout.LayoutParams(300, 300);
                    // The margins centre the 300 px image horizontally on the touch point and put
                    // its bottom edge at the touch point: left = x - 150, top = y - 300.
                    params.leftMargin = (int) ev.getX() - 150;
                    params.topMargin = (int) ev.getY() - 300;
                    img.setImageDrawable(getResources().getDrawable(R.mipmap.makefriend_ic_love));
                    img.setLayoutParams(params);
                    addView(img);

                    AnimatorSet set = new AnimatorSet();
                    // Timeline: the paired scale() animators go from 2 to 0.9 over the first 100
                    // ms while alpha() runs 0 to 1 and a zero-duration rotation applies the random
                    // tilt at once. From 150 ms to 200 ms they return to 1. From 400 ms the image
                    // rises 600 px over 800 ms, fades over 300 ms and scales to 3 over 700 ms, so
                    // the set lasts 1200 ms.
                    set.play(scale(img, StringHelper.decode(""), 2f, 0.9f, 100, 0))
                            .with(scale(img, StringHelper.decode(""), 2f, 0.9f, 100, 0))
                            .with(rotation(img, 0, 0, num[new Random().nextInt(4)]))
                            .with(alpha(img, 0f, 1f, 100, 0))
                            .with(scale(img, StringHelper.decode(""), 0.9f, 1f, 50, 150))
                            .with(scale(img, StringHelper.decode(""), 0.9f, 1f, 50, 150))
                            .with(translationY(img, 0, -600, 800, 400))
                            .with(alpha(img, 1f, 0f, 300, 400))
                            .with(scale(img, StringHelper.decode(""), 1f, 3f, 700, 400))
                            .with(scale(img, StringHelper.decode(""), 1f, 3f, 700, 400));

                    set.start();

                    // Removing the temporary image when the set ends keeps repeated double taps
                    // from piling up views in the layout.
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            removeViewInLayout(img);
                        }
                    });
                }
                break;
        }
        // The event is always passed on afterwards, so the heart effect never consumes a touch.
        return super.dispatchTouchEvent(ev);
    }

    public Love.OneClickListener getOneClickListener() {
        return mOneClickListener;
    }

    /**
     * Both setters call setOnTouchListener, so whichever is called later replaces the other
     * listener.
     */
    public void setOnDoubleClickListener(DoubleClickCallBack clickListener) {
        setOnTouchListener(new DoubleClickListener(clickListener));
    }

    public void setOnOneClickListener(Love.OneClickCallBack clickListener) {
        mOneClickListener = new Love.OneClickListener(clickListener);
        setOnTouchListener(mOneClickListener);
    }

    public interface DoubleClickCallBack {
        void oneClick();

        void doubleClick();
    }

    public interface OneClickCallBack {
        void oneClick();
    }

    /**
     * Each ACTION_DOWN increments the count and posts a check 400 ms later. The first check to run
     * decides the result, then clears all pending checks and the count. Example: two downs 150 ms
     * apart leave a count of 2 when the first check runs, so doubleClick fires once and the second
     * check is dropped.
     */
    class DoubleClickListener implements OnTouchListener {
        private int timeout = 400;
        private int clickCount = 0;// 点击次数
        // 上次响应双击的时间
        private long curTime;
        private Handler handler;
        private int startX;
        private int startY;
        private int movedX;
        private int movedY;
        private int offsetX;
        private int offsetY;
        private DoubleClickCallBack doubleClickCallBack;

        public DoubleClickListener(DoubleClickCallBack callBack) {
            this.doubleClickCallBack = callBack;
            handler = new Handler();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            LogUtils.logInfo(StringHelper.decode("") + event.getAction());
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                try {
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                clickCount++;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: if a double click was reported 500 ms ago, a lone tap now is
                        // ignored, because the gap is not over 600 ms.
                        if (clickCount == 1 && (System.currentTimeMillis() - curTime) > 600) {
                            doubleClickCallBack.oneClick();
                        } else if (clickCount >= 2) {
                            curTime = System.currentTimeMillis();
                            doubleClickCallBack.doubleClick();
                        }
                        handler.removeCallbacksAndMessages(null);// 一定要记得前面要加null啊
                        clickCount = 0;

                    }
                }, timeout); // 延时清除

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                try {
                    movedX = (int) event.getRawX();
                    movedY = (int) event.getRawY();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                offsetX = startX - movedX;
                offsetY = startY - movedY;
                LogUtils.logInfo(StringHelper.decode("") + offsetX);
                LogUtils.logInfo(StringHelper.decode("") + offsetY);
                // Moving more than 20 px from the down point on either axis cancels the pending
                // click, because the delayed check then sees a count of 0.
                if (Math.abs(offsetX) > 20 || Math.abs(offsetY) > 20 ) {
                    clickCount = 0;

                }
            }
            // Returning false leaves the event to the view's own handling.
            return false;
        }
    }

    /**
     * Uses the same 400 ms counting as DoubleClickListener but reports only single clicks. A tap
     * is also rejected when scroll distance has been added through scrollData since the last down.
     */
    public static class OneClickListener implements OnTouchListener {
        private float scrollDistance = 0;
        private int clickCount = 0;// 点击次数
        // 上次多次点击的时间
        private long lastClickTime;
        private Handler handler;
        private int startX;
        private int startY;
        private int movedX;
        private int movedY;
        private int offsetX;
        private int offsetY;
        private Love.OneClickCallBack oneClickCallBack;

        public OneClickListener(Love.OneClickCallBack callBack) {
            this.oneClickCallBack = callBack;
            handler = new Handler();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            LogUtils.logInfo(StringHelper.decode("") + event.getAction());
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                try {
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reset on each down, so only scroll reported after this tap counts against it.
                scrollDistance = 0;
                clickCount++;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.logInfo(StringHelper.decode(""), scrollDistance + "");
                        LogUtils.logInfo(StringHelper.decode(""), clickCount + "");
                        // A tap qualifies only if it was alone in its 400 ms window, the added
                        // scroll stayed under 0.1, and no multi-tap was seen in the previous 600
                        // ms.
                        if (clickCount == 1 && scrollDistance < 0.1 && (System.currentTimeMillis() - lastClickTime) > 600) {
                            oneClickCallBack.oneClick();
                        } else if (clickCount >= 2) {
                            // Multi-taps are not reported; they only record the time, so a single
                            // tap within the next 600 ms is ignored.
                            lastClickTime = System.currentTimeMillis();
                        }
                        clickCount = 0;
                        handler.removeCallbacksAndMessages(null);// 一定要记得前面要加null啊
                    }
                }, 400); // 延时清除
            }
            return false;
        }

        /**
         * Adds the given distance to the running total until the next ACTION_DOWN resets it; a
         * total of 0.1 or more blocks the pending one-click.
         */
        public void scrollData(float i) {
            scrollDistance += i;
            LogUtils.logInfo(StringHelper.decode(""), i + "");
        }
    }
}
