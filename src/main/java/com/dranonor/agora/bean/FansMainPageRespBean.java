/*
 * Holds club details and counters as fields with getters only. anchor_id is a String. fans_count,
 * club_rank, familiarity and user_guardian are ints that read as 0 when unset, and the string
 * fields read as null.
 */
package com.dranonor.agora.bean;

public class FansMainPageRespBean {

    private String anchor_id;
    private String avatar;
    private String club_name;
    private int fans_count;
    private String h5_url;

    private String short_name;
    private int club_rank;
    private int familiarity;
    private int user_guardian;
    private String avatar_frame;



    public String getAvatar_frame() {
        return avatar_frame;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getClub_name() {
        return club_name;
    }

    public int getFans_count() {
        return fans_count;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getShort_name() {
        return short_name;
    }

    public int getClub_rank() {
        return club_rank;
    }

    public int getFamiliarity() {
        return familiarity;
    }

    public int getUser_guardian() {
        return user_guardian;
    }
}
