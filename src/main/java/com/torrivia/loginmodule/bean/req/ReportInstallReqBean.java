/*
 * Collects install-report values through camelCase setters that fill snake_case fields, so the
 * serialized body uses keys such as channel_op, dev_num and version_name. There are no getters, so
 * the object is filled and then serialized as a whole.
 */
package com.torrivia.loginmodule.bean.req;

import com.google.gson.annotations.SerializedName;
import com.pelvora.usermanager.model.BaseRespBean;

public class ReportInstallReqBean extends BaseRespBean {
    private String channel_op;
    private String dev_num;
    private String androidid;
    private String device_id;
    private String channel;
    /**
     * Serialized under the key package, which can't be a Java field name because it is a reserved
     * word.
     */
    @SerializedName("package")
    private String packageValue;
    private String time;
    private String sign;
    private String version_name;

    public void setChannelOp(String channelOp) {
        this.channel_op = channelOp;
    }

    public void setDevNum(String devNum) {
        this.dev_num = devNum;
    }

    public void setAndroidId(String androidid) {
        this.androidid = androidid;
    }

    public void setDeviceId(String deviceId) {
        this.device_id = deviceId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVersionName(String versionName) {
        this.version_name = versionName;
    }
}
