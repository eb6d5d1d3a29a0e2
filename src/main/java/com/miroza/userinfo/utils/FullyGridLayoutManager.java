/*
 * Measures a grid RecyclerView at its full content size by adding one measured child extent per
 * row (vertical) or per column (horizontal). onMeasure walks every item, asks measureScrapChild to
 * fill the shared childDimensions array, and then sums those values. A dimension whose spec mode
 * is EXACTLY keeps the parent's size; in any other mode the computed total is used.
 */
package com.miroza.userinfo.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    final RecyclerView.State state = new RecyclerView.State();
    /**
     * Holds the width at index 0 and the height at index 1, both including margins. It is reused
     * across calls, so when a measurement is skipped or throws, the previous values stay and are
     * added again.
     */
    private int[] childDimensions = new int[2];

    public FullyGridLayoutManager(Context c, int i, int o, boolean b) {
        super(c, i, o, b);
    }


    /**
     * Fills ints with a child's measured size plus its margins. getChildMeasureSpec takes away
     * this manager's padding from the given specs. Any exception is caught and printed, which
     * leaves ints unchanged.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] ints) {
        try {
            // Only measure positions the state still holds
            if (position < state.getItemCount()) {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    ints[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    ints[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                    // Hands the measured view back to the recycler so that the real layout pass
                    // can reuse it.
                    recycler.recycleView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize  = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width  = 0;
        int height = 0;
        int count  = getItemCount();

        int span = getSpanCount();

        for (int i = 0; i < count; i++) {
            measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childDimensions);
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // In horizontal orientation, span items share a column, and only the first item of
                // each column adds its width.
                if (i % span == 0) {
                    width = width + childDimensions[0];
                }
                if (i == 0) {
                    height = childDimensions[1];
                }
            } else {
                // Example: vertical, span 3, seven items each 100 px tall; i = 0, 3 and 6 each add
                // 100, so the height is 300. The width comes from item 0 alone.
                if (i % span == 0) {
                    height = height + childDimensions[1];
                }
                if (i == 0) {
                    width = childDimensions[0];
                }
            }
        }
        // For AT_MOST and UNSPECIFIED the summed size is used as is and is not clamped to the spec
        // size.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width, heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }
}
