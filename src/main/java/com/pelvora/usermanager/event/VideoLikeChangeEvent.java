/*
 * Carries a like flag and an int dynamicId; the constructor takes the flag first, before the id.
 */
package com.pelvora.usermanager.event;

public class VideoLikeChangeEvent {

    public int dynamicId;
    public boolean isLike;

    public VideoLikeChangeEvent(boolean isLike, int dynamicId) {
        this.isLike = isLike;
        this.dynamicId = dynamicId;
    }
}
