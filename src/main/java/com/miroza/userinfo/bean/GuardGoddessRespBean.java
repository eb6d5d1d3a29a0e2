/*
 * Adds a read-only balance_status to BaseRespBean. It is a String, so callers compare it as text,
 * not as a number.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class GuardGoddessRespBean extends BaseRespBean {
    private String balance_status;

    public String getBalance_status() {
        return balance_status;
    }
}
