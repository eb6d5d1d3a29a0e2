/*
 * Read-only record of a buff's duration, its name and a gift id. With no setters and no
 * constructor, the ints stay 0 and buff stays null unless set by means other than its methods.
 */
package com.dranonor.agora.bean;

public class PKRanGiftBean {


    /**
     * duration:"5",// 当前buff持续时间单位s，如果大于 0 则代表生效中
     * buff"推欧棒",// string 当前buff类型
     * pk_mask",//int PK随机礼物id(需要该字段)
     */

    private int duration;
    private String buff;
    private int pk_mask;

    public String getBuff() {
        return buff;
    }

    public int getDuration() {
        return duration;
    }

    public int getPk_mask() {
        return pk_mask;
    }
}
