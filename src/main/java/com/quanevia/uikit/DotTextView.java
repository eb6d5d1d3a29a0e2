/*
 * A view that draws a filled circle with optional centred text, styled from XML attributes, and
 * reports drags to a listener. Constructors call initAttributes, which reads the size and colour
 * attributes and builds the circle and text paints once. onSizeChanged fixes the circle centre the
 * first time the view gets a size, and onDraw paints the circle and then the text around that
 * centre. When a TouchListener is set, touches are claimed on down and forwarded as raw screen
 * coordinates on move. They are released on up or cancel, and between those points ancestor scroll
 * containers are asked not to take the gesture.
 */
package com.quanevia.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;

/**
 * 中央画圆点，中间可写文字
 */
public class DotTextView extends View {
    //文字
    private String text;
    private int textColor;
    private int textSize;
    /**
     * Colours are read as plain ints, defaulting to white text on a red dot.
     */
    private int backgroundColor;
    /**
     * Radius is in pixels, 10dp by default, e.g. 30px at density 3, and it is drawn as given
     * whatever size the view measures to.
     */
    private int radius;

    private Paint dotPaint;
    private TextPaint textPaint;

    /**
     * This stays true until the first onSizeChanged sets the centre, and later size changes keep
     * that first centre.
     */
    private boolean centerPending = true;
    private float centerX;
    private float centerY;//中央位置x，y坐标
    /**
     * This is added to centerY to get the baseline that puts the text's glyph box mid-height on
     * the centre.
     */
    private float textBaselineOffset;//text垂直偏移
    private TouchListener touchListener;

    public DotTextView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // The theme-based lookup lets defStyle supply values the XML leaves out.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.UikitDotTextView, defStyle, 0);

        text = a.getString(R.styleable.UikitDotTextView_dotText);
        Log.d(StringHelper.decode(""), String.valueOf(text));

        textColor = a.getInt(R.styleable.UikitDotTextView_dotTextColor, Color.WHITE);
        Log.d(StringHelper.decode(""), textColor + "");

        // The text size defaults to 12dp, not sp, so it does not follow the system font scale.
        textSize = a.getDimensionPixelSize(R.styleable.UikitDotTextView_dotTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        Log.d(StringHelper.decode(""), textSize + "");

        backgroundColor = a.getInt(R.styleable.UikitDotTextView_dotBackgroundColor, Color.RED);
        Log.d(StringHelper.decode(""), backgroundColor + "");

        radius = a.getDimensionPixelSize(R.styleable.UikitDotTextView_dotRadius,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        Log.d(StringHelper.decode(""), radius + "");


        // Paints are built only when null, and initAttributes runs once per construction, so the
        // colours and size set here stay fixed afterwards.
        if (dotPaint == null) {
            dotPaint = new Paint();
            dotPaint.setColor(backgroundColor);
            dotPaint.setAntiAlias(true);
        }

        if (textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setColor(textColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(textSize);

            // 使 baseline 垂直居中
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // With ascent -30 and descent 8, the offset is 30 - 38/2 = 11, so the baseline sits
            // 11px below centre and the glyphs span 19px above and below it.
            textBaselineOffset = -fontMetrics.ascent - (-fontMetrics.ascent + fontMetrics.descent) / 2;
        }

    }


    public String getText() {
        return text;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画圆点
        canvas.drawCircle(centerX, centerY, radius, dotPaint);

        // Text is drawn only when set, and CENTER alignment on textPaint makes centerX the
        // horizontal middle of the string.
        if (!TextUtils.isEmpty(text)) {
            canvas.drawText(text, centerX, centerY + textBaselineOffset, textPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (centerPending) {
            centerPending = false;
            // Integer division rounds odd sizes down before widening to float, e.g. width 41 gives
            // centerX 20.
            centerX = w / 2;
            centerY = h / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // Returning true only when a listener exists claims the gesture, so later move and up
            // events arrive here; without a listener the view declines it.
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    requestParentDisallowIntercept(true);
                    touchListener.onDown();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (touchListener != null) {
                    // Raw coordinates are screen-relative, so the listener can keep tracking the
                    // finger after it leaves this view.
                    touchListener.onMove(event.getRawX(), event.getRawY());
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so ancestors regain interception however the gesture
            // ends.
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    requestParentDisallowIntercept(false);
                    touchListener.onUp();
                }
            default:
                break;
        }
        // Move, up and cancel still pass to View's own handling after the listener runs.
        return super.onTouchEvent(event);
    }

    public void setText(String text) {
        // The text is redrawn with the existing paints, and the view is not remeasured.
        this.text = text;
        invalidate();
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface TouchListener {
        void onDown();

        void onMove(float rawX, float rawY);

        void onUp();

    }

    public DotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public DotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 请求父级ViewGroup不拦截触摸事件。
     * 先通知直接父级，再逐级向上查找，遇到RecyclerView、ListView、GridView或ScrollView时通知其不拦截并停止，
     * 其它类型继续向父级ViewGroup查找，直至顶级父ViewGroup
     */
    private void requestParentDisallowIntercept(boolean flag) {
        // Checking starts from the direct parent, so a scroll container that is itself the parent
        // gets the call a second time before the loop stops.
        ViewGroup parentView = (ViewGroup) getParent();
        parentView.requestDisallowInterceptTouchEvent(flag);
        while (true) {
            if (parentView instanceof RecyclerView || parentView instanceof ListView
                    || parentView instanceof GridView || parentView instanceof ScrollView) {
                parentView.requestDisallowInterceptTouchEvent(flag);
                break;
            } else {
                if (parentView.getParent() instanceof ViewGroup) {
                    parentView = (ViewGroup) parentView.getParent();
                } else {
                    break;
                }
            }
        }
    }
}
