/*
 * Wallet response that adds three MiLiInfo entries to BaseRespBean, each an amount and its name as
 * strings. WalletData has no setters, so its entries come only from reflection, while MiLiInfo has
 * setters; amounts must be parsed before arithmetic.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class WalletData extends BaseRespBean{


    private MiLiInfo balance;
    private MiLiInfo credit_chat;
    private MiLiInfo credit_live;

    public MiLiInfo getBalance() {
        return balance;
    }

    public MiLiInfo getCredit_chat() {
        return credit_chat;
    }

    public MiLiInfo getCredit_live() {
        return credit_live;
    }


    /**
     * Static, so it holds no reference to a WalletData and can be built alone; gold is a String
     * such as "100", not a number.
     */
    public static class MiLiInfo{
        private String gold;
        private String gold_name;

        public String getGold() {
            return gold;
        }

        public String getGold_name() {
            return gold_name;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setGold_name(String gold_name) {
            this.gold_name = gold_name;
        }
    }


}
