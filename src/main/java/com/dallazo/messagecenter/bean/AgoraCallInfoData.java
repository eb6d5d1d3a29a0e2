/*
 * Holds what a call invitation returns as one Serializable object. It carries the other party's
 * user_id, nickname, avatar, fans, yunxin_accid and follow_status, the call's call_id, room_id and
 * agora_url, and pricing and display values such as price_text, camera_status, camera_time_text,
 * call_bg_status, answer_one_minute and the call images and video. It has no logic: each getter
 * returns the stored field unchanged. Most fields also have a plain setter.
 */
package com.dallazo.messagecenter.bean;

import java.io.Serializable;

/**
 * 声网通话邀请返回参数
 */
public class AgoraCallInfoData implements Serializable {

    private String fans;
    private String nickname;
    private String avatar;
    private int user_id;
    private String call_images;
    private String call_video;
    private String yunxin_accid;
    private String agora_url;
    private String call_id;
    private String room_id;
    /**
     * The int flags here default to 0 when never set, so a reader cannot tell an unset status from
     * an explicit 0.
     */
    private int follow_status;
    /**
     * camera_time_text, camera_status, call_bg_status and call_id have getters but no setters, so
     * they can only be filled from inside the class or by reflection.
     */
    private String camera_time_text;
    private int camera_status;
    private int answer_one_minute;
    private String price_text;//通话时的价格
    private int call_bg_status;

    private int is_recharge;
    private int isFistCalls;

    public int getCamera_status() {
        return camera_status;
    }

    public String getCamera_time_text() {
        return camera_time_text;
    }

    public String getFans() {
        return fans;
    }

    public String getPrice_text() {
        return price_text;
    }

    public int getCall_bg_status() {
        return call_bg_status;
    }

    public int getAnswer_one_minute() {
        return answer_one_minute;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public String getCall_id() {
        return call_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getAgora_url() {
        return agora_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCall_images() {
        return call_images;
    }

    public String getCall_video() {
        return call_video;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public int getIsFistCalls() {
        return isFistCalls;
    }

    public int getIs_recharge() {
        return is_recharge;
    }

    public void setAgora_url(String agora_url) {
        this.agora_url = agora_url;
    }

    public void setAnswer_one_minute(int answer_one_minute) {
        this.answer_one_minute = answer_one_minute;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCall_images(String call_images) {
        this.call_images = call_images;
    }

    public void setCall_video(String call_video) {
        this.call_video = call_video;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setIsFistCalls(int isFistCalls) {
        this.isFistCalls = isFistCalls;
    }

    public void setIs_recharge(int is_recharge) {
        this.is_recharge = is_recharge;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPrice_text(String price_text) {
        this.price_text = price_text;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }
}
