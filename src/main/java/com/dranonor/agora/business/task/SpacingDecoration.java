/*
 * Gives grid items evenly spaced gaps. Each cell gets a share of the column gap from its span
 * index, full-width items get none, and with includeEdge the outer sides and the first row get
 * spacing too. Layout managers other than a grid are treated as one column.
 */
package com.dranonor.agora.business.task;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距: horizontal 为列间距, vertical 为行间距; includeEdge 时两边和顶部也留间距
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;
    private final boolean includeEdge;

    public SpacingDecoration(int horizontal, int vertical, boolean includeEdge) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int spanCount = 1;
        int column = 0;
        boolean firstRow = position == 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            // Returns before setting anything, so full-width items get no offsets from this
            // decoration.
            if (lookup.getSpanSize(position) >= spanCount) {
                return; // 整行的头部不加间距
            }
            column = lookup.getSpanIndex(position, spanCount);
            int group = lookup.getSpanGroupIndex(position, spanCount);
            firstRow = true;
            // An item is in the first row unless some earlier item that is not full width sits in
            // a lower span group, so full-width headers above it do not count as rows.
            for (int i = position - 1; i >= 0; i--) {
                if (lookup.getSpanSize(i) < spanCount && lookup.getSpanGroupIndex(i, spanCount) < group) {
                    firstRow = false;
                    break;
                }
            }
        }
        if (includeEdge) {
            // Example with 3 columns and horizontal 30: lefts are 30, 20, 10 and rights are 10,
            // 20, 30, so every gap, the edges included, is 30.
            outRect.left = horizontal - column * horizontal / spanCount;
            outRect.right = (column + 1) * horizontal / spanCount;
            outRect.top = firstRow ? vertical : 0;
            outRect.bottom = vertical;
        } else {
            // The same case without edges: lefts 0, 10, 20 and rights 20, 10, 0, giving 30 between
            // columns and 0 at the sides.
            outRect.left = column * horizontal / spanCount;
            outRect.right = horizontal - (column + 1) * horizontal / spanCount;
            outRect.top = 0;
            outRect.bottom = vertical;
        }
    }
}
