/*
 * Serializable container of string settings split into six groups, each held in its own field: jy,
 * live, sf, recharge, html and login. Every group and every inner string has only a getter, except
 * html, which also has a setter. All other values can therefore only arrive through code that
 * writes fields directly, such as a reflection-based deserializer.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;

public class AppImageInfoBean implements Serializable {

    private JyEntity jy;
    private LiveEntity live;
    private SfEntity sf;
    private RechargeEntity recharge;
    private HtmlEntity html;
    private LaunchInfoRespBeanNew login;

    public LaunchInfoRespBeanNew getLogin() {
        return login;
    }


    public JyEntity getJy() {
        return jy;
    }


    public LiveEntity getLive() {
        return live;
    }


    public SfEntity getSf() {
        return sf;
    }


    public RechargeEntity getRecharge() {
        return recharge;
    }


    public HtmlEntity getHtml() {
        return html;
    }

    /**
     * Replaces the whole html group object; any earlier HtmlEntity is dropped, not merged.
     */
    public void setHtml(HtmlEntity html) {
        this.html = html;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the AppImageInfoBean that
     * created it and can only be created through one. The same holds for the other four nested
     * groups.
     */
    public class JyEntity implements Serializable {

        private String yjdzh;

        public String getYjdzh() {
            return yjdzh;
        }

    }

    public class LiveEntity implements Serializable {

        private String zbtjtc;

        public String getZbtjtc() {
            return zbtjtc;
        }
    }

    public class SfEntity implements Serializable {

        private String jctj;
        private String tjjyzb;

        public String getJctj() {
            return jctj;
        }

        public String getTjjyzb() {
            return tjjyzb;
        }
    }

    /**
     * Six independent strings; mbcztc and mbcztc_free are separate fields, and nothing here links
     * one to the other.
     */
    public class RechargeEntity implements Serializable {

        private String mzcztc;
        private String mzcz;
        private String mbcztc;
        private String mbcztc_free;
        private String hycz;
        private String mbcz;

        public String getMzcztc() {
            return mzcztc;
        }

        public String getMzcz() {
            return mzcz;
        }

        public String getMbcztc() {
            return mbcztc;
        }

        public String getMbcztc_free() {
            return mbcztc_free;
        }

        public String getHycz() {
            return hycz;
        }

        public String getMbcz() {
            return mbcz;
        }

    }

    public class HtmlEntity implements Serializable {

        private String about_logo;
        private String recharge_protocol_link;
        private String copyright_info;
        private String relief_protocol_link;
        private String culture_protocol_link;
        private String user_protocol_link;
        private String privacy_protocol_link;

        public String getAbout_logo() {
            return about_logo;
        }

        public String getRecharge_protocol_link() {
            return recharge_protocol_link;
        }

        public String getCopyright_info() {
            return copyright_info;
        }

        public String getRelief_protocol_link() {
            return relief_protocol_link;
        }

        public String getCulture_protocol_link() {
            return culture_protocol_link;
        }

        public String getUser_protocol_link() {
            return user_protocol_link;
        }

        public String getPrivacy_protocol_link() {
            return privacy_protocol_link;
        }
    }

}
