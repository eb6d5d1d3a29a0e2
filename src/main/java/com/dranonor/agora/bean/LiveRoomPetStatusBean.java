/*
 * Read-only record for a room notice involving a user, a sent gift, an expiry time, a status and
 * message text, room and anchor ids, and a prize string. Every field has a getter and none has a
 * setter, so an instance made with the default constructor returns null or 0 throughout.
 */
package com.dranonor.agora.bean;

public class LiveRoomPetStatusBean {

    private int uid;
    private String nickname;
    private int send_gift_id;
    private String send_gift_name;
    private int expire_time;
    private int status;
    private String msg;
    /**
     * record_id and roomid are Strings while anchor_id and uid are ints, so comparisons with other
     * beans may need a conversion.
     */
    private String record_id;
    private int msg_type;
    private String user_nickname;
    private String roomid;
    private int anchor_id;
    private String text;
    private String from_roomid;
    private int notice_type;
    private String prize_string;

    public String getPrize_string() {
        return prize_string;
    }

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSend_gift_id() {
        return send_gift_id;
    }

    public String getSend_gift_name() {
        return send_gift_name;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getRecord_id() {
        return record_id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getRoomid() {
        return roomid;
    }

    public int getAnchor_id() {
        return anchor_id;
    }

    public String getText() {
        return text;
    }

    public String getFrom_roomid() {
        return from_roomid;
    }

    public int getNotice_type() {
        return notice_type;
    }
}
