/*
 * Scales gallery items by how far they are from the centre, using the fraction that
 * GalleryLayoutManager passes in.
 */
package com.ixrerel.privatemodule.utils;

import android.view.View;

import com.quanevia.uikit.GalleryLayoutManager;

/**
 * 画廊条目效果：居中的条目原大，离中心越远缩得越小（最多缩到 0.8）。
 */
public class GalleryItemTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        // The pivot sits at the item's centre, so shrinking keeps the item centred in its slot.
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        // The distance is capped at 1: fraction 0 gives 1.0, ±0.5 gives 0.9, and ±1 or beyond
        // gives 0.8.
        float scale = 1 - 0.2f * Math.min(1f, Math.abs(fraction));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
