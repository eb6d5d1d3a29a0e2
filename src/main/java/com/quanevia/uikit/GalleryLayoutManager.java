/*
 * Makes a LinearLayoutManager settle with the nearest item centred, through a LinearSnapHelper,
 * and after every layout pass and scroll step reports each visible child's offset from the centre
 * to an ItemTransformer. attach installs it and records a start position. The first real layout
 * pass consumes that position: it places the item roughly, then posts a scroll by the snap
 * helper's distance so the item sits exactly centred. transformChildren is the one place fractions
 * are computed; it runs from onLayoutCompleted, from the scroll listener and from the posted snap.
 */
package com.quanevia.uikit;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊布局：条目排成一行（或一列），滑动停下时最近的条目居中；每次布局和滑动后，
 * 把每个条目离中心的距离交给 ItemTransformer（用来做缩放、透明等效果）。
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    /**
     * fraction：条目中心离列表中心的距离除以条目宽（高），左（上）边为负、右（下）边为正、居中为 0。
     */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * -1 means no start position is pending. attach sets it, and the first non-pre-layout pass
     * that has items resets it, so the centring happens only once.
     */
    private int initialPosition = -1;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /**
     * 设给 RecyclerView 并定位到 selectedPosition（居中）。
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        // A negative position becomes 0, so passing -1 still centres the first item rather than
        // skipping the centring.
        this.initialPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        // Makes drags and flings settle with an item centred; the same helper also supplies the
        // correction distance used in onLayoutChildren.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Runs on every scroll step, so the transformer sees fractions change smoothly
                // during a drag.
                transformChildren();
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (initialPosition >= 0 && state.getItemCount() > 0 && !state.isPreLayout()) {
            // Clamped to the last item; for example, a start position of 10 with 4 items gives 3.
            int position = Math.min(initialPosition, state.getItemCount() - 1);
            // Cleared before laying out, so later passes (data changes, relayouts) take the plain
            // path at the end.
            initialPosition = -1;
            int space = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
            // 先按大致居中摆放，布局完成后再精确对齐
            scrollToPositionWithOffset(position, space / 3);
            super.onLayoutChildren(recycler, state);
            final int target = position;
            if (recyclerView != null) {
                // Posted because child positions are final only after this pass ends; the snap
                // helper needs them to measure the gap between the child's centre and the list's
                // centre.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        View view = findViewByPosition(target);
                        if (view != null) {
                            // Gives the x and y scroll needed to centre the view.
                            int[] d = snapHelper.calculateDistanceToFinalSnap(GalleryLayoutManager.this, view);
                            if (d != null) {
                                recyclerView.scrollBy(d[0], d[1]);
                            }
                        }
                        // Also runs when the view was not found or no distance came back, in which
                        // case no scroll happens and the scroll listener would not fire.
                        transformChildren();
                    }
                });
            }
            return;
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Runs at the end of every layout pass, so items added or rebound by a data change get
        // their transform too.
        transformChildren();
    }

    private void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Skips children not yet sized, which would otherwise divide by zero below.
            if (size == 0) {
                continue;
            }
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            // Example: in a 1000px-wide list the centre is 500. A 300px child spanning 650 to 950
            // has its centre at 800, so the fraction is (800 - 500) / 300 = 1.0.
            itemTransformer.transformItem(this, child, (childCenter - center) / size);
        }
    }
}
