/*
 * Read-only result of a feeding call: an integer balance, the pet's info and the prize_list
 * entries, which reuse FeedFoodBean, all exposed only through getters.
 */
package com.dranonor.agora.business.pet.bean;

import java.util.List;

public class FeedPetsRespBean {

    private int balance;
    private PetsInfoBean pet_info;
    private List<FeedFoodBean> prize_list;

    public int getBalance() {
        return balance;
    }

    public PetsInfoBean getPet_info() {
        return pet_info;
    }

    public List<FeedFoodBean> getPrize_list() {
        return prize_list;
    }

}
