/*
 * Collects network settings in a fluent Builder and exposes them through RequestConfig, which
 * keeps no copies: every getter reads and every setter writes the Builder it was built from.
 * build() fills default timeouts and requires a host before creating the config. ServiceFactory
 * reads timeouts, context, host and the log flag from it. ServiceManager reads defaultTag and
 * userAgent as base URLs and changes values such as token and device ID after creation.
 */
package com.network.network;

import android.content.Context;
import android.text.TextUtils;

import com.pelvirix.StringHelper;

import java.util.concurrent.TimeUnit;

public class RequestConfig {
    /**
     * Shared with the Builder, so calls made on the Builder after build() also show through this
     * config.
     */
    private Builder builder;

    public RequestConfig(Builder builder) {
        this.builder = builder;
    }

    public long getConnectTimeout() {
        return builder.connectTimeout;
    }


    public void setAppId(String appId) {
        builder.appId = appId;
    }


    public TimeUnit getReadTimeUnit() {
        return builder.readTimeUnit;
    }


    public String getBaseUrl() {
        return builder.baseUrl;
    }


    /**
     * Used by SslUtils to open the certificate asset.
     */
    public Context getContext() {
        return builder.context;
    }


    public String getSign() {
        return builder.sign;
    }


    public String getDeviceId() {
        return builder.deviceId;
    }

    public void setToken(String token) {
        builder.token = token;
    }


    public String getAccessToken() {
        return builder.accessToken;
    }


    public String getToken() {
        return builder.token;
    }


    public boolean isLogEnabled() {
        return builder.logEnabled;
    }


    /**
     * Above zero after build() unless the Builder is changed again, since validate replaces zero
     * or negative values.
     */
    public long getReadTimeout() {
        return builder.readTimeout;
    }


    public String getAppId() {
        return builder.appId;
    }


    public TimeUnit getConnectTimeUnit() {
        return builder.connectTimeUnit;
    }


    /**
     * Used by ServiceFactory as the base URL when no explicit one is passed.
     */
    public String getHost() {
        return builder.host;
    }

    public void setDeviceId(String deviceId) {
        builder.deviceId = deviceId;
    }

    /**
     * Read by ServiceManager.getApi as a base URL; written by defaultTag(), statisticsUrl() and
     * updateUrls.
     */
    public String getDefaultTag() {
        return builder.defaultTag;
    }

    public void setBaseUrl(String baseUrl) {
        builder.baseUrl = baseUrl;
    }

    public String getSecret() {
        return builder.secret;
    }


    public void setAccessToken(String accessToken) {
        builder.accessToken = accessToken;
    }

    public void setDefaultTag(String defaultTag) {
        builder.defaultTag = defaultTag;
    }

    public void setApiVersion(String apiVersion) {
        builder.apiVersion = apiVersion;

    }

    public void setUserAgent(String userAgent) {
        builder.userAgent = userAgent;
    }

    /**
     * Read by ServiceManager.getServiceWithDefaultUrl as a base URL; written by userAgent(),
     * newApiUrl() and updateUrls.
     */
    public String getUserAgent() {
        return builder.userAgent;
    }

    public String getApiVersion() {
        return builder.apiVersion;
    }

    public String getPackageName() {
        return builder.packageName;
    }

    public String getChannel() {
        return builder.channel;
    }

    public String getImei() {
        return builder.imei;
    }

    public void setImei(String imei) {
        builder.imei = imei;
    }

    public String getStoredValue() {
        return builder.storedValue;
    }

    public void setStoredValue(String storedValue) {
        builder.storedValue = storedValue;
    }

    public String getUserId() {
        return builder.userId;
    }

    public void setUserId(String userId) {
        builder.userId = userId;
    }

    public String getAuthCookie() {
        return builder.authCookie;
    }

    public void setAuthCookie(String authCookie) {
        builder.authCookie = authCookie;
    }

    public static class Builder {

        private String host;
        private String token;
        private String secret;
        private String appId;
        private String baseUrl;
        private String sign;
        private String apiVersion;
        private long connectTimeout;
        private TimeUnit connectTimeUnit;
        private long readTimeout;
        private TimeUnit readTimeUnit;
        private boolean logEnabled;
        private Context context;
        private String defaultTag;
        private String deviceId;
        private String accessToken;
        private String userAgent;
        private String packageName;
        private String channel;
        private String imei;
        private String storedValue;
        private String userId;
        private String authCookie;

        /**
         * Keeps the application context rather than the one passed in; a null context throws
         * NullPointerException here.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            this.connectTimeout = timeout;
            this.connectTimeUnit = unit;
            return this;
        }

        public Builder logEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }


        public Builder sign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder defaultTag(String defaultTag) {
            this.defaultTag = defaultTag;
            return this;
        }


        public Builder readTimeout(long timeout, TimeUnit unit) {
            this.readTimeout = timeout;
            this.readTimeUnit = unit;
            return this;
        }


        /**
         * Writes the same flag as logEnabled, so whichever of the two is called last wins.
         */
        public Builder debug(boolean debug) {
            this.logEnabled = debug;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /** 新业务服务器地址：getServiceWithDefaultUrl 所用的地址 */
        public Builder newApiUrl(String newApiUrl) {
            // Stores the address in the userAgent field, the same one userAgent() writes.
            this.userAgent = newApiUrl;
            return this;
        }

        /** 打点服务器地址：getApi 所用的地址 */
        public Builder statisticsUrl(String statisticsUrl) {
            // Stores the address in the defaultTag field, shared with defaultTag().
            this.defaultTag = statisticsUrl;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        /**
         * Writes the same field as token(); the later call wins.
         */
        public Builder setAuthorization(String authorization) {
            this.token = authorization;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * A timeout of zero or less becomes 20 seconds. For example, connectTimeout(0,
         * MILLISECONDS) ends as 20 SECONDS, and a Builder that never set timeouts gets 20 seconds
         * for both. An empty or null host throws IllegalArgumentException, so build() fails before
         * any config exists.
         */
        private void validate() {
            if (this.connectTimeout <= 0) {
                this.connectTimeout = 20;
                this.connectTimeUnit = TimeUnit.SECONDS;
            }
            if (this.readTimeout <= 0) {
                this.readTimeout = 20;
                this.readTimeUnit = TimeUnit.SECONDS;
            }
            if (TextUtils.isEmpty(this.host)) {
                throw new IllegalArgumentException(StringHelper.decode(""));
            }

        }

        public Builder secret(String secret) {
            this.secret = secret;
            return this;
        }

        /**
         * Validation runs first, so defaults are written into this Builder itself before the
         * config wraps it.
         */
        public RequestConfig build() {
            validate();
            return new RequestConfig(this);
        }
    }
}
