/*
 * Pairs an int balance with a list of GiftInfo prizes, both set and read through plain accessors;
 * the setter stores the list reference and does not copy it.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class TreasureGiftBean {
    private int balance;
    private List<GiftInfo> prize_list;

    public int getBalance() {
        return this.balance;
    }

    public List<GiftInfo> getPrize_list() {
        return this.prize_list;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setPrize_list(List<GiftInfo> prize_list) {
        this.prize_list = prize_list;
    }
}
