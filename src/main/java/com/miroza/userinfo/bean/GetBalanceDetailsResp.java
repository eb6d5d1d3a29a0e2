/*
 * Balance detail response with a currency name and BalancedetailsItem rows; the field is named
 * list but is read through getLists.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetBalanceDetailsResp extends BaseRespBean {
    private String gold_name;
    private List<BalancedetailsItem> list;

    public String getGold_name() {
        return gold_name;
    }

    public List<BalancedetailsItem> getLists() {
        return list;
    }
}
