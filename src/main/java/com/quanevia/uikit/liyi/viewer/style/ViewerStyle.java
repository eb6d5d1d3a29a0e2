package com.quanevia.uikit.liyi.viewer.style;

import android.graphics.Color;

/**
 * Look of the picture viewer; null (what the callers pass) keeps the default black backdrop.
 */
public class ViewerStyle {

    /**
     * Default backdrop, used until setBackgroundColor is called.
     */
    private int backgroundColor = Color.BLACK;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Takes a color int such as Color.BLACK, not a resource id, and returns this so calls chain.
     */
    public ViewerStyle setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }
}
