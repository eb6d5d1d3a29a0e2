/*
 * Mutable holder for one privilege row: an image resource id shown as the icon, plus a title and a
 * message that PrivilegeAdapter binds into separate text views; each field has a getter and a
 * setter.
 */
package com.miroza.userinfo.business.level.bean;

public class PrivilegeBean {

    private int resId;
    private String title;
    private String msg;

    public PrivilegeBean(int resId, String title, String msg) {
        this.resId = resId;
        this.title = title;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
