/*
 * Splits a task response into two TaskBean lists: the JSON key newcomer fills newbieTask and daily
 * fills dailyTask, and either stays null when its key is missing.
 */
package com.selvania.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskInfoResp {

    @SerializedName("newcomer")
    private List<TaskBean> newbieTask;
    @SerializedName("daily")
    private List<TaskBean> dailyTask;

    public List<TaskBean> getDailyTask() {
        return dailyTask;
    }

    public List<TaskBean> getNewbieTask() {
        return newbieTask;
    }

    public void setDailyTask(List<TaskBean> dailyTask) {
        this.dailyTask = dailyTask;
    }

    public void setNewbieTask(List<TaskBean> newbieTask) {
        this.newbieTask = newbieTask;
    }
}
