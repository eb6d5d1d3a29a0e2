/*
 * Adds a text field, replenish_info, and a list of ReasonBean id/name pairs to BaseRespBean, all
 * readable only through getters.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.ArrayList;

public class GetReportInfoRespBean extends BaseRespBean {
    private String replenish_info;
    private ArrayList<ReasonBean> system_reason_lists;

    public String getReplenish_info() {
        return replenish_info;
    }

    public ArrayList<ReasonBean> getSystem_reason_lists() {
        return system_reason_lists;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing GetReportInfoRespBean,
     * and plain construction outside the class needs outer.new ReasonBean().
     */
    public class ReasonBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
