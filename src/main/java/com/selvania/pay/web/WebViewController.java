/*
 * Drives a WebView it creates itself to load a payment page from a URL or an HTML string while a
 * loading dialog shows. Its WebViewClient hands URLs matching isAppUrl to another app through an
 * Intent, at most once per load. Other URLs load in place with a header holding the origin of the
 * previous page. intentStarted and referer are shared between the load methods and the client, so
 * each load call resets them first.
 */
package com.selvania.pay.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvirix.StringHelper;
import com.tool.image.loading.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class WebViewController {

    private Activity activity;

    private WebView webView;

    private Dialog loadingDialog;


    private String referer;
    /**
     * Becomes true once an app URL has been handed off during the current load; any later app URL
     * is then loaded inside the WebView instead.
     */
    private boolean intentStarted;

    public WebViewController(Activity activity) {
        // This runs before activity is assigned, which works because activity is only read later,
        // in callbacks and in showLoading. When the activity is null, no WebView is created.
        initWebView(activity);
        this.activity = activity;
    }

    public void showLoading() {
        // One dialog is reused until hideLoading clears it, so repeated calls do not stack
        // dialogs.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.showLoading(activity);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        LoadingDialog.dismissLoading(loadingDialog);
        // Clearing the field makes the next showLoading build a fresh dialog.
        loadingDialog = null;
    }

    public void loadHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return;
        }
        showLoading();
        // The flag is reset so the new page may hand off one app URL again.
        intentStarted = false;
        webView.loadData(html, StringHelper.decode(""), StringHelper.decode(""));
    }

    private boolean isAppUrl(String url) {
        return url.startsWith(StringHelper.decode(""))
                || url.startsWith(StringHelper.decode(""));
    }

    private void initWebView(Context context) {
        if (context == null) {
            return;
        }

        webView = new WebView(context);
        WebSettings webSetting = webView.getSettings();

        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setBlockNetworkImage(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSetting.setLoadWithOverviewMode(true);

        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = context.getCacheDir().getAbsolutePath();
        webSetting.setAppCachePath(appCachePath);
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setGeolocationEnabled(true);
        webSetting.setSaveFormData(true);
        webSetting.setSavePassword(true);
        CookieManager.getInstance().setAcceptCookie(true);

        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setEnableSmoothTransition(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setDatabaseEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            // Matching URLs are handed to another app once; the rest load here with the previous origin as a header.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                if (isAppUrl(url) && !intentStarted) {
                    try {
                        // The loading dialog is hidden before handing off, since the page will not
                        // finish loading here.
                        hideLoading();
                        Intent i = new Intent();
                        i.setAction(StringHelper.decode(""));
                        i.setData(Uri.parse(url));
                        activity.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This is set even when startActivity throws, so a failed handoff is not
                    // retried during this load.
                    intentStarted = true;
                    return true;
                } else {
                    Uri uri = Uri.parse(url);
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put(StringHelper.decode(""), referer);
                    view.loadUrl(url, extraHeaders);
                    // The header sent above carries the previous origin, and only then is the
                    // field updated. For example, a URL with scheme https and host pay becomes
                    // https, then the decoded separator, then pay, ready for the next navigation.
                    referer = uri.getScheme() +
                            StringHelper.decode("") + uri.getHost();
                    return false;
                }
            }
        });
    }

    public void loadUrl(String url, String referer) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        showLoading();
        Uri uri = Uri.parse(url);
        // The field takes this URL's origin for the next in-page navigation, while this first
        // request's header uses the referer argument instead.
        this.referer = uri.getScheme() +
                StringHelper.decode("") + uri.getHost();
        intentStarted = false;
        // With an empty or null referer argument, the page loads without extra headers.
        if (!TextUtils.isEmpty(referer)) {
            HashMap<String, String> extraHeaders = new HashMap<>(1);
            extraHeaders.put(StringHelper.decode(""), referer);
            webView.loadUrl(url, extraHeaders);
        } else {
            webView.loadUrl(url);
        }
    }

    public void destroy() {
        // The field is nulled after destroy, so a later loadUrl or loadHtml on this controller
        // would fail on the null WebView.
        webView.destroy();
        webView = null;
    }

}
