/*
 * Carries a payment-info response: a nested GetPayInfoBeanRespBean plus ident, mode, referrer and
 * an H5 open type. Each field has a getter and setter pair with no checks, so callers may store
 * null or any int.
 */
package com.selvania.pay.bean;

import com.google.gson.annotations.SerializedName;

public class PayInfoResp {
    /**
     * Gson reads the JSON key h5_open_type into this camel-case field, so renaming the field
     * leaves the key unchanged.
     */
    @SerializedName("h5_open_type")
    private int h5OpenType;
    private GetPayInfoBeanRespBean info;

    private String ident;

    private int mode;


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
