/*
 * Gson reads a first-charge response into this class: a list of ChargeInfo entries, each carrying
 * BagInfo items, plus an image string and a list of PayTypeInfo. It has getters only, so values
 * cannot be changed through it once parsed.
 */
package com.selvania.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFirstChargeListRespBean {

    /**
     * Gson fills charge from the JSON key payment_list, not from the field name, so renaming the
     * field keeps the mapping but changing the annotation value breaks it.
     */
    @SerializedName(value = "payment_list")
    private List<ChargeInfo> charge;

    private String img;

    /**
     * The key pay_list maps to pay; when it is missing from the JSON the field stays null, so
     * callers check before iterating.
     */
    @SerializedName(value = "pay_list")
    private List<PayTypeInfo> pay;

    public List<ChargeInfo> getCharge() {
        return charge;
    }

    public String getImg() {
        return img;
    }

    public List<PayTypeInfo> getPay() {
        return pay;
    }

    public class ChargeInfo {

        /**
         * JSON recharge_id is read into productId as an int, while price stays a string and is
         * never parsed here.
         */
        @SerializedName(value = "recharge_id")
        public int productId;

        public String remark;
        public String price;
        public List<BagInfo> bag;

        public List<BagInfo> getBag() {
            return bag;
        }

        public String getPrice() {
            return price;
        }

        public int getProductId() {
            return productId;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * Each BagInfo keeps every value, num included, as a string matched to its JSON key by field
     * name.
     */
    public class BagInfo {

        public String cover;
        public String num;
        public String tag_text;
        public String title;
        public String type_tag;

        public String getCover() {
            return cover;
        }

        public String getNum() {
            return num;
        }

        public String getTag_text() {
            return tag_text;
        }

        public String getTitle() {
            return title;
        }

        public String getType_tag() {
            return type_tag;
        }
    }
}
