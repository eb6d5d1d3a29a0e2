package com.miroza.userinfo.bean;

/**
 * One backpack entry (medal, mount, chat frame, head frame or gift): its id, name, remark,
 * picture, animation, expiry text, count and whether it is in use (status 1).
 */
public class BackpackBean {

    private int id;
    private String name;
    private String remark;
    private String images;
    private String animation;
    /**
     * Held as text for display; no date parsing is done here.
     */
    private String expire_time;
    private int gift_num;
    /**
     * Status 1 marks the entry in use; no other values are named here.
     */
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getImages() {
        return images;
    }

    public String getAnimation() {
        return animation;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public int getGift_num() {
        return gift_num;
    }

    public int getStatus() {
        return status;
    }
}
