/*
 * Builds a Retrofit instance on an OkHttp client configured from a RequestConfig. The client uses
 * a certificate-based socket factory when one can be created, the standard OkHttp hostname check,
 * the config's timeouts, header and auth interceptors, optional body logging and retry on
 * connection failure. Responses are converted with Gson and calls are adapted for RxJava 2.
 */
package com.network.network;

import android.text.TextUtils;

import com.network.network.interceptor.AuthInterceptor;
import com.network.network.interceptor.HeaderInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

public class ServiceFactory {


    public static Retrofit create(RequestConfig config) {
        // An empty base URL makes create fall back to the config's host.
        return create(config, "");
    }

    public static Retrofit create(RequestConfig config, String baseUrl) {


        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        SSLSocketFactory sslSocketFactory = SslUtils.createSocketFactory(config.getContext());
        // A null factory means SslUtils failed, and the client keeps OkHttp's default TLS setup.
        if (sslSocketFactory != null) {
            httpBuilder.sslSocketFactory(sslSocketFactory);
        }
        httpBuilder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return OkHostnameVerifier.INSTANCE.verify(s, sslSession);
            }
        });

        httpBuilder.readTimeout(config.getReadTimeout(), config.getReadTimeUnit());
        httpBuilder.connectTimeout(config.getConnectTimeout(), config.getConnectTimeUnit());

        okhttp3.logging.HttpLoggingInterceptor logInterceptor = new okhttp3.logging.HttpLoggingInterceptor();

        logInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);

        // Interceptors run in the order added, so the logger, added last, sees the headers set by
        // the first two.
        httpBuilder.addInterceptor(new HeaderInterceptor(config));
        httpBuilder.addInterceptor(new AuthInterceptor(config));

        if (config.isLogEnabled()) {
            httpBuilder.addInterceptor(logInterceptor);
        }

        httpBuilder.retryOnConnectionFailure(true);


        OkHttpClient httpClient = httpBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(httpClient);
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        // An explicit base URL wins over the host; if both are empty, Retrofit's build throws
        // IllegalStateException because no base URL was set.
        if (!TextUtils.isEmpty(baseUrl)) {
            builder.baseUrl(baseUrl);
        } else if (!TextUtils.isEmpty(config.getHost())) {
            builder.baseUrl(config.getHost());
        }

        return builder.build();

    }


}
