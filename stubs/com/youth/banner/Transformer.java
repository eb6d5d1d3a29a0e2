/*
 * Working replacement of youth Banner 1.4.x's Transformer, written from its callers: the page
 * animations handed to Banner.setBannerAnimation, as classes the banner instantiates.
 */
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {
    /** The plain slide of ViewPager. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
