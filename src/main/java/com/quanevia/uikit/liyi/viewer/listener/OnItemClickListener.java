package com.quanevia.uikit.liyi.viewer.listener;

import android.widget.ImageView;

/**
 * A tap on the picture being viewed. Returning true means the caller handled it; false lets the
 * viewer close.
 */
public interface OnItemClickListener {
    boolean onItemClick(int position, ImageView view);
}
