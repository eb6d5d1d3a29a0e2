/*
 * Adds a single read-only video string to BaseRespBean, which stays null unless something sets it.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class GetVideoFileNameFromAuthRespBean extends BaseRespBean {

    private String video;

    public String getVideo() {
        return video;
    }
}
