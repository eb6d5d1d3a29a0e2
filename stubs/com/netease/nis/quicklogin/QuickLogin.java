package com.netease.nis.quicklogin;

import android.content.Context;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

/**
 * Stand-in for the NetEase Yidun quick-login (carrier one-tap) SDK's QuickLogin, written from its
 * callers: lets the app's code run; no carrier or Yidun service is behind it. Fetching the masked
 * number and the one-pass token both report failure at once, so callers take their fallback path.
 */
public class QuickLogin {

    /** The message given with every failure. */
    public static final String NO_SERVICE = "quick login unavailable: no carrier service";

    private static QuickLogin instance;

    private final Context context;
    private String businessId;
    private UnifyUiConfig unifyUiConfig;
    private int prefetchNumberTimeout;

    private QuickLogin(Context context) {
        this.context = context;
    }

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin(context == null ? null : context.getApplicationContext());
        }
        instance.businessId = businessId;
        return instance;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        unifyUiConfig = config;
    }

    public UnifyUiConfig getUnifyUiConfig() {
        return unifyUiConfig;
    }

    public void setPrefetchNumberTimeout(int timeout) {
        prefetchNumberTimeout = timeout;
    }

    /** Pre-fetches the masked phone number: always fails (no carrier service). */
    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        if (listener != null) {
            // The listener runs before this call returns, unlike the SDK, which reports back later
            // once the carrier has answered.
            listener.onGetMobileNumberError("", NO_SERVICE);
        }
    }

    /** Opens the one-pass page and fetches the login token: always fails (no carrier service). */
    public void onePass(QuickLoginTokenListener listener) {
        if (listener != null) {
            listener.onGetTokenError("", NO_SERVICE);
        }
    }

    /** Closes the one-pass page; none is ever open. */
    public void quitActivity() {
    }
}
