/*
 * Describes one gift with its id, count, image, name and display price text. It also carries a
 * list of Quantities, each pairing a description with a number. GetAvchatGiftListResp holds a list
 * of these entries.
 */
package com.miroza.userinfo.bean;

import java.io.Serializable;
import java.util.List;

public class AvchatGiftData {
    private int gift_id;
    private int gift_num;
    private String images;
    private String name;
    private String price_text;
    /**
     * Read through getQuantities but never assigned in this class, so it stays null unless
     * something outside this class sets it.
     */
    private List<Quantities> quantities;

    public int getGift_id() {
        return gift_id;
    }

    public int getGift_num() {
        return gift_num;
    }

    public String getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getPrice_text() {
        return price_text;
    }

    public List<Quantities> getQuantities() {
        return quantities;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice_text(String price_text) {
        this.price_text = price_text;
    }

    /**
     * As a non-static inner class, each Quantities keeps a reference to an enclosing
     * AvchatGiftData, so a plain new needs an outer instance.
     */
    public class Quantities implements Serializable{
        String desc;
        int num;

        public String getDesc() {
            return desc;
        }

        public int getNum() {
            return num;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
