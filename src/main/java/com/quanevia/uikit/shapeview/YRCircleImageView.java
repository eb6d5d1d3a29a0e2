/*
 * Draws the ImageView's content through a circular clip centered in the view, then optionally
 * strokes a border ring inside that circle. Border width and color come from XML attributes or the
 * setters, and each setter redraws. Scale type defaults to center-crop unless the layout chose
 * another.
 */
package com.quanevia.uikit.shapeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import com.quanevia.uikit.R;

/**
 * 圆形头像：图片裁成圆形显示，外面可以画一圈边框。
 * The image is drawn through a circular clip, so any drawable (bitmap, Glide placeholder,
 * transition) comes out round; the border ring is drawn inside the view bounds on top of it.
 */
public class YRCircleImageView extends AppCompatImageView {

    /**
     * Reused in every onDraw to avoid allocating a Path per frame.
     */
    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;
    private int borderColor = Color.WHITE;

    public YRCircleImageView(Context context) {
        this(context, null);
    }

    public YRCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YRCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // XML attributes are read only when the view is inflated; a view built in code keeps width
        // 0 and white.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UikitCircleImageView);
            borderWidth = ta.getDimensionPixelSize(R.styleable.UikitCircleImageView_uikitBorderWidth, 0);
            borderColor = ta.getColor(R.styleable.UikitCircleImageView_uikitBorderColor, Color.WHITE);
            ta.recycle();
        }
        // 头像默认铺满圆形区域；布局里写了别的 scaleType 时保留布局的
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 设置边框颜色；没有设置边框宽度时给一个 1dp 的边框，这样颜色能看得见。
     */
    public void setBorderColor(@ColorInt int color) {
        this.borderColor = color;
        // Without this, a color set on a view with border width 0 would never be drawn.
        if (borderWidth == 0) {
            borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    getResources().getDisplayMetrics());
        }
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * 边框宽度（像素），0 表示不画边框。
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cx = width / 2f;
        float cy = height / 2f;
        // The smaller side sets the radius, so a non-square view gets a centered circle and the
        // remaining strips stay empty.
        float radius = Math.min(width, height) / 2f;

        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Save and restore limit the clip to the image, leaving the canvas as it was for the
        // border and any later drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centered on its path, so the radius shrinks by half the width to keep
            // the ring inside the clip: a 100x80 view with a 4 px border strokes radius 38,
            // covering 36 to 40.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
