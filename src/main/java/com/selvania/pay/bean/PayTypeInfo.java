/*
 * Describes one payment method as read from JSON; with no setters and no constructor arguments,
 * the values can only be set by reflection such as Gson's.
 */
package com.selvania.pay.bean;

public class PayTypeInfo {


    private String h5_url;
    private String icon;
    private String icon_gray;
    private String ident;
    private String name;
    private int pay_type;
    private String pay_url;
    private int payment_id;
    /**
     * Held as a String here, whereas RiceInfoBean.PayList declares payment_type as an int.
     */
    private String payment_type;
    private int type;

    public String getH5_url() {
        return h5_url;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_gray() {
        return icon_gray;
    }

    public String getIdent() {
        return ident;
    }

    public String getName() {
        return name;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getPay_url() {
        return pay_url;
    }

    public int getPayment_id() {
        return payment_id;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public int getType() {
        return type;
    }
}
