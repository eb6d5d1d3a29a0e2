/*
 * Working replacement of waynell VideoListPlayer's ListItemsVisibilityCalculator, written from its
 * callers: fed by a list's scroll listener, it works out which row is active.
 */
package com.waynell.videolist.visibility.calculator;

public interface ListItemsVisibilityCalculator {

    /** Called from onScrolled, with the list's current scroll state. */
    void onScrolled(int scrollState);

    /** Called when the list stopped scrolling. */
    void onScrollStateIdle();
}
