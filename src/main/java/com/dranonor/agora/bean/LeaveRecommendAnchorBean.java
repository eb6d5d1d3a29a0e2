/*
 * Carries one recommended anchor's card: id, avatar, nickname, signature, a price with its display
 * text, a second rice price pair, star rating and star, goddess and online status, online count,
 * cover, record id, and call background video, images and status flag. cover_url, record_id and
 * online_num have getters but no setters, so only code that writes fields directly fills them.
 */
package com.dranonor.agora.bean;

public class LeaveRecommendAnchorBean {

    private String user_id;
    private String avatar;
    private String nickname;
    private String per_sign;

    /**
     * price and price_text are independent fields, so changing the number does not update the
     * text; set both together.
     */
    private int price;
    private String price_text;
    /**
     * Separate from star below; each has its own getter and setter.
     */
    private int star_rating;
    private int goddess_status;
    /**
     * Same pairing as price: rice_price_text is not derived from rice_price.
     */
    private int rice_price;
    private String rice_price_text;
    /**
     * No setter; filled only by direct field writes.
     */
    private String cover_url;
    private String record_id;
    private int online_status;

    private int star;
    /**
     * An int here, whereas LiveItemBean keeps online_num as a String.
     */
    private int online_num;

    /**
     * These three call background fields share names and types with those in
     * GetToInviteInfoRespBean, so values can be copied across one for one.
     */
    private String call_video;
    private String call_images;
    private int call_bg_status;

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPer_sign() {
        return per_sign;
    }

    public int getPrice() {
        return price;
    }

    public String getPrice_text() {
        return price_text;
    }

    public int getStar_rating() {
        return star_rating;
    }

    public int getGoddess_status() {
        return goddess_status;
    }

    public int getRice_price() {
        return rice_price;
    }

    public String getRice_price_text() {
        return rice_price_text;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getRecord_id() {
        return record_id;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getStar() {
        return star;
    }

    public int getOnline_num() {
        return online_num;
    }

    public String getCall_video() {
        return call_video;
    }

    public String getCall_images() {
        return call_images;
    }

    public int getCall_bg_status() {
        return call_bg_status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPer_sign(String per_sign) {
        this.per_sign = per_sign;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPrice_text(String price_text) {
        this.price_text = price_text;
    }

    public void setStar_rating(int star_rating) {
        this.star_rating = star_rating;
    }

    public void setGoddess_status(int goddess_status) {
        this.goddess_status = goddess_status;
    }

    public void setRice_price(int rice_price) {
        this.rice_price = rice_price;
    }

    public void setRice_price_text(String rice_price_text) {
        this.rice_price_text = rice_price_text;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setCall_video(String call_video) {
        this.call_video = call_video;
    }

    public void setCall_images(String call_images) {
        this.call_images = call_images;
    }

    public void setCall_bg_status(int call_bg_status) {
        this.call_bg_status = call_bg_status;
    }


}
