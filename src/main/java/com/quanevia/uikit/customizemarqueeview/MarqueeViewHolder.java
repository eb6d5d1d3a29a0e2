package com.quanevia.uikit.customizemarqueeview;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one marquee entry's view and caches the child views looked up by id.
 */
public class MarqueeViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public MarqueeViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
