/*
 * Extends the image viewer so that an outside listener hears about page-scroll progress only while
 * the user's finger is dragging. onPageScrollStateChanged keeps the dragging flag current, and
 * onPageScrolled forwards to the listener only when that flag is set, so scrolling that continues
 * after release is not reported.
 */
package com.ixrerel.privatemodule.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.quanevia.uikit.liyi.viewer.ImageViewer;

public class MyImageViewer extends ImageViewer {
    OnPageScrolledListener pageScrollListener;

    public interface OnPageScrolledListener {
        void onPageScrolled(int i, float v, int i1);
    }

    public MyImageViewer(Context context) {
        super(context);
    }

    public MyImageViewer(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public MyImageViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set only by onPageScrollStateChanged, and true exactly while the last reported state is 1.
     */
    private boolean dragging = false;

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // 1：手指拖动中
        if(state == 1){
            dragging = true;
        }else {
            // Any other state, such as idle or settling, clears the flag, so scroll callbacks
            // after the finger lifts are not forwarded.
            dragging = false;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        super.onPageScrolled(i, v, i1);
        // The base viewer always gets the callback first, whether or not the listener is notified.
        if(pageScrollListener != null && dragging){
            pageScrollListener.onPageScrolled(i, v, i1);
        }
    }

    /**
     * Passing null stops forwarding.
     */
    public void setOnPageScrolledListener(OnPageScrolledListener listener){
        this.pageScrollListener = listener;
    }
}
