/*
 * Vertical scroll picker that stacks fixed-height text rows in one LinearLayout and treats the row
 * at the vertical centre as selected. The item rows and blank padding rows are rebuilt whenever
 * the items or the offset change. Scrolling recomputes the selected index from the scroll position
 * and recolours the rows, and lifting the finger snaps to that row. mSelectedIndex indexes mItems,
 * not the padded row list, and is 0 when the list is empty.
 */
package com.dallazo.messagecenter.session.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮选择器：上下各留 offset 行空白，松手后停在最近的一行，居中的一行即为选中项。
 */
public class WheelView extends ScrollView {

    private static final int ITEM_HEIGHT_DP = 40;
    private static final int COLOR_SELECTED = Color.parseColor("#FF333333");
    private static final int COLOR_NORMAL = Color.parseColor("#FFBBBBBB");

    private final LinearLayout mContainer;
    /**
     * Filled by copying the caller's list in setItems, so later changes to that list do not affect
     * the wheel.
     */
    private final List<PickerItem> mItems = new ArrayList<>();
    /**
     * Number of blank rows above and below the items. With the default of 1, the wheel shows three
     * rows.
     */
    private int mOffset = 1;
    private int mSelectedIndex;
    private int mItemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        // Row height in pixels, e.g. 40dp becomes 120px at a density of 3. Every scroll-to-index
        // calculation multiplies by this value.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 选中行上下各显示几行
     */
    public void setOffset(int offset) {
        // Negative values are clamped to 0, which leaves no padding and a wheel one row tall.
        mOffset = Math.max(0, offset);
        rebuild();
    }

    public void setItems(List<PickerItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mSelectedIndex = 0;
        rebuild();
        // Jumps back to the top so that the visible centre row matches the reset index 0.
        scrollTo(0, 0);
    }

    public PickerItem getSeletedItem() {
        if (mItems.isEmpty()) {
            return null;
        }
        // Returns null for an empty list. Otherwise the index is in range, because setItems,
        // setSeletion and onScrollChanged all keep it within the list.
        return mItems.get(mSelectedIndex);
    }

    public int getSeletedIndex() {
        return mSelectedIndex;
    }

    public void setSeletion(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        mSelectedIndex = index;
        refreshColors();
        // Posted because ScrollView clamps scrollTo to the laid-out content, which may not be
        // measured yet when this is called right after setItems.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, mSelectedIndex * mItemHeight);
            }
        });
    }

    private void rebuild() {
        mContainer.removeAllViews();
        // The padding rows let the first and last items reach the centre. With offset 1 and items
        // A, B, C, the container holds blank, A, B, C, blank, and a scroll offset of i*height puts
        // item i in the middle row.
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createItemView(""));
        }
        for (PickerItem item : mItems) {
            mContainer.addView(createItemView(item.getName()));
        }
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createItemView(""));
        }
        refreshColors();
        requestLayout();
    }

    private TextView createItemView(String text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setText(text);
        return textView;
    }

    private void refreshColors() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i - mOffset == mSelectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly 2*offset+1 rows, ignoring the parent's height spec, e.g.
        // 3 rows of 120px give 360px.
        int height = mItemHeight * (mOffset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounding picks the nearest row. With 120px rows, t = 250 gives 2.08 and selects item 2,
        // while t = 170 gives 1.42 and selects item 1.
        int index = Math.round((float) t / mItemHeight);
        // Clamped into the item range. For an empty list this yields 0, and the isEmpty check
        // below skips the update.
        index = Math.max(0, Math.min(index, mItems.size() - 1));
        if (index != mSelectedIndex && !mItems.isEmpty()) {
            mSelectedIndex = index;
            refreshColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // After the finger lifts or the gesture is cancelled, a snap to the selected row's
            // exact offset is scheduled 100ms later. ScrollView's own touch result is still
            // returned unchanged.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(0, mSelectedIndex * mItemHeight);
                }
            }, 100);
        }
        return handled;
    }
}
