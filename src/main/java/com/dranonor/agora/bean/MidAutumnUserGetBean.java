/*
 * Read-only message record close to MidAutumnAnchorGetBean, but with no avatars and no roomid, and
 * with anchor_id held as an int. No method assigns any field, so values stay 0 or null unless set
 * by means other than its methods.
 */
package com.dranonor.agora.bean;

public class MidAutumnUserGetBean {
    /**
     * msg_type : 7
     */

    private int msg_type;
    private String uid;
    /**
     * anchor_id is an int here but a String in MidAutumnAnchorGetBean, and uid is a String in
     * both. Code that compares ids across the two beans must convert one side.
     */
    private int anchor_id;
    private String user_nickname;
    private String msg;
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

    public int getAnchor_id() {
        return anchor_id;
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

    public String getUser_nickname() {
        return user_nickname;
    }
}
