package com.miroza.userinfo.bean;

/**
 * Youth mode password (GET /v1/youngsters/password).
 */
public class GetYoungPasswordRespBean {

    /**
     * The youth mode password exactly as the server returned it; no checks are made here.
     */
    private String password;

    public String getPassword() {
        return password;
    }
}
