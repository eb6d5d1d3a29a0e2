package com.quanevia.uikit.toast;

/**
 * Told when a FloatToast appears and when it goes away (timed out or cancelled).
 */
public interface OnToastListener {
    /**
     * Called right after the window is placed, once per show.
     */
    void onShow(FloatToast toast);

    void onDismiss(FloatToast toast);
}
