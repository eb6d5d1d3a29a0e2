/*
 * Holds a recharge response: user_money as text and a list of RechargeTask items, set only by
 * reflection since no setters exist.
 */
package com.selvania.pay.bean;

import java.util.List;
import com.dranonor.agora.bean.RechargeTask;

public class RechargeInfoRespBean {

    private String user_money;
    private List<RechargeTask> list;

    public List<RechargeTask> getList() {
        return list;
    }

    public String getUser_money() {
        return user_money;
    }
}
