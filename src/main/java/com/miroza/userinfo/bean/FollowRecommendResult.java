/*
 * Wraps a list of LiveInfoBean; the field is package-private, so same-package code can reach it
 * without the accessors.
 */
package com.miroza.userinfo.bean;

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
