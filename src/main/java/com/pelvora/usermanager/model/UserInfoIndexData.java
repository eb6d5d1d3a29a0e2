/*
 * Holds the user index response under its JSON field names. Every field has a getter, and only
 * is_disturb has a setter. Being Serializable, an instance can be put as is into an Intent extra
 * or a Bundle.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;

/**
 * The signed-in user's index data (GET /v1/user/info): balance, income, roles, VIP state,
 * call switches and the follow/fans/visitor/footprint counters.
 */
public class UserInfoIndexData implements Serializable {
    /**
     * An int here, while ATUserInfoBean and RecommendAnchorBean hold user ids as strings.
     */
    private int user_id;
    private String nickname;
    private String avatar;
    private String avatar_frame;
    private String mobile;
    private int balance;
    private int income;
    private int user_roles;
    private int live_status;
    /**
     * A String, unlike the int status fields, so it has to be compared as text.
     */
    private String speaker_status;
    private int rice_level;
    private String rice_end_time_text;
    private int rice_day_gift;
    private int mz_level;
    private int vip_level;
    private int isFistCalls;
    private String user_grade;
    private String anchor_grade;
    private String user_medal;
    /**
     * The status flags are plain ints whose values come from the server; an int field that is
     * never set reads as 0.
     */
    private int video_status;
    private int audio_status;
    private int gentry_status;
    private int player_status;
    private int is_recharge;
    private int youngsters_status;
    private int is_disturb;
    private int live_daily_tip;
    /**
     * The four counters are kept as text to show as received, not as numbers to compute with.
     */
    private String follow_number_text;
    private String fans_number_text;
    private String visit_number_text;
    private String foot_number_text;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public String getMobile() {
        return mobile;
    }

    public int getBalance() {
        return balance;
    }

    public int getIncome() {
        return income;
    }

    public int getUser_roles() {
        return user_roles;
    }

    public int getLive_status() {
        return live_status;
    }

    public String getSpeaker_status() {
        return speaker_status;
    }

    public int getRice_level() {
        return rice_level;
    }

    public String getRice_end_time_text() {
        return rice_end_time_text;
    }

    public int getRice_day_gift() {
        return rice_day_gift;
    }

    public int getMz_level() {
        return mz_level;
    }

    public int getVip_level() {
        return vip_level;
    }

    public int getIsFistCalls() {
        return isFistCalls;
    }

    public String getUser_grade() {
        return user_grade;
    }

    public String getAnchor_grade() {
        return anchor_grade;
    }

    public String getUser_medal() {
        return user_medal;
    }

    public int getVideo_status() {
        return video_status;
    }

    public int getAudio_status() {
        return audio_status;
    }

    public int getGentry_status() {
        return gentry_status;
    }

    public int getPlayer_status() {
        return player_status;
    }

    public int getIs_recharge() {
        return is_recharge;
    }

    public int getYoungsters_status() {
        return youngsters_status;
    }

    public int getIs_disturb() {
        return is_disturb;
    }

    public int getLive_daily_tip() {
        return live_daily_tip;
    }

    public String getFollow_number_text() {
        return follow_number_text;
    }

    public String getFans_number_text() {
        return fans_number_text;
    }

    public String getVisit_number_text() {
        return visit_number_text;
    }

    public String getFoot_number_text() {
        return foot_number_text;
    }

    /**
     * Changes only this object; nothing here sends the new value to the server.
     */
    public void setIs_disturb(int is_disturb) {
        this.is_disturb = is_disturb;
    }
}
