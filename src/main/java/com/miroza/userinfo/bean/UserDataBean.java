/*
 * Response type that adds contact, gender and account binding fields to BaseRespBean, each with a
 * plain getter and setter. Account handles are strings while every status and gender is an int, so
 * a value missing from the source reads as 0 and cannot be told apart from an explicit 0.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class UserDataBean extends BaseRespBean {


    /**
     * Stored as raw ints; no constants or checks here limit which values are valid.
     */
    private int contact_status;
    private int gender;
    private String mobile;
    private String qq;
    private int qq_bind_status;
    private String wechat;
    private int wechat_bind_status;

    public int getContact_status() {
        return contact_status;
    }

    public int getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQq() {
        return qq;
    }

    public int getQq_bind_status() {
        return qq_bind_status;
    }

    public String getWechat() {
        return wechat;
    }

    public int getWechat_bind_status() {
        return wechat_bind_status;
    }

    public void setContact_status(int contact_status) {
        this.contact_status = contact_status;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQq_bind_status(int qq_bind_status) {
        this.qq_bind_status = qq_bind_status;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechat_bind_status(int wechat_bind_status) {
        this.wechat_bind_status = wechat_bind_status;
    }
}
