/*
 * Holds one live entry, used by the follow page lists and the follow recommend result. It carries
 * covers, an avatar, status codes, room and user ids and a more flag. Every field has a getter and
 * a setter, and each setter stores what it receives, so entries can be built or changed in code.
 */
package com.minetro.makefriend.bean;

public class LiveInfoBean {

    /**
     * Three image fields, live_cover, cover_url and call_images, are kept apart, and each has its
     * own getter and setter.
     */
    private String live_cover;
    private String avatar;
    private int goddess_status;
    /**
     * live_record_id and record_id are separate ints with separate accessors.
     */
    private int live_record_id;
    private int pk_status;
    private int record_id;
    private String cover_url;
    /**
     * The user id is text here, while the user list beans store it as an int, so matching entries
     * across them needs a conversion.
     */
    private String user_id;
    /**
     * The raw online status code, kept as an int without the LiveStatus mapping that the list
     * beans apply.
     */
    private int online_status;
    private String room_id;
    private String nickname;
    /**
     * The online count is kept as text, not as a number.
     */
    private String online_num;
    private String mark_url;
    /**
     * The getter is isMore and the setter is setMore, following the boolean bean pattern rather
     * than the field name.
     */
    private boolean isMore;
    private String call_images;

    public String getAvatar() {
        return avatar;
    }

    public String getCall_images() {
        return call_images;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getGoddess_status() {
        return goddess_status;
    }

    public String getLive_cover() {
        return live_cover;
    }

    public int getLive_record_id() {
        return live_record_id;
    }

    public String getMark_url() {
        return mark_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOnline_num() {
        return online_num;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getPk_status() {
        return pk_status;
    }

    public int getRecord_id() {
        return record_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCall_images(String call_images) {
        this.call_images = call_images;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setGoddess_status(int goddess_status) {
        this.goddess_status = goddess_status;
    }

    public void setLive_cover(String live_cover) {
        this.live_cover = live_cover;
    }

    public void setLive_record_id(int live_record_id) {
        this.live_record_id = live_record_id;
    }

    public void setMark_url(String mark_url) {
        this.mark_url = mark_url;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline_num(String online_num) {
        this.online_num = online_num;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setPk_status(int pk_status) {
        this.pk_status = pk_status;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
