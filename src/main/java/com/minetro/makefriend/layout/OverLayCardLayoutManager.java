/*
 * Lays out a stack of overlapping cards for a RecyclerView. Every layout pass scraps the attached
 * views and then adds at most MAX_SHOW_COUNT of the last items, centred on top of one another, so
 * a higher position is drawn above a lower one. Cards below the top one shrink and shift upward by
 * per-level gaps from CardConfig, and their background image gets a colour filter. The top card is
 * passed to the OnSelectViewShow listener on each pass. RenRenCallback later animates the same
 * scale and translation values during a swipe.
 */
package com.minetro.makefriend.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.minetro.makefriend.R;

public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {
    Context context;

    public OverLayCardLayoutManager(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 按顺序添加最后 MAX_SHOW_COUNT 个Item，位置越大的Item越后添加，因此显示在越上层。
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first makes each pass rebuild the whole stack; getViewForPosition below can
        // reuse the scrapped views.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount < 1) return;

        // Example: with 10 items and MAX_SHOW_COUNT of 4, start is 6 and positions 6 to 9 are laid
        // out; with fewer items than the maximum, every item is shown.
        int start = itemCount < CardConfig.MAX_SHOW_COUNT
                ? 0
                : itemCount - CardConfig.MAX_SHOW_COUNT;

        for (int position = start; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            //将所有Item都布局在正中间
            int left = widthSpace / 2;
            int top = heightSpace / 2;
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
            // Level counts down from the top: the last position is level 0, the one before it is
            // level 1, and so on.
            int level = itemCount - position - 1;
            if (level > 0) {
                view.setScaleX(1 - CardConfig.SCALE_GAP * level);
                // Cards above the deepest visible level step by one gap per level; the deepest
                // card takes the next branch.
                if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                    view.setTranslationY(-CardConfig.TRANS_Y_GAP * level);
                    view.setScaleY(1 - CardConfig.SCALE_GAP * level);
                } else {//最底层与上一层位置重合
                    // Only Y scale and translation reuse the level above's values, so the deepest
                    // card hides behind that card while its X scale still shrinks by a full level.
                    view.setTranslationY(-CardConfig.TRANS_Y_GAP * (level - 1));
                    view.setScaleY(1 - CardConfig.SCALE_GAP * (level - 1));
                }
                // The item layout needs an ImageView with id iv_background, or the cast or the
                // setColorFilter call fails.
                ImageView background = (ImageView) view.findViewById(R.id.iv_background);
                if (level == 1) {
                    background.setColorFilter(Color.parseColor(StringHelper.decode("")));
                } else if (level >= 2) {
                    background.setColorFilter(Color.parseColor(StringHelper.decode("")));
                }
            } else if (level == 0) {
                // 通知最上层
                if (onSelectViewShow != null) {
                    onSelectViewShow.onSelectViewShow(view);
                }
            }
        }

    }

    /**
     * Optional; while it is null the top card is laid out without any notification.
     */
    private OnSelectViewShow onSelectViewShow;

    public void setOnSelectViewShow(OnSelectViewShow onSelectViewShow) {
        this.onSelectViewShow = onSelectViewShow;
    }

    /**
     * Called on every layout pass for the current top card, so it can fire again for the same
     * view.
     */
    public interface OnSelectViewShow {
        public void onSelectViewShow(View view);
    }
}
