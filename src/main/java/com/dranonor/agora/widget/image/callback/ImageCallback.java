/*
 * Callbacks from the prize wheel: each animation frame, the rotating image view, and a status
 * change when the spin ends.
 */
package com.dranonor.agora.widget.image.callback;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/** 转盘的回调: 转动中、点了中间的按钮、转完 */
public interface ImageCallback {

    void onAnimationUpdate(ValueAnimator animation);

    void onImageReady(ImageView rotatingIv);

    /** status 0: 转完; record: 停下的那一格的文字 */
    void onStatusChanged(int status, String record);
}
