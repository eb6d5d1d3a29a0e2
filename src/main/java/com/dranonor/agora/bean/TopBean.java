/*
 * Minimal Serializable user entry with an avatar string, an int uid and an int is_anchor flag,
 * each with a getter and setter; a new instance holds null, 0 and 0.
 */
package com.dranonor.agora.bean;

public class TopBean implements java.io.Serializable {
    private String avatar;
    private int is_anchor;
    private int uid;

    public String getAvatar() {
        return this.avatar;
    }

    public int getIs_anchor() {
        return this.is_anchor;
    }

    public int getUid() {
        return this.uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIs_anchor(int is_anchor) {
        this.is_anchor = is_anchor;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
