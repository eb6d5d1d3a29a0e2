/*
 * Clickable text span whose drawing depends on a pressed flag. While pressed it paints a
 * background color, otherwise none, and in both states it sets a fixed text color with no
 * underline. SpanLinkMovementMethod sets the flag on touch down and clears it when the gesture
 * ends.
 */
package com.ixrerel.privatemodule.widgit;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelvirix.StringHelper;

public abstract class PressableSpan extends ClickableSpan implements View.OnClickListener {

    private boolean pressed;

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Runs each time the span is drawn, so a change to pressed shows only after the text is
        // redrawn.
        super.updateDrawState(ds);
        if (pressed) {
            // 文字背景颜色
            ds.bgColor = Color.parseColor(StringHelper.decode(""));
        } else {
            // 0 is a fully transparent color, which clears the highlight.
            ds.bgColor = 0;
        }
        // 文本颜色
        ds.setColor(Color.parseColor(StringHelper.decode("")));
        //去除下划线
        ds.setUnderlineText(false);
    }
}
