package com.dallazo.messagecenter.bean.resp;

import com.dallazo.messagecenter.bean.AvchatGiftData;

import java.util.List;

/**
 * 礼物面板数据：余额、等级经验、礼物分类与背包礼物
 */
public class GiftListResp {

    private String balance_text;
    /**
     * Progress is current exp against level exp. A ratio needs a guard for a level exp of 0.
     */
    private int user_current_exp;
    private int user_level_exp;
    private int user_grade;
    private List<GiftTabBean> gift_lists;
    private List<AvchatGiftData> user_bag_gift_lists;

    public String getBalance_text() {
        return balance_text;
    }

    public int getUser_current_exp() {
        return user_current_exp;
    }

    public int getUser_level_exp() {
        return user_level_exp;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public List<GiftTabBean> getGift_lists() {
        return gift_lists;
    }

    public List<AvchatGiftData> getUser_bag_gift_lists() {
        return user_bag_gift_lists;
    }

    /**
     * The bag list is the only field here that can be replaced after parsing.
     */
    public void setUser_bag_gift_lists(List<AvchatGiftData> user_bag_gift_lists) {
        this.user_bag_gift_lists = user_bag_gift_lists;
    }
}
