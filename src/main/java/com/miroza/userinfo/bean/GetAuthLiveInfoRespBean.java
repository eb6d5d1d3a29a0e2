/*
 * Status of a live authentication request: an int status, a report flag kept as a String, a remark
 * and a service QQ contact, each with a getter and setter.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class GetAuthLiveInfoRespBean extends BaseRespBean {

    private int goddess_status;
    /**
     * Although named like a flag, is_report is a String, so callers compare text rather than a
     * boolean.
     */
    private String is_report;
    private String remark;
    private String service_qq;

    public int getGoddess_status() {
        return goddess_status;
    }

    public String getIs_report() {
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

    public void setIs_report(String is_report) {
        this.is_report = is_report;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }
}
