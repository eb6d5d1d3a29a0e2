package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Stand-in for the NIM SDK's LoginInfo: lets the app's code run; no IM service. Holds the
 * account and token it is given.
 */
public class LoginInfo implements Serializable {

    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
