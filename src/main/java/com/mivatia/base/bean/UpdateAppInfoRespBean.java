/*
 * Response describing an app update: new version, download url, checksum, size, log, update code
 * and mode, and whether the update is forced. Only type has a setter. isHaveNewVersion turns the
 * textual update flag into a boolean.
 */
package com.mivatia.base.bean;

import com.pelvirix.StringHelper;
import com.pelvora.usermanager.model.BaseRespBean;

public class UpdateAppInfoRespBean extends BaseRespBean{

    private int type;
    private boolean constraint;//强制升级
    private String md5_code;
    private String new_version;
    private String target_size;//文件大小
    private String up_code;
    private int up_mode;
    private String update;//是否有新版本更新
    private String update_log;
    private String apk_file_url;

    public String getApkFileUrl() {
        return apk_file_url;
    }

    public String getMd5_code() {
        return md5_code;
    }

    public String getNewVersion() {
        return new_version;
    }

    public String getTargetSize() {
        return target_size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUp_code() {
        return up_code;
    }

    public int getUp_mode() {
        return up_mode;
    }

    public String getUpdateLog() {
        return update_log;
    }

    public boolean isForceUpdate() {
        return constraint;
    }

    /**
     * True only when update equals the decoded marker. Because equals is called on the decoded
     * value, a null update field gives false.
     */
    public boolean isHaveNewVersion() {
        return StringHelper.decode("").equals(update);
    }

}
