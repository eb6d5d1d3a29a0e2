/*
 * Pairs an int status with a position, both set by the constructor and, with no setters, changed
 * only by code in this package.
 */
package com.selvania.pay.bean;

public class WeekdayBean {
    int status;

    public WeekdayBean(int status,int pos) {
        this.status = status;
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public int getStatus() {
        return status;
    }

    int    pos;
}
