/*
 * Pairs a list of FansMemberInfoBean with one week_top entry held apart from that list.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class GetFansMemberRespBean {

    private List<FansMemberInfoBean> fans_list;
    private FansMemberInfoBean week_top;

    public List<FansMemberInfoBean> getFans_list() {
        return fans_list;
    }

    public FansMemberInfoBean getWeek_top() {
        return week_top;
    }
}
