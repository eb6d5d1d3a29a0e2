/*
 * Working replacement of waynell VideoListPlayer's ItemsProvider, written from its callers: gives
 * the visibility calculator the ListItem at a list position and the number of list positions.
 */
package com.waynell.videolist.visibility.scroll;

import com.waynell.videolist.visibility.items.ListItem;

public interface ItemsProvider {

    /** The item at {@code position}, or null when that position holds no ListItem. */
    ListItem getListItem(int position);

    int listItemSize();
}
