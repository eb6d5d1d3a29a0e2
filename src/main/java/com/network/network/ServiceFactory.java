package com.network.network;

import android.text.TextUtils;

import com.network.network.interceptor.AuthInterceptor;
import com.network.network.interceptor.HeaderInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import maamaaammaa.jaaaaaajaa;
import maamaaammaa.mjmaajmaja.jmjjjmaa.maamaaammaa_2;

import mjmjjmmjaa.jmaajmmmajmj;

public class ServiceFactory {


    public static jaaaaaajaa create(RequestConfig config) {
        return create(config, "");
    }

    public static jaaaaaajaa create(RequestConfig config, String baseUrl) {


        jmaajmmmajmj.jjmjaaajm_2 httpBuilder = new jmaajmmmajmj.jjmjaaajm_2();
        httpBuilder.jmjjjmaa(SslUtils.createSocketFactory(config.getContext()));
        httpBuilder.jmjjjmaa(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return true;
            }
        });

        httpBuilder.jmjjjmaa(config.getReadTimeout(), config.getReadTimeUnit());
        httpBuilder.jjmjaaajm(config.getConnectTimeout(), config.getConnectTimeUnit());

        mjmjjmmjaa.jjmaaammjj.jmjjjmaa_2 logInterceptor = new mjmjjmmjaa.jjmaaammjj.jmjjjmaa_2();

        logInterceptor.jmjjjmaa(mjmjjmmjaa.jjmaaammjj.jmjjjmaa_2.jmjjjmaa_3.BODY);

        httpBuilder.jmjjjmaa(new HeaderInterceptor(config));
        httpBuilder.jmjjjmaa(new AuthInterceptor(config));

        if (config.isLogEnabled()) {
            httpBuilder.jmjjjmaa(logInterceptor);
        }

        httpBuilder.jmjjjmaa(true);


        jmaajmmmajmj httpClient = httpBuilder.jmjjjmaa();

        jaaaaaajaa.jjmjaaajm_2 builder = new jaaaaaajaa.jjmjaaajm_2();
        builder.jmjjjmaa(httpClient);
        builder.jmjjjmaa(maamaaammaa.jjjmamamm.jmjjjmaa.jmjjjmaa_2.jmjjjmaa());
        builder.jmjjjmaa(maamaaammaa_2.jmjjjmaa());

        if (!TextUtils.isEmpty(baseUrl)) {
            builder.jmjjjmaa(baseUrl);
        } else if (!TextUtils.isEmpty(config.getHost())) {
            builder.jmjjjmaa(config.getHost());
        }

        return builder.jmjjjmaa();

    }


}
