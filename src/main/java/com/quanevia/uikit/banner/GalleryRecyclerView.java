package com.quanevia.uikit.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊式横向列表：条目一页一页居中停靠，两边露出相邻条目并按距离缩小，可以自动轮播。
 * Works with a horizontal LinearLayoutManager set by the caller. Setters return this so they
 * chain; both the banner names (setAutoPlayInterval / setPadding / setScaleFactor /
 * setInitPosition / scrollToItem) and the card names (initFlingSpeed / initPageParams /
 * setAnimFactor / setAnimType / setSelectedPosition) are offered.
 */
public class GalleryRecyclerView extends RecyclerView {

    /** 动画类型：缩放 */
    public static final int ANIM_SCALE = 0;

    /**
     * Attached once, on the first setLayoutManager; later layout-manager changes keep the same
     * helper.
     */
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * Bound to the main looper, so autoplay always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean snapAttached;

    private int flingSpeed = 1000;
    private int pageMargin;
    /**
     * -1 means the page params were never set; the decoration then gives every item only half the
     * margin on each side.
     */
    private int leftPageVisibleWidth = -1;
    private float scaleFactor = 0.15f;
    private int animType = ANIM_SCALE;
    private int autoPlayInterval;
    private int pendingPosition = -1;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Rescheduled even with fewer than two items, so autoplay starts once items arrive.
            Adapter adapter = getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                // Wraps from last to first: with 5 items, position 4 goes to 0.
                int next = getScrolledPosition() + 1;
                smoothScrollToPosition(next >= adapter.getItemCount() ? 0 : next);
            }
            scheduleAutoPlay();
        }
    };

    public GalleryRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addItemDecoration(new PageDecoration());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Items are rescaled on every scroll step, so scale follows position continuously.
                applyItemAnimation();
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (!snapAttached) {
            snapAttached = true;
            snapHelper.attachToRecyclerView(this);
        }
    }

    // ---- banner names ----

    /** 自动轮播间隔（毫秒），0 关闭。 */
    public GalleryRecyclerView setAutoPlayInterval(int interval) {
        this.autoPlayInterval = interval;
        // An interval of 0 or less cancels any pending tick and posts nothing.
        scheduleAutoPlay();
        return this;
    }

    /** 条目间距和两侧露出宽度（dp）。 */
    public GalleryRecyclerView setPadding(int pageMargin, int leftPageVisibleWidth) {
        return initPageParams(pageMargin, leftPageVisibleWidth);
    }

    /** 两侧条目缩小的比例（0.15 表示缩到 85%）。 */
    public GalleryRecyclerView setScaleFactor(float scaleFactor) {
        return setAnimFactor(scaleFactor);
    }

    public GalleryRecyclerView setInitPosition(int position) {
        setSelectedPosition(position);
        return this;
    }

    /** 平滑滚到某一条并居中。 */
    public void scrollToItem(int position) {
        Adapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        smoothScrollToPosition(position);
    }

    /** 当前居中的条目位置，没有条目时为 0。 */
    public int getScrolledPosition() {
        LayoutManager lm = getLayoutManager();
        if (lm == null) {
            return 0;
        }
        View snap = snapHelper.findSnapView(lm);
        if (snap == null) {
            return 0;
        }
        int position = getChildAdapterPosition(snap);
        return position == NO_POSITION ? 0 : position;
    }

    // ---- card names ----

    /** 甩动速度上限（像素/秒）。 */
    public GalleryRecyclerView initFlingSpeed(int speed) {
        this.flingSpeed = speed;
        return this;
    }

    /** 条目间距和两侧露出宽度（dp）。 */
    public GalleryRecyclerView initPageParams(int pageMargin, int leftPageVisibleWidth) {
        // Arguments are in dp and are stored in pixels; item decorations are invalidated so the
        // offsets are recomputed.
        this.pageMargin = dp(pageMargin);
        this.leftPageVisibleWidth = dp(leftPageVisibleWidth);
        invalidateItemDecorations();
        return this;
    }

    public GalleryRecyclerView setAnimFactor(float factor) {
        this.scaleFactor = factor;
        applyItemAnimation();
        return this;
    }

    public GalleryRecyclerView setAnimType(int type) {
        this.animType = type;
        applyItemAnimation();
        return this;
    }

    /** 直接定位到某一条并居中。 */
    public void setSelectedPosition(int position) {
        // scrollToPosition only brings the item into view. After the next layout pass, the posted
        // run moves it to the snap center.
        pendingPosition = position;
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                centerPendingPosition();
            }
        });
    }

    private void centerPendingPosition() {
        LayoutManager lm = getLayoutManager();
        if (pendingPosition < 0 || lm == null) {
            return;
        }
        View target = lm.findViewByPosition(pendingPosition);
        // Cleared before use, so a second posted run does nothing.
        pendingPosition = -1;
        if (target != null) {
            int[] distance = snapHelper.calculateDistanceToFinalSnap(lm, target);
            if (distance != null) {
                scrollBy(distance[0], distance[1]);
            }
        }
        applyItemAnimation();
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Both axes are clamped to ±flingSpeed: with the default of 1000, a velocity of 3000
        // becomes 1000.
        velocityX = Math.max(-flingSpeed, Math.min(flingSpeed, velocityX));
        velocityY = Math.max(-flingSpeed, Math.min(flingSpeed, velocityY));
        return super.fling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停轮播，松开后重新计时
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(autoPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void scheduleAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        // While detached nothing is posted; onAttachedToWindow restarts the timer.
        if (autoPlayInterval > 0 && isAttachedToWindow()) {
            handler.postDelayed(autoPlayTask, autoPlayInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so autoplay does not run while detached.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Scale is applied after layout, once child positions are known.
        applyItemAnimation();
    }

    private void applyItemAnimation() {
        int center = getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children not yet measured, and any animation type other than scale, are reset to
            // full size.
            if (animType != ANIM_SCALE || child.getWidth() == 0) {
                child.setScaleX(1f);
                child.setScaleY(1f);
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // The child's distance from the center in child widths, capped at 1. A 200 px child
            // 100 px off center gives 0.5, and with factor 0.15 a scale of 0.925.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / (float) child.getWidth());
            float scale = 1f - scaleFactor * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /** Leaves room on the sides so the first and last items can be centered too. */
    private class PageDecoration extends ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            int half = pageMargin / 2;
            outRect.left = half;
            outRect.right = half;
            if (leftPageVisibleWidth >= 0) {
                // Prefers a fixed layout width, because the measured width can still be 0 when
                // offsets are requested.
                int itemWidth = view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getMeasuredWidth();
                // The side offset centers the first and last items: parent 1080 and item 800 give
                // 140, never less than half the margin. An unknown width falls back to the visible
                // width plus the margin.
                int side = itemWidth > 0 ? Math.max(half, (parent.getWidth() - itemWidth) / 2) : leftPageVisibleWidth + pageMargin;
                if (position == 0) {
                    outRect.left = side;
                }
                if (position == count - 1) {
                    outRect.right = side;
                }
            }
        }
    }
}
