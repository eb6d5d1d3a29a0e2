/*
 * Result for a single gift, extending BaseRespBean and Serializable. It carries gift id, name,
 * images, count, price, gold_name and a balance text. Every field has only a getter, so values are
 * filled from inside the class or by reflection.
 */
package com.dallazo.messagecenter.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.io.Serializable;

public class OneGiftData extends BaseRespBean implements Serializable{

    private String gift_num;
    private int gift_id;
    private int gift_price;
    private String gift_name;
    private String gold_name;
    private String gift_images;
    private String balance_text;

    public String getBalance_text() {
        return balance_text;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getGift_images() {
        return gift_images;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_num() {
        return gift_num;
    }

    public int getGift_price() {
        return gift_price;
    }

    public String getGold_name() {
        return gold_name;
    }


}
