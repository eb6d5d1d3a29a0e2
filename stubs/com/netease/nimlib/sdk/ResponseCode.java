package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's response codes: lets the app's code run; no IM service. Holds only
 * the one code the stand-in answers with.
 */
public final class ResponseCode {

    /** The code every stand-in request fails with: there is no IM server to talk to. */
    public static final int RES_NO_SERVICE = 415;

    private ResponseCode() {
    }
}
