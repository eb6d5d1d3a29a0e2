/*
 * Sizes a RecyclerView from its items' measured size instead of the default grid measurement.
 * onMeasure walks every adapter position, has measureChild fill the shared childSizes buffer, and
 * adds one item extent per row when vertical or per column when horizontal. measureChild measures
 * the view for position 0 each time, so all items count as the size of the first.
 */
package com.tordevik.discovermodule.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 重写GridLayoutManager，按全部子项计算RecyclerView的尺寸
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Reused output buffer. Index 0 is the measured width plus left and right margins, and index 1
     * is the height plus top and bottom margins. It keeps its last values whenever measureChild
     * writes nothing.
     */
    private int[] childSizes = new int[2];
    /**
     * A State created with the manager. measureChild's bound check reads this instance, not the
     * State passed to onMeasure.
     */
    final RecyclerView.State state = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Measures item 0 using the RecyclerView padding and the child's layout params, then writes
     * its margin-inclusive size into measuredDimension. Any exception is printed, and
     * measuredDimension is left as it was.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        if (position < state.getItemCount()) {
            try {
                // 以第0项的尺寸作为每一项的尺寸
                View child = recycler.getViewForPosition(0);
                if (child == null) {
                    return;
                }
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                child.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Hands the measured view back to the recycler so the later layout pass can reuse
                // it.
                recycler.recycleView(child);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        // RecyclerView 宽度
        int width = 0;
        // RecyclerView 高度
        int height = 0;
        final int count = getItemCount();
        final int span = getSpanCount();
        // Example, vertical with span 3 and 5 items: i = 0 and i = 3 start rows, so height is two
        // item heights and width is item 0's width.
        for (int i = 0; i < count; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED), childSizes);
            if (getOrientation() == HORIZONTAL) {
                if (i % span == 0) {
                    width = width + childSizes[0];
                }
                if (i == 0) {
                    height = childSizes[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + childSizes[1];
                }
                if (i == 0) {
                    width = childSizes[0];
                }
            }

        }
        // If the mode is EXACTLY, use the given size.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        // In AT_MOST and UNSPECIFIED modes the summed size is kept as is, and the RecyclerView's
        // own padding is not added to it.
        setMeasuredDimension(width, height);

    }


}
