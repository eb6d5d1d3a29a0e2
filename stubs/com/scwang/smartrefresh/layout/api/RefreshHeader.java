/*
 * Working replacement of SmartRefreshLayout 1.0.x's RefreshHeader, written from its callers.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
    /**
     * While the finger pulls the header down.
     * @param percent offset / headerHeight (1 = refresh is triggered on release)
     */
    void onPulling(float percent, int offset, int headerHeight, int extendHeight);

    /** While the header moves after the finger has let go (or during autoRefresh/finish). */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);

    /** Called when the finger lets go beyond the trigger height and refreshing begins. */
    void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight);
}
