/*
 * Mutable holder for one beauty filter entry: a name, an icon bitmap, a model string and the
 * matching BeautyFilterTabItem. Every field starts null, and the setters store values as given
 * with no checks.
 */
package com.prireren.agora.bean;

import android.graphics.Bitmap;

import beauty.options.tab.items.BeautyFilterTabItem;

public class BeautyFilterItem {
    private String name;
    private Bitmap icon;
    private String model;
    private BeautyFilterTabItem beautyOptionTabLvJingItem;

    public BeautyFilterTabItem getBeautyOptionTabLvJingItem() {
        return beautyOptionTabLvJingItem;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public void setBeautyOptionTabLvJingItem(BeautyFilterTabItem beautyOptionTabLvJingItem) {
        this.beautyOptionTabLvJingItem = beautyOptionTabLvJingItem;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }
}
