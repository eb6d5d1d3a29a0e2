/*
 * Carries the row index of a bought video, posted by SmallVideoPresenter.buyVideo.
 */
package com.tordevik.discovermodule.event;

public class DiscoverVideoBuyEvent {

    public int position;

    public DiscoverVideoBuyEvent(int position) {
        this.position = position;
    }
}
