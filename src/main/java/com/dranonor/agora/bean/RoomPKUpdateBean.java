/*
 * Read-only update for one side of a PK: an anchor id as a string, its donor list and a fighting
 * score.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class RoomPKUpdateBean {
    private String anchor_id;
    private List<LiveRoomUserListInfo> donors;
    private int fighting;

    public String getAnchor_id() {
        return this.anchor_id;
    }

    public List<LiveRoomUserListInfo> getDonors() {
        return this.donors;
    }

    public int getFighting() {
        return this.fighting;
    }
}
