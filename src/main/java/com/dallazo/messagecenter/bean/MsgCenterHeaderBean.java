/*
 * Describes one entry of the message center header: an int moduleAvatar, a module name and id,
 * content text, a red message count, a status, a url and a click listener, each with a getter and
 * setter. Because it holds a View.OnClickListener, it carries behavior as well as data.
 */
package com.dallazo.messagecenter.bean;

import android.view.View;

public class MsgCenterHeaderBean {
    private int moduleAvatar;
    private String moduleName;
    private String content;
    private int redMsgNum;
    private View.OnClickListener onClickListener;
    /**
     * Starts at 1 rather than 0, so a bean never passed to setStatus reports status 1.
     */
    private int status = 1;
    private String url;

    /**
     * 业务模块id
     */
    private String moduleId;

    public String getContent() {
        return content;
    }

    public int getModuleAvatar() {
        return moduleAvatar;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public int getRedMsgNum() {
        return redMsgNum;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setModuleAvatar(int moduleAvatar) {
        this.moduleAvatar = moduleAvatar;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setRedMsgNum(int redMsgNum) {
        this.redMsgNum = redMsgNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
