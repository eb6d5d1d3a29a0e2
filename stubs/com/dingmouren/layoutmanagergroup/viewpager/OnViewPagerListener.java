/*
 * Working replacement of dingmouren LayoutManagerGroup's OnViewPagerListener
 * (com.dingmouren.layoutmanagergroup.viewpager), written from its callers: the page events of
 * ViewPagerLayoutManager.
 */
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {

    /** The first layout of the list is done. */
    void onInitComplete();

    /** A page left the screen; isNext is true when the list was moving forward. */
    void onPageRelease(boolean isNext, int position);

    /** The list came to rest on a page; isBottom is true for the last page. */
    void onPageSelected(int position, boolean isBottom);
}
