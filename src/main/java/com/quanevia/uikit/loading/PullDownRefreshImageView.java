/*
 * An image view that plays a frame animation from a fixed drawable while it is attached to a
 * window. The constructor sets the drawable, attaching starts the animation, and detaching stops
 * it. Both animation methods cast the current drawable, so they depend on it staying an
 * AnimationDrawable.
 */
package com.quanevia.uikit.loading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quanevia.uikit.R;

class PullDownRefreshImageView extends AppCompatImageView {

    public PullDownRefreshImageView(Context context) {
        this(context, null);
    }

    //点亮
    public void startRefreshAnimation() {
        // Casting another drawable type here would throw ClassCastException, so the image must not
        // be replaced with a non-animated drawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) this.getDrawable();
        animationDrawable.start();
    }

    //关闭点亮
    public void stopRefreshAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) this.getDrawable();
        animationDrawable.stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRefreshAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach keeps the frames from cycling while the view is off screen.
        stopRefreshAnimation();
    }

    public PullDownRefreshImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDownRefreshImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both shorter constructors chain here, so every instance starts with the animated refresh
        // drawable.
        super(context, attrs, defStyleAttr);

        //图片依次 播放
        this.setImageResource(R.drawable.uikit_bg_refresh_loading);
    }
}
