/*
 * Holds static bitmap helpers that share no state and can be called in any order. One maps a
 * numeric level and a role flag to a mipmap resource id. One stretches a bitmap to an exact size
 * with a scale matrix. One draws a second bitmap over the top-left corner of a first on a fresh
 * ARGB_8888 canvas.
 */
package com.quanevia.uikit.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.quanevia.uikit.R;

public class BitmapUtils {

    /**
     * Returns a resource id in steps of five levels. Any level up to 5, including zero and
     * negatives, gets the first icon, and anything above 30 gets the last. For example, level 12
     * fails the 5 and 10 checks and returns the 11_15 icon of the chosen set.
     */
    public static int getLevelIcon(int level, boolean isAnchor) {
        if (isAnchor) {
            if (level <= 5) {
                return R.mipmap.uikit_ic_anchor_level_1_5;
            }
            if (level <= 10) {
                return R.mipmap.uikit_ic_anchor_level_6_10;
            }
            if (level <= 15) {
                return R.mipmap.uikit_ic_anchor_level_11_15;
            }
            if (level <= 20) {
                return R.mipmap.uikit_ic_anchor_level_16_20;
            }
            if (level <= 25) {
                return R.mipmap.uikit_ic_anchor_level_21_25;
            }
            if (level <= 30) {
                return R.mipmap.uikit_ic_anchor_level_26_30;
            }
            return R.mipmap.uikit_ic_anchor_level_31_35;
        } else {
            if (level <= 5) {
                return R.mipmap.uikit_ic_host_level_1_5;
            }
            if (level <= 10) {
                return R.mipmap.uikit_ic_host_level_6_10;
            }
            if (level <= 15) {
                return R.mipmap.uikit_ic_host_level_11_15;
            }
            if (level <= 20) {
                return R.mipmap.uikit_ic_host_level_16_20;
            }
            if (level <= 25) {
                return R.mipmap.uikit_ic_host_level_21_25;
            }
            if (level <= 30) {
                return R.mipmap.uikit_ic_host_level_26_30;
            }
            return R.mipmap.uikit_ic_host_level_31_35;
        }

    }

    public static Bitmap scaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        // Each axis gets its own factor, so the aspect ratio is not kept: scaling 200x100 to
        // 100x100 gives scaleW 0.5 and scaleH 1.0.
        float scaleW = (float) dstWidth / (float) srcWidth;
        float scaleH = (float) dstHeight / (float) srcHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        // The last argument turns on filtering, which smooths the resampled pixels.
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight, matrix, true);
        return dst;
    }

    public static Bitmap mergeBitmaps(Bitmap main, Bitmap subscript) {
        if (main == null) {
            return null;
        }

        int left = main.getWidth();
        int top = main.getHeight();

        int left2 = subscript.getWidth();
        int top2 = subscript.getHeight();

        // The result takes main's size, so any part of subscript beyond main's width or height is
        // clipped. Subscript is drawn second, so it sits on top of main.
        Bitmap newBitmap = Bitmap.createBitmap(left, top, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(main, 0, 0, null);
        canvas.drawBitmap(subscript, 0, 0, null);
        canvas.save();
        canvas.restore();
        return newBitmap;
    }
}
