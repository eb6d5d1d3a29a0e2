/*
 * The constructor sets title, status and isShow, and only getters follow. The fields are
 * package-private, so same-package code can still change them.
 */
package com.miroza.userinfo.bean;

public class SignGiftBean {
    String title;
    int status;
    boolean isShow;

    public SignGiftBean(String title, int status, boolean isShow) {
        this.title = title;
        this.status = status;
        this.isShow = isShow;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShow() {
        return isShow;
    }
}
