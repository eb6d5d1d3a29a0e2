/*
 * Badge span that draws its bitmap like PlainImageSpan and then writes a short white label over
 * it. The label is centred at 60% of the badge's width and at the vertical middle of the line box.
 * A null or empty label leaves just the image.
 */
package com.dranonor.agora.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** 带文字的徽章图 (守护团徽章上写团的简称), 文字画在图的右半边 */
public class TextImageSpan extends PlainImageSpan {

    private final String text;
    /**
     * Screen density, used to turn the 10dp label size into pixels.
     */
    private final float density;

    public TextImageSpan(Context context, Bitmap bitmap, String text) {
        super(context, bitmap);
        this.text = text;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas, CharSequence content, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Draws the badge first so the label is painted on top of it.
        super.draw(canvas, content, start, end, x, top, y, bottom, paint);
        if (text == null || text.length() == 0) {
            return;
        }
        android.graphics.Rect rect = getDrawable().getBounds();
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The label is centre-aligned at 60% of the badge width: a 50px badge puts its centre 30px
        // from the left edge.
        float cx = x + rect.width() * 0.6f;
        // Puts the text's visual middle on the line's middle. ascent is negative, so subtracting
        // half of descent plus ascent moves the baseline down.
        float cy = (bottom - top) / 2f + top - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, cx, cy, textPaint);
    }
}
