/*
 * Row of five tappable stars that holds a score from 0 to 5. Tapping a star calls setStar with
 * that star's 1-based position. setStar clamps the value, recolours every star and notifies the
 * listener. The star views are created once in the constructor, and drawStars only swaps their
 * drawables.
 */
package com.dranonor.agora.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 评分星星: 一排 5 颗星, 点第几颗就是几分, 分数变了告诉 OnRatingChangeListener
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;
    /**
     * Current score, kept in the range 0 to 5 by setStar; starts at 0, so all stars start grey.
     */
    private float star;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Each star is 28dp square with 4dp on each side, converted with the screen density.
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        int margin = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView starView = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            // Copied into a final local so each click listener sets its own 1-based score.
            final int count = i + 1;
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(count);
                }
            });
            addView(starView, lp);
        }
        drawStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range input is clamped, for example 7 becomes 5 and -1 becomes 0. The listener is
     * called on every call, including programmatic ones and ones that leave the score unchanged.
     */
    public void setStar(float starCount) {
        star = Math.max(0, Math.min(STAR_COUNT, starCount));
        drawStars();
        if (listener != null) {
            listener.onRatingChange(star);
        }
    }

    public float getStar() {
        return star;
    }

    /**
     * Builds a new oval drawable for each star on every redraw instead of recolouring the old one.
     */
    private void drawStars() {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // Compares the index with the possibly fractional score: a score of 2.5 fills stars 0,
            // 1 and 2, so fractions round up visually.
            d.setColor(i < star ? Color.parseColor("#FFC107") : Color.parseColor("#DDDDDD"));
            ((ImageView) getChildAt(i)).setImageDrawable(d);
        }
    }
}
