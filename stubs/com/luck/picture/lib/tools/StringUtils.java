package com.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Working replacement of PictureSelector 2.2.x's tools.StringUtils, written from its callers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Puts the drawable on one side of the text view: 0 left, 1 top, 2 right, 3 bottom; the other
     * sides are cleared.
     */
    public static void modifyTextViewDrawable(TextView view, Drawable drawable, int index) {
        if (view == null) {
            return;
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] sides = new Drawable[4];
        if (index >= 0 && index < 4) {
            sides[index] = drawable;
        }
        view.setCompoundDrawables(sides[0], sides[1], sides[2], sides[3]);
    }
}
