/*
 * Adds the device and app headers from RequestConfig to every request. Any IOException from the
 * rest of the chain is rethrown as NetworkException. The add helper is shared with
 * AuthInterceptor.
 */
package com.network.network.interceptor;

import android.text.TextUtils;

import com.network.network.RequestConfig;
import com.network.network.exception.NetworkException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头：设备、渠道、包名、版本等；网络失败转为 NetworkException
 */
public class HeaderInterceptor implements Interceptor {

    private final RequestConfig config;

    public HeaderInterceptor(RequestConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        add(builder, "device-id", config.getDeviceId());
        add(builder, "imei", config.getImei());
        add(builder, "stored-value", config.getStoredValue());
        add(builder, "channel", config.getChannel());
        add(builder, "package-name", config.getPackageName());
        add(builder, "app-id", config.getAppId());
        add(builder, "api-version", config.getApiVersion());
        add(builder, "sign", config.getSign());
        try {
            return chain.proceed(builder.build());
        } catch (IOException e) {
            throw new NetworkException(e);
        }
    }

    static void add(Request.Builder builder, String name, String value) {
        // Null or empty values are left out instead of being sent as empty headers. header()
        // replaces an existing header rather than adding a second one.
        if (!TextUtils.isEmpty(value)) {
            builder.header(name, value);
        }
    }
}
