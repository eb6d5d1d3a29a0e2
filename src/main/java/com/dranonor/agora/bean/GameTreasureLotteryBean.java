/*
 * Holds a balance, a Config, a list of ListEntity items, a list of count strings and a list of
 * Last_prize_recordEntity records. The outer class has getters only. ListEntity and
 * Last_prize_recordEntity also have setters, while Config is read-only. All three inner classes
 * are non-static, so creating one with new requires an enclosing GameTreasureLotteryBean.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class GameTreasureLotteryBean {

    private int balance;

    private Config config;


    private List<ListEntity> list;

    /**
     * count_list holds Strings; a caller that needs them as numbers must parse each one and handle
     * failure.
     */
    private List<String> count_list;

    public List<String> getCount_list() {
        return count_list;
    }

    private List<Last_prize_recordEntity> last_prize_record;

    public int getBalance() {
        return balance;
    }

    public Config getConfig() {
        return config;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public List<Last_prize_recordEntity> getLast_prize_record() {
        return last_prize_record;
    }

    public class ListEntity {
        /**
         * coin, id and sort are ints that default to 0. No method orders the list by sort, so
         * callers that need that order must sort it themselves.
         */
        private int coin;

        private int id;

        /**
         * inital_icon and lottery_icon are two separate image strings per item; neither is derived
         * from the other.
         */
        private String inital_icon;

        private String lottery_icon;

        private String name;

        private int sort;

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInital_icon(String inital_icon) {
            this.inital_icon = inital_icon;
        }

        public void setLottery_icon(String lottery_icon) {
            this.lottery_icon = lottery_icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getCoin() {
            return coin;
        }

        public int getId() {
            return id;
        }

        public String getInital_icon() {
            return inital_icon;
        }

        public String getLottery_icon() {
            return lottery_icon;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }
    }

    public class Config {

        private int exchange_status;

        private String remark;

        private int status;

        public int getExchange_status() {
            return exchange_status;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }
    }

    public class Last_prize_recordEntity {
        /**
         * Every field here is a String, unlike GameGiftsResp.TipsInfo, where id and uid are ints.
         */
        private String id;

        private String image;

        private String text;

        private String uid;

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        public String getUid() {
            return uid;
        }
    }
}
