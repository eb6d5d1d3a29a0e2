/*
 * Working replacement of waynell VideoListPlayer's ListItem, written from its callers: a list row's
 * data, told when its row becomes the list's active (most visible) row and when it stops being so.
 */
package com.waynell.videolist.visibility.items;

import android.view.View;

public interface ListItem {

    /** The row shown by {@code newActiveView} (at list position {@code newActiveViewPosition}) became active. */
    void setActive(View newActiveView, int newActiveViewPosition);

    /** The row shown by {@code currentView} (at list position {@code position}) is no longer active. */
    void deactivate(View currentView, int position);
}
