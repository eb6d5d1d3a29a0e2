/*
 * One backpack item with gift id, count, image and name, exposed only through getters; with no
 * setters, nothing in this class assigns them.
 */
package com.miroza.userinfo.bean;

public class BackPackPropItemBean {

    private int gift_id;
    private int gift_num;
    private String images;
    private String name;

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
}
