/*
 * Pairs one BeautyOption with a float progress value, which is 0 until setProgress is called;
 * nothing here limits its range.
 */
package com.prireren.agora.bean;

import beauty.sdk.core.option.BeautyOption;

public class BeautyOptionsItem {
    private BeautyOption beautyOptionTabItem;

    private float progress;

    public BeautyOption getBeautyOptionTabItem() {
        return beautyOptionTabItem;
    }

    public float getProgress() {
        return progress;
    }

    public void setBeautyOptionTabItem(BeautyOption beautyOptionTabItem) {
        this.beautyOptionTabItem = beautyOptionTabItem;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
