/*
 * Response type adding one string, images, to BaseRespBean; with no setter it is filled only by
 * reflection and otherwise stays null.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class UploadReportPhotoResBean extends BaseRespBean {
    private String images;

    public String getImages() {
        return images;
    }
}
