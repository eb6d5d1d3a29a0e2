/*
 * Carries the room's new follow state as a single boolean, set at construction and read through
 * isFollow.
 */
package com.dranonor.agora.event;

public class RoomFollowChangeEvent {
    boolean isFollow;

    public RoomFollowChangeEvent(boolean isFollow){
        this.isFollow=isFollow;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
