/*
 * Describes one club membership offer: id, name, icon, remark and recommend value, a list of price
 * options and a list of rights. The outer fields and Price_listEntity have getters only, so only
 * code that writes fields directly fills them; Right_listEntity also has setters.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class JoinClubBean {


    /**
     * icon_url :
     * id : 0
     * name :
     * price_list : [{"duration":0,"id":0,"name":"","price":0}]
     * recommend : 0
     * remark :
     * right_list : [{"icon_url":"","right_name":""}]
     */

    private String icon_url;
    private int id;
    private String name;
    /**
     * An int, 0 in the sample above and whenever unset.
     */
    private int recommend;
    private String remark;
    private List<Price_listEntity> price_list;
    private List<Right_listEntity> right_list;

    public String getIcon_url() {
        return icon_url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getRemark() {
        return remark;
    }

    public List<Price_listEntity> getPrice_list() {
        return price_list;
    }

    public List<Right_listEntity> getRight_list() {
        return right_list;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing JoinClubBean;
     * duration and price are plain ints with no unit fixed here.
     */
    public class Price_listEntity {
        /**
         * duration : 0
         * id : 0
         * name :
         * price : 0
         */

        private int duration;
        private int id;
        private String name;
        private int price;

        public int getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }
    }

    /**
     * Also non-static and tied to an enclosing JoinClubBean; unlike Price_listEntity it can be
     * filled through setters.
     */
    public class Right_listEntity {
        /**
         * icon_url :
         * right_name :
         */

        private String icon_url;
        private String right_name;

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getRight_name() {
            return right_name;
        }

        public void setRight_name(String right_name) {
            this.right_name = right_name;
        }
    }

}
