package com.dranonor.agora.bean;

import java.util.List;

/**
 * One recharge task of the recharge-reward page (RechargeInfoRespBean.list): the amount to reach,
 * the claim state (1 can claim, 2 not reached, 3 claimed) and the gifts it rewards.
 */
public class RechargeTask {
    /**
     * id is a String here.
     */
    private String id;
    private String name;
    /**
     * money is text; parse it before comparing amounts.
     */
    private String money;
    /**
     * An int that is 0 until set, which is none of the three states.
     */
    private int get_status;
    /**
     * null until set; check it before iterating.
     */
    private List<RewardEntity> reward_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getGet_status() {
        return get_status;
    }

    public void setGet_status(int get_status) {
        this.get_status = get_status;
    }

    public List<RewardEntity> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<RewardEntity> reward_list) {
        this.reward_list = reward_list;
    }

    /**
     * One rewarded gift: its count text, title and icon.
     */
    public static class RewardEntity {
        /**
         * num is text, not an int.
         */
        private String num;
        private String title;
        private String icon;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
