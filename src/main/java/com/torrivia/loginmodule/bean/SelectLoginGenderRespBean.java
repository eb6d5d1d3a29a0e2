/*
 * A response to the gender choice, exposing gender and perfect_info_status as ints.
 */
package com.torrivia.loginmodule.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class SelectLoginGenderRespBean extends BaseRespBean {

    private int gender;
    private int perfect_info_status;

    /**
     * Returns the gender field under a login-prefixed name.
     */
    public int getLogin_gender() {
        return gender;
    }

    public int getPerfect_info_status() {
        return perfect_info_status;
    }
}
