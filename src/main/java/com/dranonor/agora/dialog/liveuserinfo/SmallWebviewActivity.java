/*
 * Shows a web page in an activity with a close background view. initEventAndData takes the url
 * from the intent, or from saved state when present, then initView sets up the JS bridge, client
 * and settings and loads it. The url is saved again on each state save, and tapping the background
 * view closes the page.
 */
package com.dranonor.agora.dialog.liveuserinfo;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranonor.agora.R;
import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowBayWindow;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.webview.WebViewHelper;
import com.mivatia.base.webview.WebViewJsObject;

import java.util.HashMap;

public class SmallWebviewActivity extends YRBaseActivity implements View.OnClickListener, IAllowCallVideoChat, IAllowShowNotification, IAllowShowBayWindow {

    private static final String KEY_URL = StringHelper.decode("");
    private String url;
    private WebView webView;
    private WebViewJsObject jsObject;
    private String pageTag;

    private void initView() {
        webView = findViewById(R.id.webview_dialog);
        // Taps on the background view outside the page close this activity.
        findViewById(R.id.view_close_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeCurrPage();
            }
        });

        // A millisecond timestamp tags this page instance for the JS bridge object.
        pageTag = System.currentTimeMillis() + "";

        jsObject = new WebViewJsObject(this);
        jsObject.setPageTag(pageTag);
        jsObject.setWebView(webView);
        WebViewHelper.initWebView(webView, jsObject);

        // Returning false keeps every followed link inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }
        });
        // These settings come after WebViewHelper.initWebView, so they replace whatever it set for
        // the same options; the cache mode serves cached content even when stale and uses the
        // network only when nothing is cached.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_small_webview;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra(KEY_URL);
        // Saved state, when present, overrides the intent's url, so a recreated activity reloads
        // the same page.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(KEY_URL);
        }
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        saveInstanceState.putString(KEY_URL, url);
    }

    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> data) {
        // Each of the three checks returns false regardless of the data passed.
        return false;
    }

    @Override
    public boolean isAllowShowMsgNotification(HashMap<String, String> data) {
        return false;
    }

    @Override
    public boolean isAllowShowBayWindow(HashMap<String, String> data) {
        return false;
    }
}
