/*
 * Model for one level card: id, level and name strings, a get_status int, and a list of
 * RewardListEntity rewards whose values are all strings. It has getters only, so parsed values
 * cannot be changed through this class.
 */
package com.selvania.pay.bean;

import java.util.List;

public class LevelCardBean {

    private String id;
    private String level;
    private String name;
    /**
     * get_status is the only int field; every other value, level included, stays a string.
     */
    private int get_status;
    private List<RewardListEntity> reward_list;

    public int getGet_status() {
        return get_status;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public List<RewardListEntity> getReward_list() {
        return reward_list;
    }

    public class RewardListEntity {

        private String animation;
        private String type;
        private String title;
        private String icon;
        private String remark;
        private String num;

        private String prop_id;

        public String getAnimation() {
            return animation;
        }

        public String getProp_id() {
            return prop_id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getRemark() {
            return remark;
        }

        public String getNum() {
            return num;
        }


        /**
         * duration is declared after the getters but is an ordinary field, filled like the others
         * from a key of the same name.
         */
        private String duration;


        public String getDuration() {
            return duration;
        }

    }
}
