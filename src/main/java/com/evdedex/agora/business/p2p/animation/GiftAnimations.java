/*
 * Loads the gift enter and exit animations from XML resources; each call inflates a new animation
 * object for the given context.
 */
package com.evdedex.agora.business.p2p.animation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.dranonor.agora.R;

public class GiftAnimations {

    public static AnimationSet loadGiftOutAnimation(final Context context) {
        // The cast throws ClassCastException unless the resource's root element is a set.
        return (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.agora_gift_out);
    }

    public static Animation loadGiftInAnimation(final Context context) {
        // The cast needs the resource root to be a translate element.
        return (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.agora_gift_in);
    }

}
