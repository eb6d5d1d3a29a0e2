package com.mivatia.base.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class H5UrlDataBean extends BaseRespBean{

    private String about_logo;
    private String copyright_info;
    private String culture_protocol_link;
    private String privacy_protocol_link;
    private String recharge_protocol_link;
    private String relief_protocol_link;
    private String user_protocol_link;

    public String getAbout_logo() {
        return about_logo;
    }

    public String getCopyright_info() {
        return copyright_info;
    }

    public String getCulture_protocol_link() {
        return culture_protocol_link;
    }

    public String getPrivacy_protocol_link() {
        return privacy_protocol_link;
    }

    public String getRecharge_protocol_link() {
        return recharge_protocol_link;
    }

    public String getRelief_protocol_link() {
        return relief_protocol_link;
    }

    public String getUser_protocol_link() {
        return user_protocol_link;
    }
}
