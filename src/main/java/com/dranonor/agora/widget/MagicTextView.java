/*
 * Draws the text twice: first as an outline in strokeColor at strokeWidth, then filled in the
 * normal text colour on top. A width of 0 or less skips the outline pass.
 */
package com.dranonor.agora.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描边文字 (礼物连击数 "x 10"): 先画一圈描边, 再画文字本身
 */
public class MagicTextView extends AppCompatTextView {

    private int strokeColor = Color.parseColor("#B3000000");
    private float strokeWidth;
    /**
     * Set during the outline pass, because setTextColor would otherwise request a redraw from
     * inside onDraw.
     */
    private boolean drawingStroke;

    public MagicTextView(Context context) {
        this(context, null);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default outline is 2 dp, for example 6 pixels on a screen with density 3.
        strokeWidth = 2 * context.getResources().getDisplayMetrics().density;
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            int textColor = getCurrentTextColor();
            Paint paint = getPaint();
            drawingStroke = true;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            // Restores fill style, zero width and the saved colour so the second pass paints
            // normal glyphs.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            setTextColor(textColor);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
