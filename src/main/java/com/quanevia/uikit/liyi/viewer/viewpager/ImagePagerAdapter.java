/*
 * Supplies a fixed page count to a ViewPager and tears down pages as they leave it. Each page
 * object is treated as its own view: destroyItem casts it to ImageDrawee, and isViewFromObject
 * matches by identity.
 */
package com.quanevia.uikit.liyi.viewer.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.quanevia.uikit.liyi.viewer.ImageDrawee;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Set once in the constructor and never changed, so the pager never sees the count grow or
     * shrink.
     */
    private int pageCount;

    public ImagePagerAdapter(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Releases the drawee before removing it from the container, and skips a null page object.
        if (object != null) {
            ImageDrawee drawee = (ImageDrawee) object;
            drawee.release();
            container.removeView(drawee);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
