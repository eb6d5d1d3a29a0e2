/*
 * Being an IOException, it passes through OkHttp's interceptor chain as thrown.
 */
package com.network.network.exception;

import java.io.IOException;

/**
 * 网络错误：请求没有到达服务器或没有收到回应
 */
public class NetworkException extends IOException {

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
