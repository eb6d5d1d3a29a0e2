/*
 * Holds the fields of a successful login response, which the guest-account presenter copies into
 * the stored user info and the network headers. Most fields have only getters, so their values
 * come from the parsed response; only authorization and isFistCalls can be set afterward. The
 * presenter reads the int flags as 1 meaning true, and reads user_roles 3 as the goddess role.
 */
package com.torrivia.loginmodule.bean;

public class LoginSuccessInfoRespBean {

    /**
     * Kept apart from access_token: the presenter installs this one as the request token, while
     * access_token becomes the default header.
     */
    private String authorization;
    private String access_token;
    private int is_vip;
    private int is_vip_recharge;
    private int is_recharge;
    private int perfect_info_status;
    private int gender;
    private int user_roles;
    private String yunxin_accid;
    private String yunxin_token;
    private String mobile;
    private String user_id;
    private String avatar;
    private String nickname;
    private int isFistCalls;

    public String getAuthorization() {
        return authorization;
    }

    public String getAccess_token() {
        return access_token;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_vip_recharge() {
        return is_vip_recharge;
    }

    public int getIs_recharge() {
        return is_recharge;
    }

    public int getPerfect_info_status() {
        return perfect_info_status;
    }

    public int getGender() {
        return gender;
    }

    public int getUser_roles() {
        return user_roles;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIsFistCalls() {
        return isFistCalls;
    }

    public void setIsFistCalls(int isFistCalls) {
        this.isFistCalls = isFistCalls;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }
}
