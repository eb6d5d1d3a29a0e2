/*
 * Adds three int values, gift_notice, online_notice and recharge_notice, to BaseRespBean. RiceInfo
 * wraps one instance under rice, and each value defaults to 0 if nothing sets it.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class MiZuNoticeDataBean extends BaseRespBean {

    private int gift_notice;
    private int online_notice;
    private int recharge_notice;

    public int getGift_notice() {
        return gift_notice;
    }

    public int getOnline_notice() {
        return online_notice;
    }

    public int getRecharge_notice() {
        return recharge_notice;
    }
}
