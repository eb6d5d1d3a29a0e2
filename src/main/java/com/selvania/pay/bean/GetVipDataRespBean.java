/*
 * Gson reads VIP purchase data into this class: profile strings, user_id and vip_level, plus
 * pay_list, whose PaymentItem entries each hold a payment_list of VipItem entries. It mirrors the
 * shape of GetRechargeInfoRespBean, with VipItem in place of RechargeAmountData.
 */
package com.selvania.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVipDataRespBean {

    private String avatar;
    private String default_pay_type;
    private String expire_time_text;
    private String nickname;
    /**
     * Maps JSON pay_list to payment_lists; a missing key leaves it null.
     */
    @SerializedName(value = "pay_list")
    private List<PaymentItem> payment_lists;
    private String text_a;

    /**
     * user_id and vip_level are ints, so an absent value reads as 0.
     */
    private int user_id;
    private int vip_level;

    public String getAvatar() {
        return avatar;
    }

    public String getDefault_pay_type() {
        return default_pay_type;
    }

    public String getExpire_time_text() {
        return expire_time_text;
    }

    public String getNickname() {
        return nickname;
    }

    public List<PaymentItem> getPayment_lists() {
        return payment_lists;
    }

    public String getText_a() {
        return text_a;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getVip_level() {
        return vip_level;
    }

    public class PaymentItem {
        private String h5_url;
        private String icon;
        private String icon_gray;
        private String ident;
        private String name;
        private int pay_type;
        private String pay_url;
        /**
         * Inside each PaymentItem, payment_list maps to vip_lists.
         */
        @SerializedName(value = "payment_list")
        private List<VipItem> vip_lists;
        private int payment_id;
        private String payment_type;
        private int type;

        public String getH5_url() {
            return h5_url;
        }

        public List<VipItem> getVip_lists() {
            return vip_lists;
        }

        /**
         * Replaces the whole list reference; the old list is neither merged nor copied.
         */
        public void setVip_lists(List<VipItem> vip_lists) {
            this.vip_lists = vip_lists;
        }

        public int getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public String getIcon_gray() {
            return icon_gray;
        }

        public String getIdent() {
            return ident;
        }

        public String getName() {
            return name;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getPay_url() {
            return pay_url;
        }

        public int getPayment_id() {
            return payment_id;
        }

        public String getPayment_type() {
            return payment_type;
        }


    }

    public class VipItem {
        private String day_price_text;
        private String flag_icon;
        private int is_first;
        private int is_recommend;
        private int give_gold;
        private String name;
        /**
         * price and day_price_text are strings kept as received; nothing here derives one from the
         * other.
         */
        private String price;

        /**
         * JSON recharge_id is stored as vip_id, the same key that RechargeAmountData reads into
         * recharge_id and ChargeInfo reads into productId.
         */
        @SerializedName(value = "recharge_id")
        private int vip_id;

        public String getDay_price_text() {
            return day_price_text;
        }

        public int getVip_id() {
            return vip_id;
        }

        public String getFlag_icon() {
            return flag_icon;
        }

        public int getGive_gold() {
            return give_gold;
        }

        public int getIs_first() {
            return is_first;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        /**
         * give_gold is the only VipItem field with a setter, letting a caller overwrite the parsed
         * int.
         */
        public void setGive_gold(int give_gold) {
            this.give_gold = give_gold;
        }
    }
}
