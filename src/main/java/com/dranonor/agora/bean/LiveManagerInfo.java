/*
 * Data holder for one room manager row: uid, avatar, nickname and grade. The uid is a String,
 * while the grade is an int that reads 0 when it was never set rather than null.
 */
package com.dranonor.agora.bean;

/**
 * One room manager of the manager list (GET /v1/live/manager-list).
 */
public class LiveManagerInfo {
    private String uid;
    private String avatar;
    private String nickname;
    private int user_grade;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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
