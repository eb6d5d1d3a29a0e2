/*
 * Serializable record of one user's donation entry: avatar, nickname, grade, follow state and an
 * anchor_gold amount kept as a string. uid is a String here, unlike the int uid in other beans of
 * the package.
 */
package com.dranonor.agora.bean;

import java.io.Serializable;

public class UserDonateBean implements Serializable {
    private String anchor_gold;
    private String avatar;
    private int is_follow;
    /**
     * Has a getter but no setter in this class, so a plain new instance reports 0.
     */
    private int is_user;
    private String nickname;
    private String uid;
    private int user_grade;
    /**
     * Also has only a getter: getYunxin_accid has no matching setter, so it stays null on a new
     * instance.
     */
    private String yunxin_accid;

    public String getAnchor_gold() {
        return this.anchor_gold;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public int getIs_follow() {
        return this.is_follow;
    }

    public int getIs_user() {
        return this.is_user;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getUid() {
        return this.uid;
    }

    public int getUser_grade() {
        return this.user_grade;
    }

    public String getYunxin_accid() {
        return this.yunxin_accid;
    }

    public void setAnchor_gold(String anchor_gold) {
        this.anchor_gold = anchor_gold;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_grade(int user_grade) {
        this.user_grade = user_grade;
    }
}
