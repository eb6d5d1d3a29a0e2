/*
 * Draws outlined text by stacking two text views. An inner TextView, built from the same
 * attributes, renders the glyphs filled and stroked in the stroke color, and this view then draws
 * its own text on top. The inner view is kept in step by copying the text during measure and by
 * mirroring measure specs, layout bounds and layout params, so both layers line up.
 */
package com.quanevia.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {

    /**
     * Never attached to a window; it is only measured, laid out and drawn onto this view's canvas.
     */
    private TextView innerTextView = null;
    private float strokeWidth = 0.0F;
    private int strokeColor;

    public StrokeTextView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Called on every draw and copies the current gravity, so the outline follows gravity changes
     * made after construction.
     */
    public void applyStrokeStyle() {
        TextPaint tp1 = innerTextView.getPaint();
        tp1.setStrokeWidth(this.strokeWidth);
        tp1.setStyle(Paint.Style.FILL_AND_STROKE);
        innerTextView.setTextColor(this.strokeColor);
        innerTextView.setGravity(this.getGravity());
    }

    public void initAttrs(Context context, AttributeSet attrs) {
        this.innerTextView = new TextView(context, attrs);
        // Without attributes, the stroke fields keep their Java defaults of width 0 and color 0.
        // With attributes, a missing entry defaults to width 4.0 or to the color resource.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UikitStrokeTextView);
            strokeColor = attributes.getColor(R.styleable.UikitStrokeTextView_uikitStrokeColor, getResources().getColor(R.color.uikit_color_F74FEC));
            strokeWidth = attributes.getFloat(R.styleable.UikitStrokeTextView_uikitStrokeWidth, 4.0F);
            attributes.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke layer is painted first so that super's plain text covers its inner half.
        applyStrokeStyle();
        innerTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        innerTextView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence c =innerTextView.getText();
        // The text is copied only when it differs, and a redraw is posted so the stroke layer
        // shows the new text.
        if (c == null || !c.equals(getText())) {
            innerTextView.setText(getText());
            postInvalidate();
        }
        innerTextView.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        innerTextView.setLayoutParams(params);
        super.setLayoutParams(params);
    }
}
