/*
 * Mutable holder for the fields of one message: two type strings, text, title, cover, MVP and
 * anchor identity, pass count, scene name, time in seconds, live record id, room id and a link.
 * Every field has one plain getter and one setter with no checks, so the strings stay null and
 * second stays 0 until set.
 */
package com.pelvora.usermanager.event;

public class SweetBreakthroughInfoEvent {
    private String type;    //消息类型

    /**
     * Independent of type above; nothing here keeps the two consistent.
     */
    private String msg_type;
    private String text;    //消息内容
    private String title;
    private String cover;   //cover - 封面
    private String mvp_nickname; //mvp_nickname - mvp昵称
    private String mvp_avatar;  //mvp_avatar - mvp头像
    /**
     * A second content string beside text; the two are stored separately and neither falls back to
     * the other.
     */
    private String msg; //msg - 消息内容
    private String anchor_id;   //主播ID
    private String anchor_avatar;   //主播头像
    private String anchor_nickname; //主播昵称
    private String mvp_uid; //mvp uid
    /**
     * Kept as a string, so callers that need a number must parse it and handle null or non-numeric
     * text.
     */
    private String pass_num;    //通关人数
    private String scene_name;  //scene_name - 场景名称
    /**
     * The only numeric field; when unset it reads 0, which looks the same as a real time of zero
     * seconds.
     */
    private int second; //second - 通关时间/秒
    private String live_record_id;  //直播场次
    private String room_id; //闯关房间号
    /**
     * Stored exactly as set; nothing here checks its format.
     */
    private String url; //链接地址

    /**
     * The getters and setters return and assign the fields directly and are listed alphabetically
     * rather than in field order.
     */
    public String getAnchor_avatar() {
        return anchor_avatar;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public String getAnchor_nickname() {
        return anchor_nickname;
    }

    public String getCover() {
        return cover;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getMvp_avatar() {
        return mvp_avatar;
    }

    public String getMvp_nickname() {
        return mvp_nickname;
    }

    public String getMvp_uid() {
        return mvp_uid;
    }

    public String getPass_num() {
        return pass_num;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getScene_name() {
        return scene_name;
    }

    public int getSecond() {
        return second;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAnchor_avatar(String anchor_avatar) {
        this.anchor_avatar = anchor_avatar;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public void setAnchor_nickname(String anchor_nickname) {
        this.anchor_nickname = anchor_nickname;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setMvp_avatar(String mvp_avatar) {
        this.mvp_avatar = mvp_avatar;
    }

    public void setMvp_nickname(String mvp_nickname) {
        this.mvp_nickname = mvp_nickname;
    }

    public void setMvp_uid(String mvp_uid) {
        this.mvp_uid = mvp_uid;
    }

    public void setPass_num(String pass_num) {
        this.pass_num = pass_num;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    /**
     * Any int is accepted, negatives included.
     */
    public void setSecond(int second) {
        this.second = second;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
