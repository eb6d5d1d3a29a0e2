/*
 * Extends BaseRespBean with avatar, two int values (number and vague_status), a list of
 * LiveInfoBean under recommend_lists, and a list of UserItemData, all exposed by getters only.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetUserItemDataResp extends BaseRespBean {
    private String avatar;
    private int number;
    private List<LiveInfoBean> recommend_lists;
    /**
     * Because it is an int, an unset value reads as 0, not null.
     */
    private int vague_status;
    private List<UserItemData> user_lists;

    public String getAvatar() {
        return avatar;
    }

    public int getNumber() {
        return number;
    }

    public List<LiveInfoBean> getRecommend_lists() {
        return recommend_lists;
    }

    public List<UserItemData> getUser_lists() {
        return user_lists;
    }

    public int getVague_status() {
        return vague_status;
    }
}
