/*
 * Working replacement of liyi AutoGridView's AutoGridView (com.liyi.grid), written from its callers:
 * a nine-grid of pictures. It asks its SimpleAutoGridAdapter for one view per item and lays them
 * out in square cells (one column for one picture, two for two or four, else three), at most
 * setRow(int) rows; a tap on a cell goes to the OnItemClickListener with the item's position.
 */
package com.liyi.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.liyi.grid.adapter.SimpleAutoGridAdapter;

public class AutoGridView extends ViewGroup {

    /** A tap on one cell of the grid. */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private SimpleAutoGridAdapter<?> adapter;
    private OnItemClickListener onItemClickListener;
    private int maxRow = 3;
    private final int spacing;

    public AutoGridView(Context context) {
        this(context, null);
    }

    public AutoGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
    }

    /** The most rows shown; items past them are not shown. */
    public void setRow(int row) {
        this.maxRow = Math.max(1, row);
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setAdapter(SimpleAutoGridAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.attach(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        refresh();
    }

    public SimpleAutoGridAdapter<?> getAdapter() {
        return adapter;
    }

    /** Builds the cells again from the adapter. */
    public void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = Math.min(adapter.getCount(), maxRow * getColumnCount(adapter.getCount()));
        for (int i = 0; i < count; i++) {
            final int position = i;
            View cell = adapter.getView(position, this);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(cell, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        requestLayout();
    }

    private static int getColumnCount(int itemCount) {
        if (itemCount <= 1) {
            return 1;
        }
        if (itemCount == 2 || itemCount == 4) {
            return 2;
        }
        return 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, getPaddingTop() + getPaddingBottom());
            return;
        }
        int columns = getColumnCount(count);
        int rows = (count + columns - 1) / columns;
        int cell = cellSize(width, columns);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private int cellSize(int width, int columns) {
        int inner = width - getPaddingLeft() - getPaddingRight() - (columns - 1) * spacing;
        return Math.max(0, inner / columns);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int columns = getColumnCount(count);
        int cell = cellSize(r - l, columns);
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cell + spacing);
            int top = getPaddingTop() + row * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
