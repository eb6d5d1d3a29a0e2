/*
 * Forces its own size to a fixed width-to-height ratio, set by the ratioX and ratioY attributes or
 * by setAspectRatio, by rewriting the measure specs before FrameLayout measures its children. Each
 * constructor calls initAttributes, which applies the ratio only when both attributes are
 * positive; with no ratio, measuring behaves like a plain FrameLayout. onMeasure turns the specs
 * into a bounding rectangle, fills any unknown side from the ratio and uses applyGravity to fit a
 * ratio-shaped box to the known width.
 */
package com.miroza.userinfo.business.personalcenter.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelvirix.StringHelper;
import com.miroza.userinfo.R;

public class UserInfoFixedAspectLayout extends FrameLayout {

    /**
     * Both ratio fields start at 0, meaning no ratio; onMeasure applies one only when both are
     * positive.
     */
    private int aspectRatioWidth;

    private int aspectRatioHeight;

    /**
     * Reused on every measure pass and cleared with setEmpty first, so no Rect is allocated while
     * measuring.
     */
    private Rect measureRect = new Rect();

    public UserInfoFixedAspectLayout(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UserInfoFixedAspectLayout, defStyle,
                0);
        int ratioX = array.getInt(R.styleable.UserInfoFixedAspectLayout_ratioX, 0);
        int ratioY = array.getInt(R.styleable.UserInfoFixedAspectLayout_ratioY, 0);
        // Missing attributes read as 0, and zero or negative values leave the ratio unset instead
        // of reaching setAspectRatio, which would throw.
        if (ratioX > 0 && ratioY > 0) {
            setAspectRatio(ratioX, ratioY);
        }
        // A TypedArray must be recycled after reading so the framework can reuse it.
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatioWidth > 0 && aspectRatioHeight > 0) {
            measureRect.setEmpty();

            // -1 marks a side the parent left UNSPECIFIED; EXACTLY and AT_MOST both use their size
            // as the known bound.
            int wMode = MeasureSpec.getMode(widthMeasureSpec);
            switch (wMode) {
                case MeasureSpec.UNSPECIFIED:
                    measureRect.right = -1;
                    break;
                case MeasureSpec.EXACTLY:
                    measureRect.right = MeasureSpec.getSize(widthMeasureSpec);
                    break;
                case MeasureSpec.AT_MOST:
                    measureRect.right = MeasureSpec.getSize(widthMeasureSpec);
                    break;
            }
            int hMode = MeasureSpec.getMode(heightMeasureSpec);
            switch (hMode) {
                case MeasureSpec.UNSPECIFIED:
                    measureRect.bottom = -1;
                    break;
                case MeasureSpec.EXACTLY:
                    measureRect.bottom = MeasureSpec.getSize(heightMeasureSpec);
                    break;
                case MeasureSpec.AT_MOST:
                    measureRect.bottom = MeasureSpec.getSize(heightMeasureSpec);
                    break;
            }
            // When neither side is known, the view measures normally, takes the measured width and
            // derives the height, e.g. a 16:9 ratio at width 320 gives height (9/16)*320 = 180.
            if (measureRect.right == -1 && measureRect.bottom == -1) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                measureRect.right = getMeasuredWidth();
                measureRect.bottom = getMeasuredHeight();
                applyGravity(measureRect, measureRect, aspectRatioWidth, aspectRatioHeight, 0, true);
                float aspectRatio = (float) aspectRatioHeight / aspectRatioWidth;
                measureRect.bottom = (int) (aspectRatio * measureRect.width());
            } else {
                // Only width unknown: width comes from height, e.g. height 90 at 16:9 gives
                // 90*16/9 = 160.
                if (measureRect.right == -1) {
                    measureRect.right = (int) (measureRect.height() * ((float) aspectRatioWidth / aspectRatioHeight));
                } else if (measureRect.bottom == -1) {
                    measureRect.bottom = (int) (measureRect.width() * ((float) aspectRatioHeight / aspectRatioWidth));
                } else {
                    // Both sides known: applyGravity keeps the full width and sets the height from
                    // the ratio, even past the given height, e.g. 320x100 at 16:9 becomes 320x180.
                    applyGravity(measureRect, measureRect, aspectRatioWidth, aspectRatioHeight, 0, true);
                }
            }
            // The computed box is passed down as EXACTLY specs, so the children are measured
            // inside the ratio-shaped size.
            super.onMeasure(MeasureSpec.makeMeasureSpec(measureRect.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measureRect.height(), MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public UserInfoFixedAspectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    /**
     * Rejects non-positive values with an exception. Equal values return early so an unchanged
     * ratio triggers no extra layout pass.
     */
    public void setAspectRatio(int width, int height) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException(StringHelper.decode(""));
        }
        if (width == aspectRatioWidth && height == aspectRatioHeight) {
            return;
        }
        aspectRatioWidth = width;
        aspectRatioHeight = height;
        requestLayout();
    }

    /**
     * Create a new {@link UserInfoFixedAspectLayout} with a default style.
     *
     * @param context
     *            A context for the view
     * @param attrs
     *            Attributes from the layout
     * @param defStyle
     *            A style to apply
     */
    public UserInfoFixedAspectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    /**
     * The result always takes the parent's full width, with height childHeight*pWidth/childWidth
     * in integer math, e.g. a 320-wide parent at 16:9 gives 9*320/16 = 180. Gravity 0 to 3 pin the
     * top-left, top-right, bottom-right and bottom-left corners, and any other value centres the
     * box. Since the width equals the parent's, only the vertical position changes between cases.
     * Here the child and parent are the same Rect, so it is updated in place.
     */
    private static Rect applyGravity(Rect parent, Rect child, int childWidth, int childHeight, int gravity,
                                     boolean reserve) {
        int pWidth = parent.right - parent.left;
        int pHeight = parent.bottom - parent.top;
        int finalWidth;
        int finalHeight;
        finalWidth = pWidth;
        finalHeight = childHeight * pWidth / childWidth;

        // A null child gets a fresh Rect, so callers may pass null and use the returned one.
        if (child == null) {
            child = new Rect();
        }
        switch (gravity) {
            case 0:
                child.set(parent.left, parent.top, parent.left + finalWidth, parent.top + finalHeight);
                break;
            case 1:
                child.set(parent.right - finalWidth, parent.top, parent.right, parent.top + finalHeight);
                break;
            case 2:
                child.set(parent.right - finalWidth, parent.bottom - finalHeight, parent.right, parent.bottom);
                break;
            case 3:
                child.set(parent.left, parent.bottom - finalHeight, parent.left + finalWidth, parent.bottom);
                break;
            default:
                child.set(parent.left + (pWidth - finalWidth) / 2, parent.top + (pHeight - finalHeight) / 2,
                        parent.right - (pWidth - finalWidth) / 2, parent.bottom - (pHeight - finalHeight) / 2);
        }
        return child;
    }

}
