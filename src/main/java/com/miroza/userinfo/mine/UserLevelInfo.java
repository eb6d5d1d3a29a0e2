/*
 * Serializable holder for the level payload that the presenter maps out of the home-data response
 * and hands unchanged to UserInfoView.showLevelInfo. It carries a nickname and avatar plus two
 * parallel sets of counters, one prefixed user_ and one anchor_, each with a grade and three exp
 * values. Every accessor is a plain get or set with no checks or derived values.
 */
package com.miroza.userinfo.mine;

import java.io.Serializable;

public class UserLevelInfo implements Serializable {
    /**
     * Int fields default to 0 and strings to null when never set, so readers see 0 or null rather
     * than an error.
     */
    private int user_exp;
    private int anchor_exp;
    private int user_grade;
    private int anchor_grade;
    private int user_level_exp;
    private int anchor_level_exp;
    private String nickname;
    private String avatar;
    private int user_current_exp;
    private int anchor_current_exp;

    /**
     * Getters and setters below keep the snake_case field names as they are.
     */
    public int getAnchor_current_exp() {
        return anchor_current_exp;
    }

    public int getAnchor_exp() {
        return anchor_exp;
    }

    public int getAnchor_grade() {
        return anchor_grade;
    }

    public int getAnchor_level_exp() {
        return anchor_level_exp;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUser_current_exp() {
        return user_current_exp;
    }

    public int getUser_exp() {
        return user_exp;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public int getUser_level_exp() {
        return user_level_exp;
    }

    public void setAnchor_current_exp(int anchor_current_exp) {
        this.anchor_current_exp = anchor_current_exp;
    }

    public void setAnchor_exp(int anchor_exp) {
        this.anchor_exp = anchor_exp;
    }

    public void setAnchor_grade(int anchor_grade) {
        this.anchor_grade = anchor_grade;
    }

    public void setAnchor_level_exp(int anchor_level_exp) {
        this.anchor_level_exp = anchor_level_exp;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUser_current_exp(int user_current_exp) {
        this.user_current_exp = user_current_exp;
    }

    public void setUser_exp(int user_exp) {
        this.user_exp = user_exp;
    }

    public void setUser_grade(int user_grade) {
        this.user_grade = user_grade;
    }

    public void setUser_level_exp(int user_level_exp) {
        this.user_level_exp = user_level_exp;
    }
}
