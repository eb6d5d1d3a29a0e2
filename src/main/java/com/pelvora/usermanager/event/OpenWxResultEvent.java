/*
 * Mutable holder for a code string, a pay-success flag and a key string. The strings start null
 * and the flag starts false until their setters run, and nothing checks the values.
 */
package com.pelvora.usermanager.event;

public class OpenWxResultEvent {
    private String code;
    private boolean ifPaySuccess;
    private String key;

    public String getCode() {
        return code;
    }

    public boolean getIfPaySuccess() {
        return ifPaySuccess;
    }

    public String getKey() {
        return key;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIfPaySuccess(boolean ifPaySuccess) {
        this.ifPaySuccess = ifPaySuccess;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
