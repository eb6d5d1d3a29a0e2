/*
 * Working replacement of youth Banner 1.4.x's ImageLoader, written from its callers: an
 * ImageLoaderInterface whose pages are plain ImageViews unless createImageView is overridden.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
