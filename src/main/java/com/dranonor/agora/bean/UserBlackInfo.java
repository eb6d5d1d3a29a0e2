/*
 * Data holder for one entry of the user's block list. user_id, avatar and nickname are Strings
 * that stay null when unset, while user_grade is an int that defaults to 0.
 */
package com.dranonor.agora.bean;

/**
 * One user of the current user's block list (GET /v1/user/black-list).
 */
public class UserBlackInfo {
    private String user_id;
    private String avatar;
    private String nickname;
    private int user_grade;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public void setUser_grade(int user_grade) {
        this.user_grade = user_grade;
    }

}
