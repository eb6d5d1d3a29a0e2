/*
 * Draws a background ring, a progress arc that starts at the top and runs clockwise, and centred
 * text: the rounded percentage, with an optional title above it. max and progress are set through
 * synchronized methods that call postInvalidate, so they may be called from any thread. The other
 * setters use invalidate, and all the state is read in onDraw.
 */
package com.quanevia.uikit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：底环 + 进度环，中间写标题和百分比。
 * The ring starts at 12 o'clock and runs clockwise; progress is clamped to [0, max].
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * Stays positive, because setMax ignores zero or negative values; this keeps the divisions in
     * onDraw defined.
     */
    private double max = 100;
    private double progress;
    /**
     * Stroke width in pixels; the ring is inset by half of it so the stroke stays inside the view.
     */
    private float roundWidth = 10f;
    private int cricleColor = Color.LTGRAY;
    private int cricleProgressColor = Color.RED;
    private int textColor = Color.BLACK;
    private float textSize = 36f;
    private String progressTitle;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public synchronized void setMax(double max) {
        if (max <= 0) {
            return;
        }
        this.max = max;
        postInvalidate();
    }

    public synchronized double getMax() {
        return max;
    }

    public synchronized void setProgress(double progress) {
        // Negatives become 0, then the value is capped at max; with max 100, 150 gives 100 and -5
        // gives 0.
        if (progress < 0) {
            progress = 0;
        }
        this.progress = Math.min(progress, max);
        postInvalidate();
    }

    public synchronized double getProgress() {
        return progress;
    }

    /** 圆环宽度（像素） */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
        invalidate();
    }

    /** 进度环颜色 */
    public void setCricleProgressColor(int color) {
        this.cricleProgressColor = color;
        invalidate();
    }

    /** 底环颜色 */
    public void setCricleColor(int color) {
        this.cricleColor = color;
        invalidate();
    }

    /** 百分比上方的标题 */
    public void setProgressTitle(String title) {
        this.progressTitle = title;
        invalidate();
    }

    /** 文字大小（像素） */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // For a 200x160 view with stroke 10: min(100, 80) - 5 = 75.
        float radius = Math.min(centerX, centerY) - roundWidth / 2f;
        // When the view is too small or the stroke too wide, there is no room, so nothing is
        // drawn.
        if (radius <= 0) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setColor(cricleProgressColor);
        // -90 degrees is 12 o'clock; the sweep is 360 * progress / max, for example 25 of 100
        // gives 90 degrees.
        canvas.drawArc(oval, -90, (float) (360 * progress / max), false, paint);

        paint.setStyle(Paint.Style.FILL);
        // The text uses FILL with no stroke, so the ring's stroke settings do not thicken the
        // glyphs.
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Rounded to a whole percent; 33.4 gives "33%" and 66.5 gives "67%".
        String percent = Math.round(100 * progress / max) + "%";
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        if (TextUtils.isEmpty(progressTitle)) {
            // Moving the baseline by half of ascent plus descent centres the glyph box on centerY.
            canvas.drawText(percent, centerX, centerY - (fm.ascent + fm.descent) / 2f, paint);
        } else {
            // The title's baseline sits one descent above the middle, so the title ends just above
            // it. The percent's baseline is one ascent below the middle, plus a tenth of a line
            // height as a gap.
            canvas.drawText(progressTitle, centerX, centerY - fm.descent, paint);
            canvas.drawText(percent, centerX, centerY - fm.ascent + lineHeight * 0.1f, paint);
        }
    }
}
