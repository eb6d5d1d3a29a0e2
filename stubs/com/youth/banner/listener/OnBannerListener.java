/*
 * Working replacement of youth Banner 1.4.x's OnBannerListener, written from its callers:
 * told the index (into the list given to Banner.setImages) of the page that was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
