/*
 * Passes the bitmap and level text to TextImageSpan unchanged and adds no behaviour.
 */
package com.dranonor.agora.widget;

import android.content.Context;
import android.graphics.Bitmap;

/** 等级徽章: 徽章图上写等级数字 */
public class BadgeImageSpan extends TextImageSpan {

    public BadgeImageSpan(Context context, Bitmap bitmap, String level) {
        super(context, bitmap, level);
    }
}
