/*
 * An entry that can be handed to the marquee view as a MarqueeItem, carrying a rank name, a
 * position, a user id, a gift id and a credit value, with a getter and setter for each.
 */
package com.dranonor.agora.bean;

import com.quanevia.uikit.marqueeview.MarqueeItem;

public class LiveRoomFloatWindowBean implements MarqueeItem {

    private String rank_name;
    private int no;
    private int uid;
    private int gift_id;
    private int current_credit;

    public int getCurrent_credit() {
        return current_credit;
    }

    public void setCurrent_credit(int current_credit) {
        this.current_credit = current_credit;
    }

    public String getRank_name() {
        return rank_name;
    }

    public int getNo() {
        return no;
    }

    public int getUid() {
        return uid;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    @Override
    public CharSequence marqueeMessage() {
        return rank_name;
    }
}
