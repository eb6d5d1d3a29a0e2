/*
 * Account list response with a currency name and AccountData rows; the field named list is read
 * through getLists, and there are no setters.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetAccountDataResp extends BaseRespBean {
    private String gold_name;
    private List<AccountData> list;

    public String getGold_name() { return gold_name; }

    public List<AccountData> getLists() {
        return list;
    }
}
