/*
 * Draws a wrapped drawable with a rounded rectangle erased out of it, leaving a transparent hole.
 * The content is drawn into an offscreen layer, the path is painted with CLEAR, and the layer is
 * composited back. Alpha, color filter and opacity go straight to the wrapped drawable.
 */
package com.renmerio.livemodule.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 圆角裁切
 */
public class RoundedCutDrawable extends Drawable {

    private Drawable content;
    private Path cutPath = new Path();

    public RoundedCutDrawable(Drawable content, int left, int top, int width, int height, int rx, int ry) {
        this(content);
        // RectF takes left, top, right, bottom, so width and height act as absolute right and
        // bottom edges, not sizes.
        cutPath.addRoundRect(new RectF(left, top, width, height), rx, ry, Path.Direction.CW);
    }

    public RoundedCutDrawable(Drawable content){
        this.content = content;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
    }

    private Paint paint;

    @Override
    public void draw(Canvas canvas) {
        content.setBounds(getBounds());
        // cutPath is always initialized, so this branch only fires when no round rect was added.
        if(cutPath == null || cutPath.isEmpty()){
            content.draw(canvas);
            return;
        }
        //裁剪区域绘制
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        content.draw(canvas);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(cutPath, paint);
        // Reset because this same paint is passed to saveLayer on the next draw, and a leftover
        // CLEAR mode would wipe the whole layer when it is composited.
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    @Override
    public void setAlpha(int alpha) {
        content.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        content.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return content.getOpacity();
    }
}
