package com.quanevia.uikit.popup;

/**
 * Told when a MediaAdapter popup appears and when it goes away.
 */
public interface OnShowDismissListener {
    void onShow(MediaAdapter popupWindow);

    /**
     * Called once per show, after the window is gone, whether it timed out or was cancelled.
     */
    void onDismiss(MediaAdapter popupWindow);
}
