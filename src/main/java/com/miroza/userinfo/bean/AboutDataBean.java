package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class AboutDataBean extends BaseRespBean{

    /**
     * Unlike the other fields it has no inline label; it is stored as a plain string and returned
     * unchanged.
     */
    private String about_logo;
    /**
     * The five *_protocol_link fields share one shape: each is a string passed through untouched,
     * with no check that it holds a well-formed link.
     */
    private String relief_protocol_link;            // 救助中心
    private String privacy_protocol_link;           // 隐私条款
    private String user_protocol_link;              // 用户服务协议
    private String recharge_protocol_link;          // 充值与退款说明
    private String culture_protocol_link;           // 饭圈公约协议
    private String copyright_info;                  // 版权信息

    public String getAbout_logo() {
        return about_logo;
    }
    public String getCopyright_info() {
        return copyright_info;
    }

    public String getCulture_protocol_link() { return culture_protocol_link; }

    public String getPrivacy_protocol_link() {
        return privacy_protocol_link;
    }

    public String getRecharge_protocol_link() { return recharge_protocol_link; }

    public String getRelief_protocol_link() {
        return relief_protocol_link;
    }

    public String getUser_protocol_link() {
        return user_protocol_link;
    }

    public void setAbout_logo(String about_logo) {
        this.about_logo = about_logo;
    }

    public void setCopyright_info(String copyright_info) {
        this.copyright_info = copyright_info;
    }

    public void setCulture_protocol_link(String culture_protocol_link) { this.culture_protocol_link = culture_protocol_link; }

    public void setPrivacy_protocol_link(String privacy_protocol_link) {
        this.privacy_protocol_link = privacy_protocol_link;
    }

    public void setRecharge_protocol_link(String recharge_protocol_link) { this.recharge_protocol_link = recharge_protocol_link; }

    public void setRelief_protocol_link(String relief_protocol_link) {
        this.relief_protocol_link = relief_protocol_link;
    }

    public void setUser_protocol_link(String user_protocol_link) {
        this.user_protocol_link = user_protocol_link;
    }
}
