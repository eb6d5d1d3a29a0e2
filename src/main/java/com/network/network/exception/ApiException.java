/*
 * Carries the server's error code beside the message kept by Exception, so callers can branch on
 * getCode.
 */
package com.network.network.exception;

/**
 * 接口返回的业务错误：服务器的错误码与错误信息
 */
public class ApiException extends Exception {

    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
