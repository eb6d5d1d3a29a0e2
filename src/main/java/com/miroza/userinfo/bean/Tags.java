/*
 * Id and title pair with getters only; with no setters or constructor, values come from reflection
 * or stay 0 and null.
 */
package com.miroza.userinfo.bean;

public class Tags {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
