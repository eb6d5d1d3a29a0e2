/*
 * Holds the three lists the follow page shows: dynamic posts, followed live entries and
 * recommended live entries. Each list has a plain getter and setter pair, and the setter stores
 * the list it is given, so callers share the same list object.
 */
package com.minetro.makefriend.bean;

import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;

import java.util.List;

/**
 * 陪陪关注页信息
 */
public class FollowPageInfo {

    /**
     * Reuses the user manager's nested dynamic item type, so changes to that class change what
     * this list holds.
     */
    private List<GetUserDynamicDataRespBean.UserDynamicData> dynamic_list;
    private List<LiveInfoBean> follow_lists;
    private List<LiveInfoBean> recommand_list;

    public List<GetUserDynamicDataRespBean.UserDynamicData> getDynamic_list() {
        return dynamic_list;
    }

    public List<LiveInfoBean> getFollow_lists() {
        return follow_lists;
    }

    public List<LiveInfoBean> getRecommand_list() {
        return recommand_list;
    }

    public void setDynamic_list(List<GetUserDynamicDataRespBean.UserDynamicData> dynamic_list) {
        this.dynamic_list = dynamic_list;
    }

    public void setFollow_lists(List<LiveInfoBean> follow_lists) {
        this.follow_lists = follow_lists;
    }

    public void setRecommand_list(List<LiveInfoBean> recommand_list) {
        this.recommand_list = recommand_list;
    }

}
