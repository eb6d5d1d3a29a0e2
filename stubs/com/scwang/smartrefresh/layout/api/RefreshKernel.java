/*
 * Working replacement of SmartRefreshLayout 1.0.x's RefreshKernel, written from its callers:
 * the handle a header/footer gets in onInitialized to drive its layout.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    /** Moves header/content/footer to the given offset at once (> 0 header side, < 0 footer side). */
    RefreshKernel moveSpinner(int spinner, boolean isAnimator);

    /** Animates header/content/footer to the given offset. */
    RefreshKernel animSpinner(int endSpinner);
}
