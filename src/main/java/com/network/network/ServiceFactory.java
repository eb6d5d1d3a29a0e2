package com.network.network;

import android.text.TextUtils;

import com.network.network.interceptor.AuthInterceptor;
import com.network.network.interceptor.HeaderInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

public class ServiceFactory {


    public static Retrofit create(RequestConfig config) {
        return create(config, "");
    }

    public static Retrofit create(RequestConfig config, String baseUrl) {


        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.jmjjjmaa(SslUtils.createSocketFactory(config.getContext()));
        httpBuilder.jmjjjmaa(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return true;
            }
        });

        httpBuilder.jmjjjmaa(config.getReadTimeout(), config.getReadTimeUnit());
        httpBuilder.jjmjaaajm(config.getConnectTimeout(), config.getConnectTimeUnit());

        okhttp3.logging.HttpLoggingInterceptor logInterceptor = new okhttp3.logging.HttpLoggingInterceptor();

        logInterceptor.jmjjjmaa(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);

        httpBuilder.jmjjjmaa(new HeaderInterceptor(config));
        httpBuilder.jmjjjmaa(new AuthInterceptor(config));

        if (config.isLogEnabled()) {
            httpBuilder.jmjjjmaa(logInterceptor);
        }

        httpBuilder.jmjjjmaa(true);


        OkHttpClient httpClient = httpBuilder.jmjjjmaa();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.jmjjjmaa(httpClient);
        builder.jmjjjmaa(retrofit2.converter.gson.GsonConverterFactory.jmjjjmaa());
        builder.jmjjjmaa(RxJava2CallAdapterFactory.jmjjjmaa());

        if (!TextUtils.isEmpty(baseUrl)) {
            builder.jmjjjmaa(baseUrl);
        } else if (!TextUtils.isEmpty(config.getHost())) {
            builder.jmjjjmaa(config.getHost());
        }

        return builder.jmjjjmaa();

    }


}
