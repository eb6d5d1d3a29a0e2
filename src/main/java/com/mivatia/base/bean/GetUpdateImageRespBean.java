/*
 * Server response that adds a single images string to BaseRespBean's fields.
 */
package com.mivatia.base.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class GetUpdateImageRespBean extends BaseRespBean {

    private String images;

    public String getImages() {
        return images;
    }
}
