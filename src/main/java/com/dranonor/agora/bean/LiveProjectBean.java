/*
 * Read-only holder for one live entry: a record id, a room id, an anchor id, a title, a nickname,
 * an avatar, a cover and a URL, all kept as String.
 */
package com.dranonor.agora.bean;

/**
 * Nothing in the class assigns these fields, so a newly constructed instance returns null from
 * every getter.
 */
public class LiveProjectBean {

    private String record_id;
    private String room_id;
    private String anchor_id;
    private String title;
    private String nickname;
    private String avatar;
    private String cover;
    private String agora_url;

    public String getRecord_id() {
        return record_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getAgora_url() {
        return agora_url;
    }
}
