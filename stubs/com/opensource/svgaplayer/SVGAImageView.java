// Stand-in for the SVGAPlayer library's SVGAImageView (animation renderer): an ImageView, usable in
// layouts, that keeps the animation settings (item, loops, callback, fill mode, clear flags) and plays
// nothing: it never animates and calls its SVGACallback with no events.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public enum FillMode {
        Forward
    }

    private int loops;
    private SVGACallback callback;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the animation's drawable (which draws nothing here). */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    /**
     * Always false here, because nothing ever sets animating to true. In the library this is true
     * while the animation plays.
     */
    public boolean isAnimating() {
        return animating;
    }

    /** There is no renderer: nothing starts. */
    public void startAnimation() {
    }

    public void stopAnimation() {
        animating = false;
        if (clearsAfterStop && getDrawable() instanceof SVGADrawable) {
            setImageDrawable(null);
        }
    }

    /** There is no renderer: no frame to show, and andPlay starts nothing. */
    public void stepToFrame(int frame, boolean andPlay) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (clearsAfterDetached) {
            stopAnimation();
        }
    }
}
