/*
 * Copies the credentials from RequestConfig into headers on each request. The values are read from
 * the config again on every call, not cached here.
 */
package com.network.network.interceptor;

import com.network.network.RequestConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录凭证请求头：access token、authorization、用户 id
 */
public class AuthInterceptor implements Interceptor {

    private final RequestConfig config;

    public AuthInterceptor(RequestConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // add skips null or empty values, so a missing credential sends no header at all. header()
        // replaces any earlier value of the same name.
        HeaderInterceptor.add(builder, "access-token", config.getAccessToken());
        HeaderInterceptor.add(builder, "authorization", config.getToken());
        HeaderInterceptor.add(builder, "user-id", config.getUserId());
        HeaderInterceptor.add(builder, "cookie", config.getAuthCookie());
        return chain.proceed(builder.build());
    }
}
