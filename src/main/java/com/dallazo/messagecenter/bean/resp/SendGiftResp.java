package com.dallazo.messagecenter.bean.resp;

/**
 * 送礼结果：新余额、等级经验，背包礼物送出后该礼物的剩余数量
 */
public class SendGiftResp {

    /**
     * Balance arrives as a string, unlike the int experience fields.
     */
    private String balance;
    private int user_current_exp;
    private int user_level_exp;
    private int user_grade;
    private int gift_id;
    /**
     * Count left of gift_id after sending.
     */
    private int gift_num;

    public String getBalance() {
        return balance;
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

    public int getGift_id() {
        return gift_id;
    }

    public int getGift_num() {
        return gift_num;
    }
}
