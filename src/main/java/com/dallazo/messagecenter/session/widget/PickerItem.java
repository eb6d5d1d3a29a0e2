/*
 * Immutable id-and-label pair for the wheel picker. toString returns the label, so anything that
 * prints the item shows its name.
 */
package com.dallazo.messagecenter.session.widget;

/**
 * 滚轮选择器的一项：id（如价格）与显示文字
 */
public class PickerItem {

    private final long id;
    private final String name;

    public PickerItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
