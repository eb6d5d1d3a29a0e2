/*
 * A container with a centred ProgressBar that starts hidden. start shows both the container and
 * the bar, and stop hides both.
 */
package com.dranonor.agora.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 进入直播间时的加载动画
 */
public class LiveLoadingView extends FrameLayout {

    private final ProgressBar progressBar;

    public LiveLoadingView(Context context) {
        this(context, null);
    }

    public LiveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden at construction, so nothing appears until start is called.
        setVisibility(GONE);
    }

    public void start() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public void stop() {
        // Hiding the bar as well keeps it hidden even if the container is later made visible
        // directly.
        progressBar.setVisibility(GONE);
        setVisibility(GONE);
    }
}
