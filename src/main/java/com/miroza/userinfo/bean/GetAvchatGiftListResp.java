/*
 * Wraps the bag gift list as AvchatGiftData entries; unlike many beans here, it does not extend
 * BaseRespBean.
 */
package com.miroza.userinfo.bean;

import java.util.List;

public class GetAvchatGiftListResp {

    private List<AvchatGiftData> user_bag_gift_lists;

    public List<AvchatGiftData> getUser_bag_gift_lists() {
        return user_bag_gift_lists;
    }
}
