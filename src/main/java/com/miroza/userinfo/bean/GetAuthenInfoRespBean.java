/*
 * Authentication state for several checks. Call image, call video, goddess image and goddess video
 * each have an int status with a String remark, and three further ints give join, goddess and
 * real-name status. Every field is read-only here, since no setters exist.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class GetAuthenInfoRespBean extends BaseRespBean{

    /**
     * Status and remark fields pair up by prefix, for example call_image_status with
     * call_image_remark. The class does not tie them together, so callers must pick the matching
     * remark themselves.
     */
    private String call_image_remark;
    private int call_image_status;
    private String call_video_remark;
    private int call_video_status;
    private String goddess_auth_image_remark;
    private int goddess_auth_image_status;
    private String goddess_auth_video_remark;
    private int goddess_auth_video_status;
    private int join_status;
    private int goddess_status;
    private int realname_status;


    public String getCall_image_remark() {
        return call_image_remark;
    }

    public int getCall_image_status() {
        return call_image_status;
    }

    public String getCall_video_remark() {
        return call_video_remark;
    }

    public int getCall_video_status() {
        return call_video_status;
    }

    public String getGoddess_auth_image_remark() {
        return goddess_auth_image_remark;
    }

    public int getGoddess_auth_image_status() {
        return goddess_auth_image_status;
    }

    public String getGoddess_auth_video_remark() {
        return goddess_auth_video_remark;
    }

    public int getGoddess_auth_video_status() {
        return goddess_auth_video_status;
    }

    public int getGoddess_status() {
        return goddess_status;
    }

    public int getJoin_status() {
        return join_status;
    }

    public int getRealname_status() { return realname_status; }
}
