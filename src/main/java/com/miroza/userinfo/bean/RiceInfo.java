/*
 * Wraps one MiZuNoticeDataBean under rice, with a getter and a setter. getRice returns null until
 * rice is set.
 */
package com.miroza.userinfo.bean;

public class RiceInfo {

    private MiZuNoticeDataBean rice;

    public MiZuNoticeDataBean getRice() {
        return rice;
    }

    public void setRice(MiZuNoticeDataBean rice) {
        this.rice = rice;
    }
}
