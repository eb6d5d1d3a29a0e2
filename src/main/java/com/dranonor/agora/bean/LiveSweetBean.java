/*
 * Serializable, mutable record of a gift image and name, a room id, a rank, a needed count against
 * a current count, and a current pass against a maximum pass. Only the rank is set at
 * construction; every other field starts at 0 or null until its setter runs.
 */
package com.dranonor.agora.bean;

/**
 * 甜蜜榜状态
 */
public class LiveSweetBean implements java.io.Serializable {
    private String gift_image;
    private int roomid;
    private String gift_name;
    /**
     * need_num with current_num, and max_pass with current_pass, form target and progress pairs,
     * but nothing here keeps progress within the target: current_num 7 with need_num 5 is stored
     * as given.
     */
    private int need_num;
    private int current_num;
    private int current_pass;
    private int max_pass;
    private int rank;

    /**
     * This is the only constructor, so the class has no no-argument constructor and every instance
     * starts with a rank.
     */
    public LiveSweetBean(int rank) {
        this.rank = rank;
    }

    public void setCurrent_num(int current_num) {
        this.current_num = current_num;
    }

    public void setCurrent_pass(int current_pass) {
        this.current_pass = current_pass;
    }

    public void setGift_image(String gift_image) {
        this.gift_image = gift_image;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setMax_pass(int max_pass) {
        this.max_pass = max_pass;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getCurrent_num() {
        return current_num;
    }

    public int getCurrent_pass() {
        return current_pass;
    }

    public int getMax_pass() {
        return max_pass;
    }

    public int getNeed_num() {
        return need_num;
    }

    public int getRank() {
        return rank;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getGift_image() {
        return gift_image;
    }

    public String getGift_name() {
        return gift_name;
    }


    public void setNeed_num(int need_num) {
        this.need_num = need_num;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }
}
