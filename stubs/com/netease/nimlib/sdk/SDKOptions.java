package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

/**
 * Stand-in for the NIM SDK's SDKOptions: lets the app's code run; no IM service. A plain holder
 * of the options; the stand-in client reads none of them.
 */
public class SDKOptions {

    public String appKey;
    public String sdkStorageRootPath;
    public MixPushConfig mixPushConfig;
}
