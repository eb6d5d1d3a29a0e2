/*
 * Plays a short bounce on a view by animating two float properties together from 1.6 back to 1.0.
 * One instance keeps the last set it started, so each new call stops the previous bounce before
 * starting its own.
 */
package com.evdedex.agora.business.p2p.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.pelvirix.StringHelper;

public class BounceAnimator {

    /**
     * Holds the set started by the latest playBounce call, or null before the first call.
     */
    private Animator runningAnimator = null;

    public void playBounce(final View view) {
        // Stop the previous animation before starting a new one
        if (null != runningAnimator) {
            // Listeners are removed first so that ending the old set fires no end callbacks; end()
            // then jumps the old animation to its final values of 1.0.
            runningAnimator.removeAllListeners();
            runningAnimator.end();
            runningAnimator.cancel();
        }
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(view, StringHelper.decode(""), 1.6f, 1.0f);
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(view, StringHelper.decode(""), 1.6f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        runningAnimator = animatorSet;
        // The 400 ms duration on the set applies to both child animators.
        animatorSet.setDuration(400);
        // OvershootInterpolator carries the values briefly past 1.0 before they settle, which
        // gives the bounce.
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(firstAnimator, secondAnimator);
        animatorSet.start();
    }

}
