/*
 * Carries a list of recharge tasks and a user_money string, through getters only; no method here
 * assigns either field.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class RechargeInfoRespBean {
    private List<RechargeTask> list;
    private String user_money;

    public List<RechargeTask> getList() {
        return this.list;
    }

    public String getUser_money() {
        return this.user_money;
    }
}
