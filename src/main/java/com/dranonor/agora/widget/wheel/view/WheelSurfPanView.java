/*
 * Prize wheel face that splits a circle into equal sectors, fills them with colours and draws a
 * label and an optional icon in each. Callers set the fields through the setters and then call
 * apply, which decodes the background image and requests a redraw. rotate(pos) animates mAngle so
 * that sector pos (1-based) stops under the top pointer, and onDraw paints the sectors rotated by
 * mAngle. The update listener forwards each frame, and the end listener reports the stopped
 * sector's label. The rotating flag blocks a new spin while one is running.
 */
package com.dranonor.agora.widget.wheel.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.dranonor.agora.widget.image.callback.ImageCallback;

import java.util.List;

/**
 * 转盘的盘面: 按份数画扇形 (颜色或奖品图), 写上奖品文字; rotate(pos) 转几圈后停在第 pos 格 (1 起),
 * 转动时和转完后告诉 ImageCallback.
 */
public class WheelSurfPanView extends View {

    /**
     * Sector fill colours, reused cyclically when there are fewer colours than sectors.
     */
    private Integer[] mColors;
    /**
     * Sector labels by 0-based index; also the source of the result text reported after a spin.
     */
    private String[] mDeses;
    /**
     * Optional icons by sector index; a null entry or a missing index skips that sector's icon.
     */
    private List<Bitmap> mIcons;
    private Integer mHuanImgRes = 0;
    /**
     * Drawable resource for the unrotated background image; 0 or null means no background.
     */
    private Integer mMainImgRes = 0;
    /**
     * Minimum full turns per spin; values below 1 are treated as 1.
     */
    private int mMinTimes = 3;
    private int mTextColor = Color.BLACK;
    /**
     * Label size in pixels, as passed to Paint.setTextSize.
     */
    private float mTextSize = 14;
    /**
     * Sectors are filled with colours only when this is 1.
     */
    private int mType = 1;
    /**
     * Milliseconds per sector per turn, multiplied into the spin duration.
     */
    private int mVarTime = 75;
    /**
     * Sector count; a positive value overrides the number of labels.
     */
    private int mTypeNum = 6;

    /**
     * Background bitmap decoded by apply.
     */
    private Bitmap mMainImg;
    /**
     * Current rotation in degrees, written by the animator and read by onDraw; it can grow past
     * 360.
     */
    private float mAngle;
    /**
     * Set when a spin starts and cleared when it ends, so rotate ignores calls made mid-spin.
     */
    private boolean rotating;
    private ImageCallback rotateListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public WheelSurfPanView(Context context) {
        super(context);
    }

    public WheelSurfPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The setters only store values; call apply (or wait for a later redraw) to see them.
     */
    public void setmColors(Integer[] colors) { mColors = colors; }
    public void setmDeses(String[] deses) { mDeses = deses; }
    public void setmIcons(List<Bitmap> icons) { mIcons = icons; }
    public void setmHuanImgRes(Integer res) { mHuanImgRes = res; }
    public void setmMainImgRes(Integer res) { mMainImgRes = res; }
    public void setmMinTimes(int minTimes) { mMinTimes = minTimes; }
    public void setmTextColor(int color) { mTextColor = color; }
    public void setmTextSize(float size) { mTextSize = size; }
    public void setmType(int type) { mType = type; }
    public void setmVarTime(int varTime) { mVarTime = varTime; }
    public void setmTypeNum(int typeNum) { mTypeNum = typeNum; }

    public void setRotateListener(ImageCallback listener) {
        rotateListener = listener;
    }

    /** 按当前设置重画 */
    public void apply() {
        // The resource is decoded here rather than in the setter, so setmMainImgRes has no visible
        // effect until apply runs.
        mMainImg = mMainImgRes != null && mMainImgRes != 0
                ? BitmapFactory.decodeResource(getResources(), mMainImgRes) : null;
        invalidate();
    }

    /**
     * Sector count comes from mTypeNum if positive, else from the label count, else 6; onDraw and
     * rotate must agree, so both use this method.
     */
    private int count() {
        if (mTypeNum > 0) return mTypeNum;
        if (mDeses != null && mDeses.length > 0) return mDeses.length;
        return 6;
    }

    /** 转到第 pos 格 (1 起), 指针在正上方 */
    public void rotate(int pos) {
        if (rotating) return;
        int n = count();
        float per = 360f / n;
        // 第 pos 格的中心转到正上方 (-90°)
        float target = 360f * Math.max(mMinTimes, 1) + (270f - (pos - 1) * per - per / 2f);
        // Only the angle within the current turn matters, so earlier spins do not pile up.
        float from = mAngle % 360f;
        // With a non-negative start, from % 360 equals from, so the end value is the target:
        // starting at 180, the wheel animates from 180 to 1260.
        ValueAnimator animator = ValueAnimator.ofFloat(from, from + target - from % 360f);
        // Duration scales with turns and sectors: 75 ms × 3 turns × 6 sectors = 1350 ms.
        animator.setDuration((long) mVarTime * Math.max(mMinTimes, 1) * n);
        // Decelerating so the wheel slows down into its stopping sector.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAngle = (Float) animation.getAnimatedValue();
                invalidate();
                if (rotateListener != null) rotateListener.onAnimationUpdate(animation);
            }
        });
        final int stop = pos;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the listener runs, so the listener may start another spin.
                rotating = false;
                if (rotateListener != null) {
                    // Reports the label of the target sector, or "" when there are no labels or
                    // pos is outside them.
                    String record = mDeses != null && stop >= 1 && stop <= mDeses.length ? mDeses[stop - 1] : "";
                    rotateListener.onStatusChanged(0, record);
                }
            }
        });
        // Set before start so a call to rotate during the spin returns early.
        rotating = true;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        // Nothing to draw before the view is laid out.
        if (w == 0 || h == 0) return;
        // The wheel fits the smaller side, so it stays circular in a non-square view.
        float size = Math.min(w, h);
        float cx = w / 2f, cy = h / 2f, r = size / 2f;
        // The background is drawn before the canvas is rotated, so it stays still while the
        // sectors turn.
        if (mMainImg != null) {
            rect.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawBitmap(mMainImg, null, rect, null);
        }
        canvas.save();
        // Rotating the canvas about the centre turns the sectors, labels and icons together.
        canvas.rotate(mAngle, cx, cy);
        int n = count();
        float per = 360f / n;
        // Sectors use 90% of the radius, leaving a ring of the background visible.
        rect.set(cx - r * 0.9f, cy - r * 0.9f, cx + r * 0.9f, cy + r * 0.9f);
        textPaint.setColor(mTextColor);
        textPaint.setTextSize(mTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            float start = i * per;
            if (mType == 1 && mColors != null && mColors.length > 0) {
                paint.setColor(mColors[i % mColors.length]);
                canvas.drawArc(rect, start, per, true, paint);
            }
            // Labels sit at 60% of the radius along each sector's middle angle, centred
            // horizontally on that point with their baseline there.
            double mid = Math.toRadians(start + per / 2f);
            float tx = (float) (cx + r * 0.6f * Math.cos(mid));
            float ty = (float) (cy + r * 0.6f * Math.sin(mid));
            if (mDeses != null && i < mDeses.length && mDeses[i] != null) {
                canvas.drawText(mDeses[i], tx, ty, textPaint);
            }
            if (mIcons != null && i < mIcons.size() && mIcons.get(i) != null) {
                // Icons are squares 20% of the radius wide, centred at 40% of the radius along the
                // same middle angle.
                float s = r * 0.2f;
                float ix = (float) (cx + r * 0.4f * Math.cos(mid));
                float iy = (float) (cy + r * 0.4f * Math.sin(mid));
                canvas.drawBitmap(mIcons.get(i), null, new RectF(ix - s / 2, iy - s / 2, ix + s / 2, iy + s / 2), null);
            }
        }
        canvas.restore();
    }
}
