/*
 * Working replacement of SmartRefreshLayout 1.0.x's RefreshFooter, written from its callers.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** While the finger pulls the footer up. */
    void onPulling(float percent, int offset, int footerHeight, int extendHeight);

    /** While the footer moves after the finger has let go. */
    void onReleasing(float percent, int offset, int footerHeight, int extendHeight);

    /** Called when loading begins after a pull-up or when the content reached its end. */
    void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight);

    /**
     * Tells the footer whether all data is loaded.
     * @return true if the footer shows that state itself
     */
    boolean setLoadmoreFinished(boolean finished);
}
