/*
 * Mutable record of a gift: its id, name and icon, a price kept as text, a status, a user avatar
 * and a requirement text. Every field but status has a setter. The sample price has a unit after
 * the number, so the String must be parsed before it can be used in arithmetic.
 */
package com.dranonor.agora.bean;

/**
 * MedalInfoResult declares its own inner MedalInfo with fewer fields, so the import decides which
 * of the two a caller gets.
 */
public class MedalInfo {
    /**
     * gift_id : 1
     * gift_name : 666礼物担保
     * gift_price : 14 钻石
     * status :
     * user_avatar :
     */

    private int gift_id;
    private String gift_name;
    private String gift_icon;
    private String gift_price;
    private String status;
    private String user_avatar;
    private String send_require_content;

    public String getGift_icon() {
        return gift_icon;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_price() {
        return gift_price;
    }

    public String getSend_require_content() {
        return send_require_content;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGift_price(String gift_price) {
        this.gift_price = gift_price;
    }

    public void setSend_require_content(String send_require_content) {
        this.send_require_content = send_require_content;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }
}
