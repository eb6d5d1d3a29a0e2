/*
 * Response carrying one balance_status string, which stays null until the setter is called.
 */
package com.tordevik.discovermodule.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class GetSmallPayRespBean extends BaseRespBean{
    private String balance_status;

    public String getBalance_status() {
        return balance_status;
    }

    public void setBalance_status(String balance_status) {
        this.balance_status = balance_status;
    }
}
