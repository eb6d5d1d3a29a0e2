/*
 * Working replacement of waynell VideoListPlayer's RecyclerViewItemPositionGetter, written from its
 * callers: answers ItemsPositionGetter for a RecyclerView laid out by a LinearLayoutManager (or a
 * GridLayoutManager, which is one).
 */
package com.waynell.videolist.visibility.scroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemPositionGetter implements ItemsPositionGetter {

    private final LinearLayoutManager layoutManager;

    /** {@code recyclerView} is the list that {@code layoutManager} lays out. */
    public RecyclerViewItemPositionGetter(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        // Unlike the library's getter, this one ignores the list; rows come from the layout
        // manager alone.
        this.layoutManager = layoutManager;
    }

    @Override
    public View getViewForPosition(int position) {
        return layoutManager.findViewByPosition(position);
    }

    @Override
    public int getFirstVisiblePosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public int getLastVisiblePosition() {
        return layoutManager.findLastVisibleItemPosition();
    }
}
