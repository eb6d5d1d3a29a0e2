/*
 * Aggregates several pieces in one object: a list of RewardItemInfo entries, two RecordInfo
 * histories for props added and props used, two TurntableInfo configs, and a UserInfo. The three
 * helper types are inner classes, so each instance is tied to an enclosing RewardInfo. RewardInfo
 * and all three inner types implement Serializable, so the object graph can go through Java
 * serialization as long as UserInfo also supports it.
 */
package com.dranonor.agora.bean;

import com.pelvora.usermanager.model.UserInfo;

import java.io.Serializable;
import java.util.List;

public class RewardInfo implements Serializable {
    private List<RecordInfo> add_prop_list;
    /**
     * Shares the TurntableInfo type with turntable_config; the two fields are independent and
     * either may be null.
     */
    private TurntableInfo exchange_config;
    private List<RewardItemInfo> list;
    private TurntableInfo turntable_config;
    /**
     * Uses the same RecordInfo element type as add_prop_list; the only thing that separates the
     * two histories is which list an entry sits in.
     */
    private List<RecordInfo> use_prop_list;
    private UserInfo user_info;

    public List<RecordInfo> getAdd_prop_list() {
        return this.add_prop_list;
    }

    public TurntableInfo getExchange_config() {
        return this.exchange_config;
    }

    public List<RewardItemInfo> getList() {
        return this.list;
    }

    public TurntableInfo getTurntable_config() {
        return this.turntable_config;
    }

    public List<RecordInfo> getUse_prop_list() {
        return this.use_prop_list;
    }

    public UserInfo getUser_info() {
        return this.user_info;
    }

    public void setAdd_prop_list(List<RecordInfo> add_prop_list) {
        this.add_prop_list = add_prop_list;
    }

    public void setExchange_config(TurntableInfo exchange_config) {
        this.exchange_config = exchange_config;
    }

    public void setList(List<RewardItemInfo> list) {
        this.list = list;
    }

    public void setTurntable_config(TurntableInfo turntable_config) {
        this.turntable_config = turntable_config;
    }

    public void setUse_prop_list(List<RecordInfo> use_prop_list) {
        this.use_prop_list = use_prop_list;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    /**
     * RewardItemInfo is non-static and Serializable. Serializing an item on its own also writes
     * its enclosing RewardInfo through the hidden outer reference, and creating one from outside
     * needs rewardInfo.new RewardItemInfo().
     */
    public class RewardItemInfo implements Serializable {
        private String gift_name;
        private int id;
        private String images;
        /**
         * Selection flag read by isSelect() and written by setSelect(boolean); it defaults to
         * false and is not tied to num or max_num.
         */
        private boolean isSelect;
        /**
         * setNum and setMax_num each store any int, and the class keeps no relation between num
         * and max_num.
         */
        private int max_num;
        private int num;
        private String type_name;
        private String unit;

        public RewardItemInfo() {
        }

        public String getGift_name() {
            return this.gift_name;
        }

        public int getId() {
            return this.id;
        }

        public String getImages() {
            return this.images;
        }

        public int getMax_num() {
            return this.max_num;
        }

        public int getNum() {
            return this.num;
        }

        public String getType_name() {
            return this.type_name;
        }

        public String getUnit() {
            return this.unit;
        }

        public boolean isSelect() {
            return this.isSelect;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSelect(boolean select) {
            this.isSelect = select;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    public class RecordInfo implements Serializable {
        /**
         * A time kept as a raw string, so the class does no parsing or ordering of records.
         */
        private String create_time;
        private int num;
        private String title;
        private String unit;

        public RecordInfo() {
        }

        public String getCreate_time() {
            return this.create_time;
        }

        public int getNum() {
            return this.num;
        }

        public String getTitle() {
            return this.title;
        }

        public String getUnit() {
            return this.unit;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    public class TurntableInfo implements Serializable {
        private String banner_url;
        private String h5_url;
        /**
         * A plain int with no named constants here; a new TurntableInfo starts at 0.
         */
        private int status;

        public TurntableInfo() {
        }

        public String getBanner_url() {
            return this.banner_url;
        }

        public String getH5_url() {
            return this.h5_url;
        }

        public int getStatus() {
            return this.status;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
