package com.netease.nimlib.sdk.mixpush;

import java.io.Serializable;

/**
 * Stand-in for the NIM SDK's MixPushConfig (vendor push certificates): lets the app's code run;
 * no IM service, no push. A plain holder of the values the app sets.
 */
public class MixPushConfig implements Serializable {

    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;
    public String hwAppId;
    public String hwCertificateName;
    public String mzAppId;
    public String mzAppKey;
    public String mzCertificateName;
    public String vivoCertificateName;
    public String oppoAppId;
    public String oppoAppKey;
    public String oppoAppSercet;
    public String oppoCertificateName;
}
