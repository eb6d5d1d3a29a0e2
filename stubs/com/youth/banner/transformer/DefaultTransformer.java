/*
 * Working replacement of youth Banner 1.4.x's DefaultTransformer, written from its callers
 * (Transformer.Default): pages slide as in a plain ViewPager, with no extra effect.
 */
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setTranslationX(0f);
    }
}
