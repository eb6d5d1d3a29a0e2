/*
 * Hosts a web page in an activity shown as a dialog, sizing the WebView from a width-to-height
 * ratio passed with the intent. initEventAndData reads url and ratio, preferring saved state,
 * registers with EventBus and then calls initView to configure and load the page; onDestroy
 * unregisters. While open, main-thread EventBus events push event JSON into the page, reload it or
 * close it, and onNewIntent swaps in a new url.
 */
package com.dranonor.agora.dialog.liveuserinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LotteryH5;
import com.dranonor.agora.bean.QIXInfoBean;
import com.evdedex.tool.DeviceUtils;
import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowBayWindow;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.webview.WebViewHelper;
import com.mivatia.base.webview.WebViewJsObject;
import com.mivatia.base.webview.event.WebEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>直播内嵌网页的弹窗
 *
 */
public class LiveRoomWebviewDialog extends YRBaseActivity implements View.OnClickListener, IAllowCallVideoChat, IAllowShowNotification, IAllowShowBayWindow {

    private static final String KEY_URL = StringHelper.decode("");
    private static final String KEY_RATIO = StringHelper.decode("");
    private String url, ratio;
    private WebView webView;
    private WebViewJsObject jsObject;
    private String pageTag;

    private void initView() {
        webView = findViewById(R.id.webview_dialog);
        findViewById(R.id.view_close_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeCurrPage();
            }
        });

        // The current time in milliseconds gives this page instance a tag that the JS bridge
        // object carries.
        pageTag = System.currentTimeMillis() + "";

        jsObject = new WebViewJsObject(this);
        jsObject.setPageTag(pageTag);
        jsObject.setWebView(webView);
        // The helper runs before the client and settings below, so any option it also sets is
        // overwritten by the later calls.
        WebViewHelper.initWebView(webView, jsObject);

        // A missing ratio falls back to a decoded default; Float.parseFloat throws
        // NumberFormatException if the value is not a number.
        if (TextUtils.isEmpty(ratio)) {
            ratio = StringHelper.decode("");
        }
        float fratio = Float.parseFloat(ratio);
        int height;
        // Height is screen width divided by the ratio: a 1080 px wide screen with ratio 1.5 gives
        // 720 px. A ratio of 0 takes the full screen height instead of dividing.
        if (fratio != 0) {
            height = (int) (DeviceUtils.getScreenWidth(mContext) / fratio);
        } else {
            height = DeviceUtils.getScreenHeight(mContext);
        }
        ViewGroup.LayoutParams lp = webView.getLayoutParams();
        lp.height = height;
        webView.setLayoutParams(lp);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // Cached resources are used even when expired, and the network is used only when nothing
        // is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_liveroom_webview;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra(KEY_URL);
        ratio = getIntent().getStringExtra(KEY_RATIO);
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(KEY_URL);
            ratio = savedInstanceState.getString(KEY_RATIO);
        }
        // Registration happens before initView, but both run on the main thread and the
        // subscribers are main-thread ones, so no event reaches webView before it is assigned.
        EventBus.getDefault().register(this);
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
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryValueEvent(LotteryH5 lotteryH5) {
        // Loads a string built from two decoded fragments around the lottery event's JSON, handing
        // that JSON to the current page.
        webView.loadUrl(StringHelper.decode("") + lotteryH5.getJson() + StringHelper.decode(""));
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the url is replaced; ratio and the WebView height keep the values from the first
        // launch.
        url = intent.getStringExtra(KEY_URL);
        webView.loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPKDialogPKIdEvent(WebEvent event) {
        // Type 0 reloads the page, type 1 closes this activity, and any other type is ignored.
        if (event.getType() == 0) {//刷新WebView页面
            webView.reload();
        } else if (1 == event.getType()) {//关闭WebView
            closeCurrPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQIXAttackValueEvent(QIXInfoBean qixInfoBean) {
        webView.loadUrl(StringHelper.decode("") + qixInfoBean.getJson() + StringHelper.decode(""));
    }

    @Override
    public void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        saveInstanceState.putString(KEY_URL, url);
        saveInstanceState.putString(KEY_RATIO, ratio);
    }

    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> data) {
        // Each of these three checks answers false, whatever data is passed.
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
