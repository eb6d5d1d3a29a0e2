/*
 * Wraps one list of live entries; the field has package access, so code in the same package can
 * read or replace it directly.
 */
package com.minetro.makefriend.bean;

import java.util.List;

public class FollowRecommendResult {
    List<LiveInfoBean> lists;

    public List<LiveInfoBean> getLists() {
        return lists;
    }

    public void setLists(List<LiveInfoBean> lists) {
        this.lists = lists;
    }
}
