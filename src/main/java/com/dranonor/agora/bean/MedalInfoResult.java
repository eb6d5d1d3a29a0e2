/*
 * Mutable result holding a received count as text and a list of its own inner MedalInfo entries,
 * each with only a gift id, name and icon.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class MedalInfoResult {


    /**
     * received_num : 6
     */

    private String received_num;
    /**
     * The element type is the inner MedalInfoResult.MedalInfo, not the top-level MedalInfo of the
     * same package.
     */
    private List<MedalInfo> list;

    public List<MedalInfo> getList() {
        return list;
    }

    /**
     * A count such as the sample 6 arrives as a String and must be parsed before any arithmetic.
     */
    public String getReceived_num() {
        return received_num;
    }

    public void setList(List<MedalInfo> list) {
        this.list = list;
    }

    public void setReceived_num(String received_num) {
        this.received_num = received_num;
    }

    /**
     * This is a non-static inner class, so building one in code needs an enclosing instance:
     * outer.new MedalInfo().
     */
    public class MedalInfo {
        /**
         * gift_id : 3
         * gift_name : 666嘉艺
         */

        private String gift_icon;
        private int gift_id;
        private String gift_name;

        public String getGift_icon() {
            return gift_icon;
        }

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_icon(String gift_icon) {
            this.gift_icon = gift_icon;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }
    }

}
