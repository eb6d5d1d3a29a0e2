/*
 * Working replacement of SmartRefreshLayout 1.0.x's RefreshInternal, written from its callers:
 * what a SmartRefreshLayout asks of its header and footer.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {
    /** The view shown by the layout. */
    View getView();

    /** How the view moves while the layout is pulled. */
    SpinnerStyle getSpinnerStyle();

    /** Theme colours handed on by the layout (primary first, then accent). */
    void setPrimaryColors(int... colors);

    /** Called once the layout has measured the view's height. */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /** Horizontal finger position while pulling, if isSupportHorizontalDrag(). */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /** Called when refreshing/loading starts and the view should start its animation. */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /**
     * Called when refreshing/loading ends.
     * @return how many milliseconds the view wants to stay shown before it is hidden
     */
    int onFinish(RefreshLayout layout, boolean success);

    boolean isSupportHorizontalDrag();
}
