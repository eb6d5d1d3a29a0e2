/*
 * Holds one result for a live record: an mvp user's id, nickname and avatar, the anchor's id,
 * nickname and avatar, a pass count, a message with its type, and a URL. All eleven fields are
 * Strings with a plain getter and setter.
 */
package com.dranonor.agora.bean;

public class LiveRoomSweetSuccessBean {

    private String live_record_id;
    private String mvp_uid;
    /**
     * pass_num is a String, so it must be parsed before use as a number; nothing here checks its
     * form.
     */
    private String pass_num;
    private String msg;
    private String mvp_avatar;
    private String url;
    /**
     * msg_type is a String in this class, while LiveRoomMsgBean and LiveLotteryBean keep msg_type
     * as an int, so code shared across them needs a conversion.
     */
    private String msg_type;
    private String mvp_nickname;
    /**
     * The anchor fields are independent of the mvp fields; nothing stops them naming the same
     * user.
     */
    private String anchor_id;
    private String anchor_nickname;
    private String anchor_avatar;

    public String getLive_record_id() {
        return live_record_id;
    }

    public String getMvp_uid() {
        return mvp_uid;
    }

    public String getPass_num() {
        return pass_num;
    }

    public String getMsg() {
        return msg;
    }

    public String getMvp_avatar() {
        return mvp_avatar;
    }

    public String getUrl() {
        return url;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getMvp_nickname() {
        return mvp_nickname;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public String getAnchor_nickname() {
        return anchor_nickname;
    }

    public String getAnchor_avatar() {
        return anchor_avatar;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public void setMvp_uid(String mvp_uid) {
        this.mvp_uid = mvp_uid;
    }

    public void setPass_num(String pass_num) {
        this.pass_num = pass_num;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMvp_avatar(String mvp_avatar) {
        this.mvp_avatar = mvp_avatar;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setMvp_nickname(String mvp_nickname) {
        this.mvp_nickname = mvp_nickname;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public void setAnchor_nickname(String anchor_nickname) {
        this.anchor_nickname = anchor_nickname;
    }

    public void setAnchor_avatar(String anchor_avatar) {
        this.anchor_avatar = anchor_avatar;
    }
}
