/*
 * Describes one user entry with profile data (avatar, nickname, grade, icons, short name), plus
 * familiarity, days, follow status and a local selection flag. Gson's @SerializedName maps two
 * JSON keys onto differently named fields; every other field is matched by its own name.
 */
package com.dranonor.agora.bean;

import com.google.gson.annotations.SerializedName;

public class TaskInfo {
    private String avatar;
    private String club_icon;
    private String days;
    private int familiarity;
    /**
     * Gson uses the key is_follow for this field, so the Java name can change without changing the
     * JSON. The value is an int, not a boolean.
     */
    @SerializedName("is_follow")
    private int follow;
    private String icon;
    /**
     * Has no annotation, so Gson maps it by its field name isSelect; isSelect() and setSelect()
     * are its accessors.
     */
    private boolean isSelect;
    private String nickname;
    private String short_name;
    private int user_grade;
    /**
     * Filled from the JSON key uid. Because the field is an int, a non-numeric uid value makes
     * Gson parsing fail.
     */
    @SerializedName("uid")
    private int user_id;
    private String yunxin_accid;

    public String getAvatar() {
        return this.avatar;
    }

    public String getClub_icon() {
        return this.club_icon;
    }

    public String getDays() {
        return this.days;
    }

    public int getFamiliarity() {
        return this.familiarity;
    }

    public int getFollow() {
        return this.follow;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getShort_name() {
        return this.short_name;
    }

    public int getUser_grade() {
        return this.user_grade;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public String getYunxin_accid() {
        return this.yunxin_accid;
    }

    public boolean isSelect() {
        return this.isSelect;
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

    public void setSelect(boolean select) {
        this.isSelect = select;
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
