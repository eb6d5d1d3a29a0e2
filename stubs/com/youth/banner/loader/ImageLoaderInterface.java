/*
 * Working replacement of youth Banner 1.4.x's ImageLoaderInterface, written from its callers:
 * the banner asks it for one page view per image and then has it show the image's data on it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    /** Makes the view of one page. */
    T createImageView(Context context);

    /** Shows {@code path} (one element of the list given to Banner.setImages) on {@code imageView}. */
    void displayImage(Context context, Object path, T imageView);
}
