/*
 * Adds un_call_lists to BaseRespBean. The list reuses GetCallListsItemResp.CallListsItem as its
 * element type, so changing that nested class changes these items too.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetUnCallListsItemResp extends BaseRespBean {
    private List<GetCallListsItemResp.CallListsItem> un_call_lists;

    public List<GetCallListsItemResp.CallListsItem> getUn_call_lists() {
        return un_call_lists;
    }
}
