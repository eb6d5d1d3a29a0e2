/*
 * Handles swipe gestures on the card stack. A swipe takes the card's item out of the data list and
 * reinserts it at the front, so cards cycle instead of being used up. While a card is dragged,
 * onChildDraw moves the cards beneath it toward the next level's scale and offset, in proportion
 * to the drag distance relative to half the RecyclerView width. The list passed in must be the one
 * the adapter shows, since the adapter is only told to refresh.
 */
package com.minetro.makefriend.layout;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RenRenCallback extends ItemTouchHelper.SimpleCallback {

    protected RecyclerView mRv;
    protected RecyclerView.Adapter mAdapter;
    protected List mDatas;

    public RenRenCallback(RecyclerView rv, RecyclerView.Adapter adapter, List datas) {
        // Defaults: no drag directions, and swipes allowed down, left and right.
        this(0, ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, rv, adapter, datas);
    }

    public RenRenCallback(int dragDirs, int swipeDirs, RecyclerView rv, RecyclerView.Adapter adapter, List datas) {
        super(dragDirs, swipeDirs);
        mRv = rv;
        mAdapter = adapter;
        mDatas = datas;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every reorder; the short constructor also passes no drag
        // directions.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int adapterPosition = viewHolder.getLayoutPosition();
        // The bounds check skips the update when the position lies outside the list.
        if (adapterPosition < mDatas.size()) {
            Object remove = mDatas.remove(adapterPosition);
            // Index 0 is drawn at the bottom of the stack, because the layout manager puts the
            // highest position on top, so the card below becomes the top card.
            mDatas.add(0, remove);//循环使用
            // A full refresh makes the layout manager lay out the whole stack again, which resets
            // every card to its resting scale and offset.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     *
     * @return 阈值
     */
    public float getThreshold(RecyclerView.ViewHolder viewHolder) {
        // Example: with a 1080 px wide RecyclerView the threshold is 540, so a 270 px drag gives a
        // fraction of 0.5.
        return mRv.getWidth() * 0.5F;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        //滑动的距离
        double swipValue = Math.sqrt(dX * dX + dY * dY);
        //滑动产生的比例值
        double fraction = swipValue / getThreshold(viewHolder);
        //卡片的大小不能超过最大的
        if (fraction > 1) {
            fraction = 1;
        }
        //获得子view的数量
        int childCount = recyclerView.getChildCount();
        //循环更新卡片数值
        for (int i = 0; i < childCount; i++) {
            View itemchild = recyclerView.getChildAt(i);
            // Children were added from the lowest to the highest position, so the last child is
            // the dragged top card at level 0.
            int level = childCount - i - 1;
            if (level > 0) {
                // At fraction 1 a level-2 card goes from 1 - 2*SCALE_GAP to 1 - SCALE_GAP, which
                // is exactly level 1's resting scale.
                itemchild.setScaleX((float) (1 - CardConfig.SCALE_GAP * level + fraction * CardConfig.SCALE_GAP));
                // The deepest visible card keeps its Y scale and translation, which already match
                // the level above it; only its X scale grows.
                if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                    itemchild.setScaleY((float) (1 - CardConfig.SCALE_GAP * level + fraction * CardConfig.SCALE_GAP));
                    itemchild.setTranslationY((float) (fraction * CardConfig.TRANS_Y_GAP - CardConfig.TRANS_Y_GAP * level));
                }
            }
        }
    }
}
