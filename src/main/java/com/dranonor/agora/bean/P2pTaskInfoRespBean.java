/*
 * Holds three TaskEntity lists, for new, daily and weekly tasks, each with its own getter and
 * setter. Each TaskEntity carries a title, an icon, a condition_num with a progress num, a record
 * status, a button type and title, a jump page, a remark, a completion text and a list of
 * TaskGiftEntity rewards. Both inner types are getter-only.
 */
package com.dranonor.agora.bean;

import java.util.List;

/**
 * 我的任务
 **/
public class P2pTaskInfoRespBean {
    private List<TaskEntity> new_task;

    private List<TaskEntity> daily_task;
    private List<TaskEntity> week_task;

    public void setDaily_task(List<TaskEntity> daily_task) {
        this.daily_task = daily_task;
    }

    public void setNew_task(List<TaskEntity> new_task) {
        this.new_task = new_task;
    }

    public void setWeek_task(List<TaskEntity> week_task) {
        this.week_task = week_task;
    }

    public List<TaskEntity> getDaily_task() {
        return daily_task;
    }

    public List<TaskEntity> getNew_task() {
        return new_task;
    }

    public List<TaskEntity> getWeek_task() {
        return week_task;
    }

    /**
     * Non-static inner class, so building one in code needs an enclosing P2pTaskInfoRespBean; each
     * reward is a count, an icon and a title.
     */
    public class TaskGiftEntity {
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
    }

    /**
     * Comparing num with condition_num, for example 3 against 5, is left to callers, and nothing
     * here caps num at condition_num. The fields can only be read through this class.
     */
    public class TaskEntity {
        private String icon_url;
        private String title;
        private int condition_num;
        private int num;  // 当前完成的进度
        private int task_id;

        private List<TaskGiftEntity> reward_list;

        private String remark;

        private int record_status;

        /**
         * btn_type and btn_title are separate values; neither is derived from the other or from
         * record_status in this class.
         */
        private int btn_type;

        public String getBtn_title() {
            return btn_title;
        }

        public int getBtn_type() {
            return btn_type;
        }

        private String btn_title;
        private String jump_page;
        private String complete_text;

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

        public int getNum() {
            return num;
        }

        public int getRecord_status() {
            return record_status;
        }

        public String getRemark() {
            return remark;
        }

        public List<TaskGiftEntity> getReward_list() {
            return reward_list;
        }

        public int getTask_id() {
            return task_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
