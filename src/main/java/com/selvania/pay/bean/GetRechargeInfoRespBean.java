/*
 * Gson reads a recharge-info response into this class: balance and display strings, plus pay_list,
 * whose PaymentData entries each hold a payment_list of RechargeAmountData entries. The same JSON
 * key payment_list names different nested lists across these beans, so each annotation is bound to
 * its own class.
 */
package com.selvania.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRechargeInfoRespBean {

    private String balance;
    private String default_pay_type;
    private String gold_name;
    /**
     * isFistCalls has no annotation, so the JSON key must be spelled exactly isFistCalls; if it is
     * absent the field stays 0 after parsing.
     */
    private int isFistCalls;


    /**
     * pay_list in the JSON fills payment_lists; when the key is absent the list is null rather
     * than empty.
     */
    @SerializedName(value = "pay_list")
    private List<PaymentData> payment_lists;
    private String recharge_offer_flag_text;
    private String recharge_offer_pay_type;
    private String wechat_quota_solve;

    public String getBalance() {
        return balance;
    }

    public String getDefault_pay_type() {
        return default_pay_type;
    }

    public String getGold_name() {
        return gold_name;
    }

    public int getIsFistCalls() {
        return isFistCalls;
    }

    public void setIsFistCalls(int isFistCalls) {
        this.isFistCalls = isFistCalls;
    }

    public List<PaymentData> getPayment_lists() {
        return payment_lists;
    }

    public String getRecharge_offer_flag_text() {
        return recharge_offer_flag_text;
    }

    public String getRecharge_offer_pay_type() {
        return recharge_offer_pay_type;
    }

    public String getWechat_quota_solve() {
        return wechat_quota_solve;
    }

    /**
     * wechat_quota_solve and isFistCalls are the only top-level fields with setters, so they alone
     * can be replaced after parsing.
     */
    public void setWechat_quota_solve(String wechat_quota_solve) {
        this.wechat_quota_solve = wechat_quota_solve;
    }

    public class PaymentData {

        private String h5_url;
        private String icon;
        private String icon_gray;
        private String ident;


        private String name;
        /**
         * pay_type and type are ints while payment_type is a string; they are separate fields read
         * from separate JSON keys.
         */
        private int pay_type;
        private int type;

        /**
         * Here payment_list maps to recharge_amount_lists inside each PaymentData, one level below
         * pay_list.
         */
        @SerializedName(value = "payment_list")
        private List<RechargeAmountData> recharge_amount_lists;

        private String payment_type;

        private int payment_id;
        private String pay_url;

        public String getH5_url() {
            return h5_url;
        }

        public int getType() {
            return type;
        }

        public int getPayment_id() {
            return payment_id;
        }

        public String getPay_url() {
            return pay_url;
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

        public List<RechargeAmountData> getRecharge_amount_lists() {
            return recharge_amount_lists;
        }

        public String getPayment_type() {
            return payment_type;
        }

        /**
         * icon_gray is the only PaymentData field with a setter.
         */
        public void setIcon_gray(String icon_gray) {
            this.icon_gray = icon_gray;
        }
    }

    public class RechargeAmountData {
        private String flag_icon;
        private String flag_text;
        /**
         * is_first, give_gold, recharge_gold and is_recommend are ints and read as 0 when their
         * key is missing, so 0 cannot distinguish an absent value from one sent as zero.
         */
        private int is_first;
        private int give_gold;
        private int recharge_gold;

        private int is_recommend;    //推荐



        /**
         * This getter sits above the pay_amount field it returns; Java allows members in any
         * order, so it works wherever pay_amount is declared.
         */
        public String getPay_amount() {
            return pay_amount;
        }

        private String pay_amount;

        private int recharge_id;

        public int getIs_recommend() {
            return is_recommend;
        }

        public String getFlag_icon() {
            return flag_icon;
        }

        public int getRecharge_id() {
            return recharge_id;
        }

        public String getFlag_text() {
            return flag_text;
        }

        public int getGive_gold() {
            return give_gold;
        }

        public int getRecharge_gold() {
            return recharge_gold;
        }

        public int getIs_first() {
            return is_first;
        }

    }
}
