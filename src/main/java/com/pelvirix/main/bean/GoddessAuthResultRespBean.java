/*
 * Response body extending BaseRespBean that adds two int flags and two strings, each with a plain
 * getter and setter.
 */
package com.pelvirix.main.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class GoddessAuthResultRespBean extends BaseRespBean {


    /**
     * Unset ints read as 0 and unset strings as null, so a 0 status cannot be told apart from one
     * that was never supplied.
     */
    private int goddess_status;
    private int is_report;
    private String remark;
    private String service_qq;

    public int getGoddess_status() {
        return goddess_status;
    }

    public int getIs_report() {
        return is_report;
    }

    public String getRemark() {
        return remark;
    }

    public String getService_qq() {
        return service_qq;
    }

    public void setGoddess_status(int goddess_status) {
        this.goddess_status = goddess_status;
    }

    public void setIs_report(int is_report) {
        this.is_report = is_report;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }
}
