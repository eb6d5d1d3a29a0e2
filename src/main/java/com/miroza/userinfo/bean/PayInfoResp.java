/*
 * Wraps a GetPayInfoBeanRespBean under info together with h5OpenType, ident, mode and referrer.
 * Every field has a getter and a setter, with no checks.
 */
package com.miroza.userinfo.bean;

import com.google.gson.annotations.SerializedName;

public class PayInfoResp {

    private GetPayInfoBeanRespBean info;
    /**
     * Gson maps the JSON key h5_open_type to this camelCase field, so the Java name can change as
     * long as the annotation string still matches the key.
     */
    @SerializedName("h5_open_type")
    private int h5OpenType;
    private String ident;

    private int mode;
    /**
     * This referrer is independent of the referrer inside info, and the two may hold different
     * values.
     */
    private String referrer;

    public int getH5OpenType() {
        return h5OpenType;
    }

    public String getIdent() {
        return ident;
    }

    public GetPayInfoBeanRespBean getInfo() {
        return info;
    }

    public int getMode() {
        return mode;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setH5OpenType(int h5OpenType) {
        this.h5OpenType = h5OpenType;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setInfo(GetPayInfoBeanRespBean info) {
        this.info = info;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }
}
