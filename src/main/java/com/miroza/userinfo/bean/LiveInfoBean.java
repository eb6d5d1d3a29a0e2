/*
 * Holds per-entry data as a mutable bean. Each of its 16 fields has a getter and a setter that
 * store and return values unchanged. GetUserItemDataResp keeps a list of these under
 * recommend_lists. The identifier fields do not share one type: live_record_id, room_id and
 * user_id are Strings while record_id is an int, so callers must not assume a single id type.
 */
package com.miroza.userinfo.bean;

public class LiveInfoBean {

    /**
     * The accessors isMore() and setMore(boolean) follow the bean convention for a property named
     * more, while mapping by field name sees isMore.
     */
    private boolean isMore;
    /**
     * int fields default to 0 when unset, so a stored 0 cannot be told apart from a missing value.
     */
    private int anchor_grade;
    private String avatar;
    private int goddess_status;
    private String live_cover;
    private String live_record_id;
    private int live_status;
    private String mark_url;
    private String nickname;
    /**
     * online_num is a String, so sorting or summing it needs parsing first. Compared as text, "9"
     * sorts after "10".
     */
    private String online_num;
    private int online_status;
    private int pk_status;
    /**
     * record_id and live_record_id are separate fields of different types, and nothing here keeps
     * them in sync.
     */
    private int record_id;
    private String room_id;
    private int star_rating;
    private String user_id;

    public int getAnchor_grade() {
        return anchor_grade;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGoddess_status() {
        return goddess_status;
    }

    public String getLive_cover() {
        return live_cover;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public int getLive_status() {
        return live_status;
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

    public int getStar_rating() {
        return star_rating;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setAnchor_grade(int anchor_grade) {
        this.anchor_grade = anchor_grade;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGoddess_status(int goddess_status) {
        this.goddess_status = goddess_status;
    }

    public void setLive_cover(String live_cover) {
        this.live_cover = live_cover;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public void setMark_url(String mark_url) {
        this.mark_url = mark_url;
    }

    /**
     * The setter is named setMore, not setIsMore, to pair with the isMore() getter.
     */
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

    public void setStar_rating(int star_rating) {
        this.star_rating = star_rating;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
