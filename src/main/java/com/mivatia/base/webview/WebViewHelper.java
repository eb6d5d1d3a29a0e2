/*
 * Applies one fixed set of WebView settings: a transparent background, JavaScript and DOM storage
 * on, no cache, file access and geolocation on. It also exposes the given bridge object to page
 * scripts and appends a suffix to the default user agent.
 */
package com.mivatia.base.webview;

import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelvirix.StringHelper;

public class WebViewHelper {
    public static void initWebView(WebView webView, WebViewJsObject jsObject) {
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The bridge is given its WebView before the view exposes it to scripts.
        jsObject.setWebView(webView);
        webView.addJavascriptInterface(jsObject, StringHelper.decode(""));
        webView.removeJavascriptInterface(StringHelper.decode(""));
        webView.removeJavascriptInterface(StringHelper.decode(""));
        webView.removeJavascriptInterface(StringHelper.decode(""));
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setSavePassword(false);
        String userAgent = webView.getSettings().getUserAgentString();
        // The suffix is added to the platform's existing user agent string rather than replacing
        // it.
        webView.getSettings().setUserAgentString(userAgent + StringHelper.decode(""));
    }
}
