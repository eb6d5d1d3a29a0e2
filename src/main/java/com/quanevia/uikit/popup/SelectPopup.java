/*
 * Shows a caller-built content view as a dropdown under an anchor view, right-aligned with the
 * anchor, and dismisses it on an outside tap.
 */
package com.quanevia.uikit.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 选项弹窗：把给定的内容 View 显示在锚点 View 下方，点外面关闭。
 */
public class SelectPopup extends PopupWindow {

    private final Activity activity;

    public SelectPopup(View contentView, Activity activity) {
        // Focusable, so it takes key input and closes on an outside tap or on back.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setOutsideTouchable(true);
        // A background drawable is set so outside touches can close the window; it is fully
        // transparent, so only the content shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 显示在 anchor 下方、右对齐。
     */
    public void showAt(View anchor) {
        // Nothing is shown if no activity was given or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View content = getContentView();
        // Measures without limits so the width is known before showing; xOff = anchor width -
        // content width puts the right edges together, e.g. 300 - 200 = 100.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = anchor.getWidth() - content.getMeasuredWidth();
        showAsDropDown(anchor, xOff, 0);
    }
}
