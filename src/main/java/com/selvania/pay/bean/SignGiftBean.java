/*
 * Holds a title, an int status and a show flag, all set by the one constructor; outside this
 * package only status can change, through setStatus.
 */
package com.selvania.pay.bean;

public class SignGiftBean {
    String title;
    int  status;

    public SignGiftBean(String title,int status,boolean isShow){
        this.title=title;
        this.status=status;
        this.isShow=isShow;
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

    boolean isShow;

    public void setStatus(int status) {
        this.status = status;
    }
}
