/*
 * Describes first-charge offers and payment types. Each ChargeInfo has a price, a product id, a
 * remark and a list of BagInfo items, and each BagInfo has a cover, a count, tag text and a title.
 */
package com.miroza.userinfo.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFirstChargeListRespBean {

    @SerializedName("payment_list")
    private List<ChargeInfo> charge;

    @SerializedName("pay_list")
    private List<PayTypeInfo> pay;

    public List<ChargeInfo> getCharge() {
        return charge;
    }

    public List<PayTypeInfo> getPay() {
        return pay;
    }

    public class BagInfo {

        public String cover;
        public String num;
        public String tag_text;
        public String title;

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
    }

    public class ChargeInfo {

        public List<BagInfo> bag;
        public String price;
        /**
         * The JSON key recharge_id fills productId.
         */
        @SerializedName("recharge_id")
        public int productId;
        public String remark;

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

}
