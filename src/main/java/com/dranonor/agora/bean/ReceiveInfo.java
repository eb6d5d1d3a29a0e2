/*
 * Holds one tagged progress record: a current value and unit as strings, a tag name, and a list of
 * task tips. Each tip is an inner object with its own id, count, status, remark, icon link and
 * last-item flag. All state is plain fields reached through getters and setters, with no checks or
 * defaults beyond Java's null, 0 and false.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class ReceiveInfo {
    private String current_val;
    private String tag_name;
    /**
     * Stays null until setTask_list is called; the setter stores the caller's list reference, so
     * later changes to that list show through getTask_list.
     */
    private List<TaskTipInfo> task_list;
    private String unit;

    public String getCurrent_val() {
        return this.current_val;
    }

    public String getTag_name() {
        return this.tag_name;
    }

    public List<TaskTipInfo> getTask_list() {
        return this.task_list;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setCurrent_val(String current_val) {
        this.current_val = current_val;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTask_list(List<TaskTipInfo> task_list) {
        this.task_list = task_list;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * TaskTipInfo is a non-static inner class, so every instance holds a hidden reference to a
     * ReceiveInfo, and code outside the outer class must create it as outerInstance.new
     * TaskTipInfo().
     */
    public class TaskTipInfo {
        private String icon_url;
        /**
         * Exposed through isLast() and setLast(boolean), so tools that follow JavaBean naming see
         * a property named last, not isLast.
         */
        private boolean isLast;
        private int num;
        private int record_status;
        private String remark;
        private int task_id;

        public TaskTipInfo() {
        }

        public String getIcon_url() {
            return this.icon_url;
        }

        public int getNum() {
            return this.num;
        }

        public int getRecord_status() {
            return this.record_status;
        }

        public String getRemark() {
            return this.remark;
        }

        public int getTask_id() {
            return this.task_id;
        }

        public boolean isLast() {
            return this.isLast;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setLast(boolean last) {
            this.isLast = last;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setRecord_status(int record_status) {
            this.record_status = record_status;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }
    }
}
