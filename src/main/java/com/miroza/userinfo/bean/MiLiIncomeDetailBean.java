/*
 * Holds summary values (clearing_credit and clearing_way as text, credit as a long, percent as an
 * int) plus ListBean rows, each with num, amount, gift_name, gift_images, time, content and type.
 * Everything is read through getters only, and no totals are computed from the rows.
 */
package com.miroza.userinfo.bean;

import java.util.ArrayList;

public class MiLiIncomeDetailBean {

    private String clearing_credit;
    private String clearing_way;
    /**
     * Because credit is a long, values above int's 2,147,483,647 fit without overflow.
     */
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

    /**
     * Despite the same name, this class is separate from MiLiJSDetailBean.ListBean, and the two
     * are not interchangeable.
     */
    public static class ListBean {

        private int num;
        private String amount;
        private String gift_name;
        private String gift_images;
        private String time;
        private String content;
        private int type;

        public String getAmount() {
            return amount;
        }

        public String getContent() {
            return content;
        }

        public String getGift_images() {
            return gift_images;
        }

        public String getGift_name() {
            return gift_name;
        }

        public int getNum() {
            return num;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }
    }
}
