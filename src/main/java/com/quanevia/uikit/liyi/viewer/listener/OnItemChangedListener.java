package com.quanevia.uikit.liyi.viewer.listener;

import com.quanevia.uikit.liyi.viewer.ImageDrawee;

/**
 * The viewer moved to another picture.
 */
public interface OnItemChangedListener {
    void onItemChanged(int position, ImageDrawee drawee);
}
