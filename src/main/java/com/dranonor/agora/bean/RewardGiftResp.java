/*
 * Extends BaseRespBean with prize data: integer balance and free_num counters, a prize message,
 * and two separate GiftInfo lists, prize_list and prize_record_list. Every field has a plain
 * getter and setter.
 */
package com.dranonor.agora.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class RewardGiftResp extends BaseRespBean {
    /**
     * Held as an int, while some other beans in this package keep money-like values as strings.
     */
    private int balance;
    private int free_num;
    private List<GiftInfo> prize_list;
    private String prize_message;
    /**
     * Kept apart from prize_list: the two lists share an element type, but neither setter touches
     * the other, so each must be set on its own.
     */
    private List<GiftInfo> prize_record_list;

    public int getBalance() {
        return this.balance;
    }

    public int getFree_num() {
        return this.free_num;
    }

    public List<GiftInfo> getPrize_list() {
        return this.prize_list;
    }

    public String getPrize_message() {
        return this.prize_message;
    }

    public List<GiftInfo> getPrize_record_list() {
        return this.prize_record_list;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }

    public void setPrize_list(List<GiftInfo> prize_list) {
        this.prize_list = prize_list;
    }

    public void setPrize_message(String prize_message) {
        this.prize_message = prize_message;
    }

    public void setPrize_record_list(List<GiftInfo> prize_record_list) {
        this.prize_record_list = prize_record_list;
    }
}
