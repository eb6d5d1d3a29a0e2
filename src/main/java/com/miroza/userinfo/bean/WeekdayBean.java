/*
 * Status and position pair set by the constructor, with getters and no setters; the fields are
 * package-private, so code in the same package can still write them directly.
 */
package com.miroza.userinfo.bean;

public class WeekdayBean {

    int status;
    int pos;

    public WeekdayBean(int status, int pos) {
        this.status = status;
        this.pos    = pos;
    }

    public int getPos() {
        return pos;
    }

    public int getStatus() {
        return status;
    }
}
