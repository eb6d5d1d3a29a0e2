/*
 * Process-wide holder that turns Retrofit service interfaces into cached instances. init must run
 * before getInstance, and each init call replaces the instance with empty caches. Services without
 * a base URL come from one lazily built Retrofit on the config's host and are cached by interface
 * name. Services for a given base URL come from a per-URL Retrofit and are cached by interface
 * name joined with that URL.
 */
package com.network.network;

import android.text.TextUtils;

import com.pelvirix.StringHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class ServiceManager {
    private static ServiceManager instance;

    private RequestConfig config;
    private Retrofit retrofit;
    /**
     * Keys are either the interface name alone or the name followed directly by a base URL.
     */
    private Map<String, Object> serviceCache;
    /**
     * One Retrofit per base URL, keyed by the URL string.
     */
    private Map<String, Retrofit> retrofitCache;

    private ServiceManager(RequestConfig config) {
        this.config = config;
        serviceCache = new HashMap<>();
        retrofitCache = new HashMap<>();
    }

    /**
     * Throws IllegalArgumentException when init has not been called.
     */
    public static ServiceManager getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException(StringHelper.decode(""));
        }
        return instance;
    }

    public static void init(RequestConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(StringHelper.decode(""));
        }
        instance = new ServiceManager(config);
    }

    @Deprecated
    public void setDefaultHeader(String header) {
        config.setAccessToken(header);
    }

    public void setDeviceId(String deviceId) {
        config.setDeviceId(deviceId);

    }

    public void setImei(String imei) {
        config.setImei(imei);
    }

    public void setStoredValue(String storedValue) {
        config.setStoredValue(storedValue);
    }

    public void setUserId(String userId) {
        config.setUserId(userId);
    }

    public void setAuthCookie(String authCookie) {
        config.setAuthCookie(authCookie);
    }

    public void setApiVersion(String apiVersion) {
        config.setApiVersion(apiVersion);
    }

    public void setAppId(String appId) {
        config.setAppId(appId);
    }

    private <S> S createApi(Class<S> service) {
        // Built once on the host and reused until updateUrls resets it.
        if (retrofit == null) {
            retrofit = ServiceFactory.create(config);
        }
        return retrofit.create(service);
    }

    /**
     * An empty defaultTag sends this to getService, which uses the host-based Retrofit.
     */
    public <S> S getApi(Class<S> service) {
        return getServiceWithUrl(service, config.getDefaultTag());
    }


    public void setToken(String token) {
        config.setToken(token);
    }

    public RequestConfig getConfig() {
        return config;
    }

    public <S> S getService(Class<S> service) {
        if (serviceCache.containsKey(service.getName())) {
            return (S) serviceCache.get(service.getName());
        }
        S result = createApi(service);
        serviceCache.put(service.getName(), result);
        return result;
    }

    public void setAccessToken(String accessToken) {
        config.setAccessToken(accessToken);
    }

    public <S> S getServiceWithDefaultUrl(Class<S> service) {
        return getServiceWithUrl(service, config.getUserAgent());
    }

    public <S> S getServiceWithUrl(Class<S> service, String baseUrl) {

        if (TextUtils.isEmpty(baseUrl)) {
            return getService(service);
        } else {
            // For interface name "Api" and URL "u1" the key is "Apiu1"; an empty URL instead uses
            // the name-only key through getService.
            String key = service.getName() + baseUrl;
            if (serviceCache.containsKey(key)) {
                return (S) serviceCache.get(key);
            }
            S result = createService(service, baseUrl);
            serviceCache.put(key, result);
            return result;
        }

    }

    private <S> S createService(Class<S> service, String baseUrl) {
        Retrofit retrofit = retrofitCache.get(baseUrl);
        if (retrofit == null) {
            retrofit = ServiceFactory.create(config, baseUrl);
            retrofitCache.put(baseUrl, retrofit);
        }
        S ser = retrofit.create(service);

        return ser;
    }

    /**
     * Cached services and the host-based Retrofit are dropped before the URLs change, so later
     * lookups build services against the new values.
     */
    public void updateUrls(String userAgent, String defaultTag) {
        serviceCache.clear();
        retrofit = null;
        config.setUserAgent(userAgent);
        config.setDefaultTag(defaultTag);
    }
}
