/*
 * A response carrying a single server token string, exposed read-only.
 */
package com.torrivia.loginmodule.bean;

public class LoginTokenRespBean {

    private String server_token;

    public String getServer_token() {
        return server_token;
    }
}
