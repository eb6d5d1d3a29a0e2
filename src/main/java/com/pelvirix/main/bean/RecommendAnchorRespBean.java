/*
 * Pairs an int interval_time with a list of RecommendAnchorBean entries, both with getters and
 * setters.
 */
package com.pelvirix.main.bean;

import com.pelvora.usermanager.model.RecommendAnchorBean;

import java.util.List;

public class RecommendAnchorRespBean {

    /**
     * Reads 0, and datalist reads null, until assigned.
     */
    private int interval_time;
    private List<RecommendAnchorBean> datalist;

    public int getInterval_time() {
        return interval_time;
    }

    public List<RecommendAnchorBean> getDatalist() {
        return datalist;
    }

    public void setInterval_time(int interval_time) {
        this.interval_time = interval_time;
    }
    public void setDatalist(List<RecommendAnchorBean> datalist) {
        this.datalist = datalist;
    }

}
