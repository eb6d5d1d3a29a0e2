package com.miroza.userinfo.bean;

/**
 * Answer of the face check start (POST /v1/user/open-face-check): the H5 page that runs the check.
 */
public class VerifyBean {

    /**
     * Address of the H5 page that is opened to run the face check.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
