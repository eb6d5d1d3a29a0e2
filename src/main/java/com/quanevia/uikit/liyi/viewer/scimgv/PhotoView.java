/*
 * Shows one picture that can be pinch-zoomed, dragged while zoomed and double-tap-zoomed, with a
 * single tap passed on as a normal click. The displayed transform is always baseMatrix (fit and
 * center the drawable in the view) followed by suppMatrix (the user's zoom and pan).
 * updateBaseMatrix recomputes the fit and drops the zoom whenever the drawable or the view size
 * changes. Every gesture edits suppMatrix and then calls applyMatrix, which keeps the picture
 * centered or against the view edges before handing the result to the ImageView.
 */
package com.quanevia.uikit.liyi.viewer.scimgv;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放、放大后拖动、双击放大/还原，单击当作普通点击。
 * The picture starts fitted and centered. While it is not zoomed the parent (a ViewPager) keeps
 * its swipes; once zoomed, drags move the picture until its edge is reached.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Upper bound for pinch zoom, relative to the fitted size (scale 1).
     */
    private static final float MAX_SCALE = 4f;
    /**
     * Zoom level a double tap jumps to when the picture is not already zoomed.
     */
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /**
     * Fit-to-view transform from updateBaseMatrix, left untouched by gestures.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan; its X scale is what getScale reports, and resetting it returns to the
     * fitted view.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused holder for base followed by supp, so applyMatrix allocates nothing per gesture.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the new zoom to [1, MAX_SCALE] and scales by target/current, so the step
                // never overshoots: at 3x a factor of 2 gives 6, clamped to 4, so the step is 4/3;
                // at 1x a factor of 0.5 clamps to 1, a step of 1 with no change.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                suppMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 threshold absorbs float rounding, so a picture back at about 1x counts
                // as not zoomed.
                if (getScale() > 1.01f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging is ignored at fitted size, so the parent can take the swipe, and also
                // during a pinch, so pan and scale don't fight.
                if (getScale() <= 1.01f || scaleDetector.isInProgress()) {
                    return false;
                }
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Overridden as a no-op so that neither layouts nor callers can replace the MATRIX type set in
     * the constructor, which setImageMatrix needs.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // 只用矩阵摆放，布局里的 scaleType 不生效
    }

    /** 当前放大倍数，1 为适应屏幕。 */
    public float getScale() {
        // Only uniform scaling and translation are applied to suppMatrix, so MSCALE_X alone is the
        // zoom factor.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** 还原到适应屏幕。 */
    public void resetZoom() {
        suppMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (baseMatrix == null) {
            // called from the ImageView constructor (android:src), before the fields exist
            return;
        }
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // setFrame reports a real size change, and the fit then has to be recomputed against the
        // new bounds.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        // The fit uses the area inside the padding; if that area or the drawable's intrinsic size
        // is zero, baseMatrix stays identity.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        if (d != null && viewWidth > 0 && viewHeight > 0
                && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        // Any new drawable or size change discards the user's zoom and pan.
        suppMatrix.reset();
        applyMatrix();
    }

    /**
     * Composes base and supp, measures where the drawable lands, then adds a correction to
     * suppMatrix and composes again so the correction is kept for later gestures.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            int width = getWidth();
            int height = getHeight();
            // A side no larger than the view is centered: for a view 1000 wide and a picture 800
            // wide at left 50, dx = 100 - 50 = 50. A larger side is pulled back so no gap shows:
            // with left at 30, dx = -30.
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        // Same 1.01 tolerance as the gesture callbacks.
        boolean zoomed = getScale() > 1.01f;
        if (parent != null) {
            // While the picture is zoomed, or while two or more fingers are down, the parent may
            // not intercept, so pinches and pans reach this view; at fitted size with one finger
            // the pager can still take horizontal swipes.
            parent.requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the whole gesture stream coming to this view, which both detectors
        // need in order to see their own down, move and up events.
        return true;
    }
}
