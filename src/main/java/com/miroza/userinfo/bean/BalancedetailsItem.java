/*
 * One balance detail row. Every field is a String, including amount and num, so numeric use needs
 * parsing by the caller. There are no setters, and any field that is never assigned stays null.
 */
package com.miroza.userinfo.bean;

public class BalancedetailsItem {
    private String amount;
    private String content;
    private String gift_images;
    private String gift_name;
    private String num;
    private String time;

    public String getAmount() {
        return amount;
    }

    public String getContent() {
        return content;
    }

    public String getGift_images() {
        return gift_images;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }
}
