package com.quanevia.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 列表里铺满整行（含外边距）的条目根布局。
 * The recommend lists recognise their user rows, the ones that hold a video, by this root class.
 */
public class FullMarginLayout extends FrameLayout {

    /**
     * Adds no behaviour to FrameLayout; only the class identity matters, so swapping a row root
     * for another class changes how rows are recognised.
     */
    public FullMarginLayout(Context context) {
        super(context);
    }

    public FullMarginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullMarginLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
