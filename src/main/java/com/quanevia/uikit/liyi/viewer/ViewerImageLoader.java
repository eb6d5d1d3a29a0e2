package com.quanevia.uikit.liyi.viewer;

import android.widget.ImageView;

/**
 * Loads one picture of the viewer into the page's image view (the caller picks the image library).
 */
public interface ViewerImageLoader {

    /**
     * @param image    the entry of the list given to ImageViewer.imageData
     * @param imageView the page's image view
     * @param callback the page the picture goes to
     */
    void displayImage(Object image, ImageView imageView, LoadCallback callback);

    /**
     * The page a picture is loading into; the viewer shows no progress, so a loader need not
     * report anything back.
     */
    interface LoadCallback {
    }
}
