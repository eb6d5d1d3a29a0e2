/*
 * Bundles a ranking list with one separate entry, user_rank, and a currency name; all three have
 * getters only.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class LiveRoomRankBean {

    private LiveRoomUserListInfo user_rank;
    private List<LiveRoomUserListInfo> rank_list;
    private String gold_name;

    public LiveRoomUserListInfo getUser_rank() {
        return user_rank;
    }

    public List<LiveRoomUserListInfo> getRank_list() {
        return rank_list;
    }

    public String getGold_name() {
        return gold_name;
    }
}
