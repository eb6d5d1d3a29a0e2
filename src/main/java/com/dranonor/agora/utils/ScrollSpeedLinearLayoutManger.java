/*
 * A LinearLayoutManager whose smooth scrolls use a LinearSmoothScroller with a fixed time per
 * unit, so millisecondsPerInch sets the scroll speed instead of the scroller's default.
 */
package com.dranonor.agora.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger
extends LinearLayoutManager {
    /**
     * A lower value scrolls faster; calculateSpeedPerPixel divides it by density, giving 5 / 3.0 ≈
     * 1.67 ms per pixel at density 3.
     */
    private float millisecondsPerInch = 5.0f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()){

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the layout manager, which gives the scroller its direction toward
                // the target.
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return ScrollSpeedLinearLayoutManger.this.millisecondsPerInch / displayMetrics.density;
            }
        };
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll(smoothScroller);
    }
}
