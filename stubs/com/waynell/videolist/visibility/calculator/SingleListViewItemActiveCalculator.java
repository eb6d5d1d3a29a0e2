/*
 * Working replacement of waynell VideoListPlayer's SingleListViewItemActiveCalculator, written from
 * its callers: keeps one row of a list active. The active row is the most visible one (the largest
 * share of its height inside the list); while scrolling, the active row keeps its place as long as
 * at least 70% of it stays in sight, and when the list comes to rest the most visible row takes
 * over. Each change deactivates the old row's item and activates the new one.
 */
package com.waynell.videolist.visibility.calculator;

import android.view.View;
import android.view.ViewGroup;

import com.waynell.videolist.visibility.items.ListItem;
import com.waynell.videolist.visibility.scroll.ItemsPositionGetter;
import com.waynell.videolist.visibility.scroll.ItemsProvider;

public class SingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {

    private static final int KEEP_ACTIVE_PERCENT = 70;

    private final ItemsProvider itemsProvider;
    private final ItemsPositionGetter positionGetter;
    private int activePosition = -1;
    private ListItem activeItem;

    public SingleListViewItemActiveCalculator(ItemsProvider itemsProvider, ItemsPositionGetter positionGetter) {
        this.itemsProvider = itemsProvider;
        this.positionGetter = positionGetter;
    }

    @Override
    public void onScrolled(int scrollState) {
        if (isActiveStillThere()) {
            View view = positionGetter.getViewForPosition(activePosition);
            if (view != null && visibilityPercents(view) >= KEEP_ACTIVE_PERCENT) return;
        }
        activateMostVisible();
    }

    @Override
    public void onScrollStateIdle() {
        activateMostVisible();
    }

    /** The active item is still the one at its position (the data may have been replaced since). */
    private boolean isActiveStillThere() {
        return activeItem != null && activePosition >= 0 && activePosition < itemsProvider.listItemSize()
                && itemsProvider.getListItem(activePosition) == activeItem;
    }

    private void activateMostVisible() {
        int first = positionGetter.getFirstVisiblePosition();
        int last = positionGetter.getLastVisiblePosition();
        if (first < 0 || last < 0) return;
        int size = itemsProvider.listItemSize();
        int bestPosition = -1;
        int bestPercents = 0;
        View bestView = null;
        for (int position = first; position <= last && position < size; position++) {
            if (itemsProvider.getListItem(position) == null) continue;
            View view = positionGetter.getViewForPosition(position);
            if (view == null) continue;
            int percents = visibilityPercents(view);
            if (percents > bestPercents) {
                bestPercents = percents;
                bestPosition = position;
                bestView = view;
            }
        }
        if (bestPosition < 0) return;
        ListItem bestItem = itemsProvider.getListItem(bestPosition);
        if (isActiveStillThere() && bestPosition == activePosition) return;

        if (isActiveStillThere()) {
            View oldView = positionGetter.getViewForPosition(activePosition);
            if (oldView != null) activeItem.deactivate(oldView, activePosition);
        }
        activePosition = bestPosition;
        activeItem = bestItem;
        bestItem.setActive(bestView, bestPosition);
    }

    /** Share of the row's height (0..100) that lies inside the list. */
    private static int visibilityPercents(View view) {
        int height = view.getHeight();
        if (height <= 0) return 0;
        int top = Math.max(view.getTop(), 0);
        int bottom = view.getBottom();
        if (view.getParent() instanceof ViewGroup) {
            bottom = Math.min(bottom, ((ViewGroup) view.getParent()).getHeight());
        }
        if (bottom <= top) return 0;
        return (bottom - top) * 100 / height;
    }
}
