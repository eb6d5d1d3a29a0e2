/*
 * Read-only message record with a numeric msg type and mostly text fields: a user and an anchor
 * identity, a room, display texts, a scale, a prize text and icon, a link and a record id. No
 * method assigns any field, so each getter returns 0 or null unless the fields are set by means
 * other than its methods.
 */
package com.dranonor.agora.bean;

public class MidAutumnAnchorGetBean {
    /**
     * msg_type : 5
     */

    private int msg_type;
    /**
     * uid, anchor_id and roomid are Strings, while from_roomid is an int. Comparing the two room
     * ids needs a conversion, for example roomid "12" against from_roomid 12.
     */
    private String uid;
    private String anchor_id;
    private String user_nickname;
    private String user_avatar;
    private String roomid;
    private String msg;
    /**
     * avatar and nickname are kept apart from user_avatar and user_nickname; the class holds both
     * pairs and does not link them.
     */
    private String avatar;
    private String nickname;
    private int num;
    private String prize_text;
    private String text;
    private String text2;
    private String scale;
    private String prize_icon;
    private int from_roomid;
    private String h5_url;
    private String record_id;

    public String getAnchor_id() {
        return anchor_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFrom_roomid() {
        return from_roomid;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNum() {
        return num;
    }

    public String getPrize_icon() {
        return prize_icon;
    }

    public String getPrize_text() {
        return prize_text;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getScale() {
        return scale;
    }

    public String getText() {
        return text;
    }

    public String getText2() {
        return text2;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }
}
