/*
 * Message record describing two sides: uid, avatar, roomid and nickname for one, and the pk_
 * fields for the other, plus match type, pkId, a response, same_level and status. The class has no
 * setters, so the constructor is the only way its methods assign anything.
 */
package com.dranonor.agora.bean;

/**
 * pk消息（被pk方接收到）
 */
public class PKMessageBean {


    /**
     * uid pk主播
     * avatar 主播头像
     * roomid pk主播房间
     * nickname 主播昵称
     * match_type  0默认 1随机pk 2系统自动
     * pk_avatar  pk主播头像
     * pkId 每次pk累加
     * pk_uid pk主播id
     * pk_roomid pk主播房间id
     * pk_nickname pk主播昵称
     */

    private int uid;
    private String avatar;
    private int roomid;
    private String nickname;
    private int match_type;
    private String pk_avatar;
    private int pkId;
    private int pk_uid;
    private int pk_roomid;
    private String pk_nickname;
    private int response;

    public int getResponse() {
        return response;
    }

    /**
     * Only uid, avatar, nickname and the two pk_ strings are filled. roomid, pk_uid, pk_roomid,
     * match_type, pkId, response, same_level and status stay 0 unless set by means other than the
     * class's methods.
     */
    public PKMessageBean(int uid, String avatar, String nickname, String pk_avatar, String pk_nickname) {
        this.uid = uid;
        this.avatar = avatar;
        this.nickname = nickname;
        this.pk_avatar = pk_avatar;
        this.pk_nickname = pk_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getMatch_type() {
        return match_type;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPkId() {
        return pkId;
    }

    public String getPk_avatar() {
        return pk_avatar;
    }

    public String getPk_nickname() {
        return pk_nickname;
    }

    public int getPk_roomid() {
        return pk_roomid;
    }

    public int getPk_uid() {
        return pk_uid;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getUid() {
        return uid;
    }

    public int getSame_level() {
        return same_level;
    }

    public int getStatus() {
        return status;
    }

    /**
     * These are declared after their getters; like the other ints, they default to 0.
     */
    private int same_level;
    private int status;
}
