/*
 * Describes one task as Gson fills it from JSON: texts for the title, button, icon, completion and
 * jump page, int status and count fields, an untyped remark and a list of rewards. Every field has
 * a plain getter and setter that store values unchanged, so callers may overwrite any of them
 * after parsing.
 */
package com.selvania.pay.bean;

import java.util.List;

public class TaskBean {

    private int task_id;
    private String title;
    private String btn_title;
    private String icon_url;
    private String complete_text;
    /**
     * Int fields such as record_status, condition_num, val and btn_type stay 0 when their JSON key
     * is absent, so a 0 can't be told apart from a missing value.
     */
    private int record_status;
    private String jump_page;
    private int condition_num;
    private int val;
    private int btn_type;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON: a string becomes a String, a
     * number a Double, an object a map and an array a list. Callers must check the type before
     * casting.
     */
    private Object remark;
    private List<RewardList> reward_list;

    public String getBtn_title() {
        return btn_title;
    }

    public int getBtn_type() {
        return btn_type;
    }

    public String getComplete_text() {
        return complete_text;
    }

    public int getCondition_num() {
        return condition_num;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getJump_page() {
        return jump_page;
    }

    public int getRecord_status() {
        return record_status;
    }

    public Object getRemark() {
        return remark;
    }

    public List<RewardList> getReward_list() {
        return reward_list;
    }

    public int getTask_id() {
        return task_id;
    }

    public String getTitle() {
        return title;
    }

    public int getVal() {
        return val;
    }

    public void setBtn_title(String btn_title) {
        this.btn_title = btn_title;
    }

    public void setBtn_type(int btn_type) {
        this.btn_type = btn_type;
    }

    public void setComplete_text(String complete_text) {
        this.complete_text = complete_text;
    }

    public void setCondition_num(int condition_num) {
        this.condition_num = condition_num;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setJump_page(String jump_page) {
        this.jump_page = jump_page;
    }

    public void setRecord_status(int record_status) {
        this.record_status = record_status;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setReward_list(List<RewardList> reward_list) {
        this.reward_list = reward_list;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVal(int val) {
        this.val = val;
    }

    /**
     * One reward row: an int count plus icon and title text, each settable.
     */
    public static class RewardList {

        private int num;
        private String icon;
        private String title;

        public String getIcon() {
            return icon;
        }

        public int getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
