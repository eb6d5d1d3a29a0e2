/*
 * Carries launch configuration from a response: Gson's SerializedName maps the server keys
 * wechat_app_id, qq_app_id, pay_wechat_app_id and yidun_business_id onto fields, and getters
 * expose them.
 */
package com.torrivia.loginmodule.bean;

import com.google.gson.annotations.SerializedName;
import com.pelvora.usermanager.model.BaseRespBean;

/**
 * There are getters only, so the four ids stay as they were when the response was parsed.
 */
public class LaunchInfoRespBean extends BaseRespBean {

    @SerializedName("wechat_app_id")
    private String login_wechat_app_id;
    @SerializedName("qq_app_id")
    private String login_qq_app_id;
    @SerializedName("pay_wechat_app_id")
    private String pay_wechat_app_id;
    @SerializedName("yidun_business_id")
    private String login_yidun_business_id;

    public String getLogin_wechat_app_id() {
        return login_wechat_app_id;
    }

    public String getLogin_qq_app_id() {
        return login_qq_app_id;
    }

    public String getPay_wechat_app_id() {
        return pay_wechat_app_id;
    }

    public String getLogin_yidun_business_id() {
        return login_yidun_business_id;
    }
}
