/*
 * Describes one user in a room's online list: a numeric uid, names, an avatar, grade and guardian
 * values, icons, and muted and manager markers, each with a getter and setter that store and
 * return values unchanged.
 */
package com.dranonor.agora.bean;

public class LiveRoomOnlineUserBean {

    /**
     * uid is an int here, while LiveRoomUserInfo keeps uid as a String, so matching users across
     * the two needs a conversion.
     */
    private int uid;
    private String name;
    /**
     * name and nickname are stored independently; neither falls back to the other when null.
     */
    private String nickname;
    private String avatar;
    private int user_grade;
    private int user_guardian;
    private String icon;
    private String guardian_name;
    private String fans_icon;
    /**
     * is_muted and is_manager are ints, not booleans; the setters accept any value, so callers
     * decide how nonzero values are read.
     */
    private int is_muted;
    private int is_manager;

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public int getUser_guardian() {
        return user_guardian;
    }

    public String getIcon() {
        return icon;
    }

    public String getGuardian_name() {
        return guardian_name;
    }

    public String getFans_icon() {
        return fans_icon;
    }

    public int getIs_muted() {
        return is_muted;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUser_grade(int user_grade) {
        this.user_grade = user_grade;
    }

    public void setUser_guardian(int user_guardian) {
        this.user_guardian = user_guardian;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setGuardian_name(String guardian_name) {
        this.guardian_name = guardian_name;
    }

    public void setFans_icon(String fans_icon) {
        this.fans_icon = fans_icon;
    }

    public void setIs_muted(int is_muted) {
        this.is_muted = is_muted;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }
}
