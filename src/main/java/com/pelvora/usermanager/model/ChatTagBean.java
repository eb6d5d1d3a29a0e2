/*
 * Holds the tag values shown with a chat user: medal icon, level, vip and manager status, guardian
 * and short name, all as strings. It can be filled through the six-argument constructor, the
 * two-argument one, or the no-argument constructor followed by setters. No field is checked or
 * given a default value.
 */
package com.pelvora.usermanager.model;

public class ChatTagBean {

    private String medal_icon;
    /**
     * 等级
     */
    private String mz_level;
    /**
     * vip状态
     */
    private String vip_status;
    /**
     * 房管员
     */
    private String manager_status;

    /**
     * Leaves all six strings null until setters or deserialization fill them.
     */
    public ChatTagBean() {
    }


    public String getManager_status() {
        return manager_status;
    }

    public String getMedal_icon() {
        return medal_icon;
    }

    public String getMz_level() {
        return mz_level;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getUser_guardian() {
        return user_guardian;
    }

    public String getVip_status() {
        return vip_status;
    }

    public void setManager_status(String manager_status) {
        this.manager_status = manager_status;
    }

    public void setMedal_icon(String medal_icon) {
        this.medal_icon = medal_icon;
    }

    public void setMz_level(String mz_level) {
        this.mz_level = mz_level;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setUser_guardian(String user_guardian) {
        this.user_guardian = user_guardian;
    }

    public void setVip_status(String vip_status) {
        this.vip_status = vip_status;
    }

    /**
     * The six parameters are all strings, so swapping two compiles unnoticed. Callers must keep
     * the order icon, level, vip, manager, guardian, short name.
     */
    public ChatTagBean(String medal_icon, String mz_level, String vip_status, String manager_status, String user_guardian, String short_name) {
        this.medal_icon = medal_icon;
        this.mz_level = mz_level;
        this.vip_status = vip_status;
        this.manager_status = manager_status;
        this.user_guardian = user_guardian;
        this.short_name = short_name;
    }

    private String user_guardian;

    /**
     * Sets only the guardian and short name; the other four fields stay null.
     */
    public ChatTagBean(String user_guardian, String short_name) {
        this.user_guardian = user_guardian;
        this.short_name = short_name;
    }

    private String short_name;
}
