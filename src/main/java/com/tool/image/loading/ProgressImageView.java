/*
 * Spins a fixed loading image by rotating the canvas around the view's centre in 30-degree steps.
 * A self-posting Runnable advances the angle, redraws and reposts itself every 83 ms while the
 * view is attached, so a full turn of 12 steps takes about one second. Attaching starts the chain
 * and detaching ends it after the next step.
 */
package com.tool.image.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evdedex.tool.R;

public class ProgressImageView extends ImageView {
    /**
     * Current angle in degrees, kept in the range 0 to below 360.
     */
    private float rotation;
    private boolean attached;
    private int delay;
    private Runnable rotateTask;

    public ProgressImageView(Context paramContext) {
        this(paramContext, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // Starts the rotation chain; it keeps going only while attached stays true.
        post(this.rotateTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag stops the chain: the step already queued still runs once but does not
        // repost.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is rotated before the image draws, so the bitmap itself is never changed; the
        // centre uses integer division.
        canvas.rotate(this.rotation, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpinner();
    }

    private void initSpinner() {
        setImageResource(R.mipmap.tools_loading_progress);
        // Integer division gives 83 ms per step, so 12 steps make roughly one turn per second.
        delay = (1000 / 12);

        rotateTask = new Runnable() {
            @Override
            public void run() {
                rotation += 30f;
                // Wraps the angle: 330 + 30 = 360 becomes 0, so the value never grows without
                // bound.
                rotation = rotation < 360 ? rotation : rotation - 360;
                invalidate();
                if (attached)
                    ProgressImageView.this.postDelayed(this, delay);
            }
        };
    }
}
