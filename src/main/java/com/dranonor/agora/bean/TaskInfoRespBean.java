/*
 * Groups tasks into three lists, daily, live and newcomer, each holding TaskEntity items. A
 * TaskEntity carries button, progress and status data for one task, plus a reward_list of
 * TaskGiftEntity items, each with an icon, title and count. Every member is a getter, so no method
 * here fills any field. Both helper types are non-static inner classes tied to an enclosing
 * TaskInfoRespBean.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class TaskInfoRespBean {
    private List<TaskEntity> daily;
    private List<TaskEntity> live;
    private List<TaskEntity> newcomer;

    public List<TaskEntity> getDaily() {
        return this.daily;
    }

    public List<TaskEntity> getLive() {
        return this.live;
    }

    public List<TaskEntity> getNewcomer() {
        return this.newcomer;
    }

    /**
     * Keeps num and condition_num as separate ints and computes nothing from them, so any progress
     * or completion check is left to callers.
     */
    public class TaskEntity {
        private String btn_title;
        private int btn_type;
        private String complete_text;
        private int condition_num;
        private String icon_url;
        /**
         * A page target kept as a raw string, with btn_type as a plain int; neither is validated
         * here.
         */
        private String jump_page;
        private int num;
        private int record_status;
        private String remark;
        private List<TaskGiftEntity> reward_list;
        private int task_id;
        private String title;

        public TaskEntity() {
        }

        public String getBtn_title() {
            return this.btn_title;
        }

        public int getBtn_type() {
            return this.btn_type;
        }

        public String getComplete_text() {
            return this.complete_text;
        }

        public int getCondition_num() {
            return this.condition_num;
        }

        public String getIcon_url() {
            return this.icon_url;
        }

        public String getJump_page() {
            return this.jump_page;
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

        public List<TaskGiftEntity> getReward_list() {
            return this.reward_list;
        }

        public int getTask_id() {
            return this.task_id;
        }

        public String getTitle() {
            return this.title;
        }
    }

    public class TaskGiftEntity {
        private String icon;
        private int num;
        private String title;

        public TaskGiftEntity() {
        }

        public String getIcon() {
            return this.icon;
        }

        public int getNum() {
            return this.num;
        }

        public String getTitle() {
            return this.title;
        }
    }
}
