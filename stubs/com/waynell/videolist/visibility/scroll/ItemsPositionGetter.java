/*
 * Working replacement of waynell VideoListPlayer's ItemsPositionGetter, written from its callers:
 * what the visibility calculator needs to know about the list's laid-out rows.
 */
package com.waynell.videolist.visibility.scroll;

import android.view.View;

public interface ItemsPositionGetter {

    /** The laid-out row view showing list position {@code position}, or null when it is not laid out. */
    View getViewForPosition(int position);

    /** The first visible list position, or -1 when nothing is shown. */
    int getFirstVisiblePosition();

    /** The last visible list position, or -1 when nothing is shown. */
    int getLastVisiblePosition();
}
