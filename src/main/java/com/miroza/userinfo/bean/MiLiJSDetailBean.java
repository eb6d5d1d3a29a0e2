/*
 * Has the same top-level fields as MiLiIncomeDetailBean, but its ListBean rows carry date, charge
 * and pay as doubles, credit as a long, and status as an int, all read-only.
 */
package com.miroza.userinfo.bean;

import java.util.ArrayList;

public class MiLiJSDetailBean {

    private String clearing_credit;
    private String clearing_way;
    private long credit;
    private int percent;
    private ArrayList<ListBean> list;

    public String getClearing_credit() {
        return clearing_credit;
    }

    public String getClearing_way() {
        return clearing_way;
    }

    public long getCredit() {
        return credit;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public int getPercent() {
        return percent;
    }

    public static class ListBean {

        private String date;
        /**
         * charge and pay are doubles, so decimal amounts are stored approximately. For example,
         * 0.1 + 0.2 yields 0.30000000000000004, so round before displaying or comparing them.
         */
        private double charge;
        private double pay;
        private long credit;
        private int status;

        public double getCharge() {
            return charge;
        }

        public long getCredit() {
            return credit;
        }

        public String getDate() {
            return date;
        }

        public double getPay() {
            return pay;
        }

        public int getStatus() {
            return status;
        }
    }
}
