/*
 * Exchange view holding a balance, a prop count and a list of PropEntity items, each with an id, a
 * type name, images, a gift name, a unit, a maximum and a current number. The outer fields are
 * read-only, and PropEntity has setters for every field except type_name.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class PropExchangeBean {
    private int balance;
    private int prop_num;
    private List<PropEntity> list;

    public int getBalance() {
        return balance;
    }

    public List<PropEntity> getList() {
        return list;
    }

    public int getProp_num() {
        return prop_num;
    }

    /**
     * Non-static inner class, so building one in code needs an enclosing PropExchangeBean
     * instance.
     */
    public class PropEntity {
        private int id;
        private String type_name;
        private String images;
        private String gift_name;
        private String unit;
        /**
         * max_num and num are set independently; setNum does not clamp, so num 12 with max_num 10
         * is stored as given.
         */
        private int max_num;
        private int num;

        public String getGift_name() {
            return gift_name;
        }

        public int getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public int getMax_num() {
            return max_num;
        }

        public int getNum() {
            return num;
        }

        public String getType_name() {
            return type_name;
        }

        public String getUnit() {
            return unit;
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

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
