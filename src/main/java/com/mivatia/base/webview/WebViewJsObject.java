package com.mivatia.base.webview;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The object that H5 pages reach through the WebView's JavaScript interface; it knows the page
 * that shows it, the page's tag and its WebView.
 */
public class WebViewJsObject {

    private final Activity activity;
    /**
     * pageTag and webView stay null until their setters run; the constructor sets only the
     * activity.
     */
    private String pageTag;
    private WebView webView;

    public WebViewJsObject(Activity activity) {
        this.activity = activity;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
