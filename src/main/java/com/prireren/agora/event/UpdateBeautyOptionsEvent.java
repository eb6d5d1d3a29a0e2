/*
 * Event carrying one beauty change. Its type field defaults to 0, which equals
 * TYPE_BEAUTY_OPTIONS, and marks whether the options item or the filter item is the payload. Both
 * items start null, and the setters do not check type against which one is filled.
 */
package com.prireren.agora.event;

import com.prireren.agora.bean.BeautyFilterItem;
import com.prireren.agora.bean.BeautyOptionsItem;

public class UpdateBeautyOptionsEvent {
    public static final int TYPE_BEAUTY_OPTIONS = 0;
    public static final int TYPE_BEAUTY_FILTER = 1;

    private int type;
    private BeautyFilterItem beautyFilterItem;

    public BeautyFilterItem getBeautyFilterItem() {
        return beautyFilterItem;
    }

    public BeautyOptionsItem getBeautyOptionsItem() {
        return beautyOptionsItem;
    }

    public int getType() {
        return type;
    }

    public void setBeautyFilterItem(BeautyFilterItem beautyFilterItem) {
        this.beautyFilterItem = beautyFilterItem;
    }

    public void setBeautyOptionsItem(BeautyOptionsItem beautyOptionsItem) {
        this.beautyOptionsItem = beautyOptionsItem;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared last but works like the fields above; it stays null until setBeautyOptionsItem is
     * called.
     */
    private BeautyOptionsItem beautyOptionsItem;
}
