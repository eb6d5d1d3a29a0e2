/*
 * Holds app and business identifiers read at launch, adding four read-only strings to
 * BaseRespBean.
 */
package com.pelvora.usermanager.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LaunchInfoRespBeanNew extends BaseRespBean implements Serializable {

    /**
     * Gson reads the JSON key named in SerializedName, so the key qq_app_id fills login_qq_app_id.
     * Renaming the Java field keeps this mapping, but changing the annotation value breaks it.
     */
    @SerializedName("qq_app_id")
    private String login_qq_app_id;
    @SerializedName("wechat_app_id")
    private String login_wechat_app_id;
    @SerializedName("yidun_business_id")
    private String login_yidun_business_id;
    @SerializedName("pay_wechat_app_id")
    private String pay_wechat_app_id;

    public String getLogin_qq_app_id() {
        return login_qq_app_id;
    }

    public String getLogin_wechat_app_id() {
        return login_wechat_app_id;
    }

    public String getLogin_yidun_business_id() {
        return login_yidun_business_id;
    }

    public String getPay_wechat_app_id() {
        return pay_wechat_app_id;
    }

}
