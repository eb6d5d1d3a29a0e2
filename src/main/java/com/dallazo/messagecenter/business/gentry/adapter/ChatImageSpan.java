/*
 * Draws a bitmap badge inline in text, centred on the line, and paints a level string beside it.
 * During layout, getSize reserves the image width plus 5dp and reshapes the line's font metrics
 * around the image height. draw then paints the drawable and the level text at the position that
 * layout assigned. The level string is set at construction and is parsed only in draw, where it
 * picks a horizontal offset.
 */
package com.dallazo.messagecenter.business.gentry.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.pelvirix.StringHelper;
import com.evdedex.tool.DeviceUtils;

public class ChatImageSpan extends ImageSpan {
    Context context;
    String level = StringHelper.decode("");

    public ChatImageSpan(Context context, Bitmap bitmap, String levelNumber) {
        super(context, bitmap);
        this.context = context;
        level = levelNumber;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Half the image width sets where the level text starts. With a 60px image, level 7 is
        // drawn at x+44 and level 12 at x+34, so one-digit numbers sit 10px further right.
        int i1 = (int) (drawable.getIntrinsicWidth() / 2.0F);
        paint.getFontMetricsInt();
        // The average of baseline+descent and baseline+ascent is the centre of the glyph box, and
        // subtracting half the bounds' bottom centres the drawable on it. For example, y=40,
        // descent 8 and ascent -30 give 29, so a 26px-tall image is placed at 29-13=16.
        int transY = (y + y
                + paint.getFontMetricsInt().descent + paint.getFontMetricsInt().ascent) / 2
                - drawable.getBounds().bottom / 2;
        canvas.translate(x, transY);

        drawable.draw(canvas);
        canvas.restore();

        Paint mTextPaint = new Paint();
        mTextPaint.setColor(Color.parseColor(StringHelper.decode("")));
        mTextPaint.setTextSize(DeviceUtils.dpToPx(context, 10.0F));

        Paint.FontMetrics fm = paint.getFontMetrics();
        float mTextHeight = fm.bottom - fm.top;
        // The baseline comes from the line's paint metrics, not from mTextPaint, and y/2 uses
        // integer division.
        float mTextY = mTextHeight / 2 - fm.bottom + y / 2 - 3;
        try {
            if(Integer.parseInt(level) > 9) {
                canvas.drawText(level, x + i1 + 4, mTextY, mTextPaint);
            } else {
                canvas.drawText(level, x + i1 + 4 + 10, mTextY, mTextPaint);
            }
        } catch (Exception e) {
            canvas.drawText(level, x + i1  + 4, mTextY, mTextPaint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // Layout may pass null when it needs only the width. Otherwise the line is made to extend
        // drHeight/2+fontHeight/4 above the baseline and drHeight/2-fontHeight/4 below it, so a
        // 26px image with a 40px font gives ascent -23 and descent 3.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right + DeviceUtils.dpToPx(context, 5.0F);
    }
}
