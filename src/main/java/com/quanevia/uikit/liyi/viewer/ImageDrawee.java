package com.quanevia.uikit.liyi.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quanevia.uikit.liyi.viewer.scimgv.PhotoView;

/**
 * One page of the picture viewer: a zoomable PhotoView filling the page.
 */
public class ImageDrawee extends FrameLayout implements ViewerImageLoader.LoadCallback {

    private final PhotoView imageView;

    public ImageDrawee(Context context) {
        this(context, null);
    }

    public ImageDrawee(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new PhotoView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PhotoView getImageView() {
        return imageView;
    }

    /**
     * Drops the picture and any zoom, so the page holds no bitmap once it leaves the pager.
     */
    public void release() {
        imageView.resetZoom();
        imageView.setImageDrawable(null);
    }
}
