/*
 * Data holder for the anchor drawn in a random PK match. It holds uid, avatar and nickname as
 * Strings, and each getter returns null for a field that was never set.
 */
package com.dranonor.agora.bean;

/**
 * The anchor drawn for a random PK match (POST /v1/pk/rand-pk-user).
 */
public class LiveMatchUserInfo {
    private String uid;
    private String avatar;
    private String nickname;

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

}
