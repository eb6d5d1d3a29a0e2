/*
 * Holds one event tying a user to an anchor in a given live record, with display text; every field
 * is a String with a getter and a setter.
 */
package com.dranonor.agora.bean;

public class LiveRoomSweetCritBean {

    /**
     * Ids are Strings here, including user_id and anchor_id, so they are kept exactly as set and
     * never parsed or range checked.
     */
    private String user_id;
    private String user_nickname;
    private String anchor_id;
    private String anchor_nickname;
    private String live_record_id;
    /**
     * text is stored as given; no formatting is applied.
     */
    private String text;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public String getAnchor_nickname() {
        return anchor_nickname;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public String getText() {
        return text;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public void setAnchor_nickname(String anchor_nickname) {
        this.anchor_nickname = anchor_nickname;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
