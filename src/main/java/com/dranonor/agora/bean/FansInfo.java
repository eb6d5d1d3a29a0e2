/*
 * Holds one fan entry as fields with getters and setters that pass values through unchanged.
 * Gson's @SerializedName maps two fields to JSON keys other than their Java names. isSelect is a
 * separate boolean that callers flip with setSelect.
 */
package com.dranonor.agora.bean;

import com.google.gson.annotations.SerializedName;

public class FansInfo {
    private String avatar;
    private String club_icon;
    /**
     * days is a String here, while FansMemberInfoBean holds days as an int.
     */
    private String days;
    private int familiarity;
    /**
     * Gson reads and writes this field under the key is_follow, so a JSON key named follow would
     * not fill it.
     */
    @SerializedName(value = "is_follow")
    private int follow;
    private String icon;
    private String nickname;
    private String short_name;
    /**
     * Mapped to the key uid; renaming user_id in Java leaves the JSON key unchanged, because the
     * annotation fixes it.
     */
    @SerializedName(value = "uid")
    private int user_id;
    private int user_grade;
    private String yunxin_accid;
    /**
     * This field has no annotation, so Gson matches it to a key spelled isSelect; when that key is
     * absent it stays false.
     */
    private boolean isSelect;

    public String getAvatar() {
        return avatar;
    }

    public String getClub_icon() {
        return club_icon;
    }

    public String getDays() {
        return days;
    }

    public int getFamiliarity() {
        return familiarity;
    }

    public int getFollow() {
        return follow;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getShort_name() {
        return short_name;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClub_icon(String club_icon) {
        this.club_icon = club_icon;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setFamiliarity(int familiarity) {
        this.familiarity = familiarity;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The parameter is named select but the method writes isSelect, which is read back through
     * isSelect() rather than a get-prefixed getter.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setUser_grade(int user_grade) {
        this.user_grade = user_grade;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }
}
