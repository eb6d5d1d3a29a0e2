package com.quanevia.uikit.customizemarqueeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯条目适配器：每条数据用同一个布局，subclass 在 convert 里填内容。
 */
public abstract class MarqueeAdapter<T> {

    protected final Context mContext;
    private final int layoutId;
    private final List<T> data;

    public MarqueeAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Inflates the entry layout for a position and fills it through convert.
     */
    public View getView(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        MarqueeViewHolder holder = new MarqueeViewHolder(itemView);
        convert(holder, getItem(position), position);
        return itemView;
    }

    protected abstract void convert(MarqueeViewHolder holder, T item, int position);
}
