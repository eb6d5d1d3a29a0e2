/*
 * Groups three ReceiveInfo lists (daily_task, new_task and week_task) with one ConfigInfo and one
 * UserInfo. Each field has a plain getter and setter with no checks. A setter stores the given
 * reference as is, so a list passed in stays shared with the caller.
 */
package com.dranonor.agora.bean;

import com.pelvora.usermanager.model.UserInfo;

import java.util.List;

public class AnchorTaskInfo {
    private ConfigInfo config;
    private List<ReceiveInfo> daily_task;
    private List<ReceiveInfo> new_task;
    private UserInfo user_info;
    private List<ReceiveInfo> week_task;

    public ConfigInfo getConfig() {
        return config;
    }

    public List<ReceiveInfo> getDaily_task() {
        return daily_task;
    }

    public List<ReceiveInfo> getNew_task() {
        return new_task;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public List<ReceiveInfo> getWeek_task() {
        return week_task;
    }

    public void setConfig(ConfigInfo config) {
        this.config = config;
    }

    public void setDaily_task(List<ReceiveInfo> daily_task) {
        this.daily_task = daily_task;
    }

    public void setNew_task(List<ReceiveInfo> new_task) {
        this.new_task = new_task;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public void setWeek_task(List<ReceiveInfo> week_task) {
        this.week_task = week_task;
    }

    /**
     * ConfigInfo is a non-static inner class. Only status has a setter, so newer_status can change
     * only through direct field access from inside AnchorTaskInfo or through reflection.
     */
    public class ConfigInfo {
        private int newer_status;
        private int status;

        public int getNewer_status() {
            return newer_status;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
