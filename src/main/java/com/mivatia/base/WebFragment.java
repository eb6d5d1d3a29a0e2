/*
 * Shows a single page in a WebView inside a fragment. getFragment stores the link in the arguments
 * Bundle, and initEventAndData reads it back, configures the WebView and loads it. Navigations to
 * URLs that fail a prefix check are handed to an external activity instead of the WebView, and
 * downloads are sent to another activity through an Intent. The mIsDownload flag, shared by the
 * two callbacks, lets an external navigation suppress the next download launch once.
 */
package com.mivatia.base;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class WebFragment extends YRBaseFragment {

    /**
     * Filled from the fragment arguments in initEventAndData and null until then.
     */
    private String link;
    private boolean mIsDownload = true; // 解决启动两次浏览器问题
    private WebView webView;


    public static WebFragment getFragment(String link) {
        // The link travels in the arguments Bundle so that it survives fragment recreation.
        // initEventAndData must read it back with the same decoded key.
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decode(""), link);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_fragment_web;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Requires arguments set by getFragment. Without them getArguments() returns null and this
        // line throws.
        link = getArguments().getString(StringHelper.decode(""));
        // The WebView is looked up in getView(), so the layout from getLayoutId must already be
        // inflated at this point.
        webView = getView().findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.supportMultipleWindows();

        /*webview - 允许访问Content Provider内容*/
        webSettings.setAllowContentAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        /*webview - 视图缩放比例*/
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 保存密码和表单数据
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);

        /*webview - 支持Javascript打开新窗口*/
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // With this client set, navigations stay in this WebView unless shouldOverrideUrlLoading
        // returns true.
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(view.getTitle())) {

                } else {

                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // Cancelling on any certificate error stops the load, so a page whose certificate
                // fails validation is not displayed.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that start with the decoded prefix stay in the WebView by returning false.
                // All other URLs are sent to an external activity.
                if (!url.startsWith(StringHelper.decode(""))) {
                    try {
                        // The Intent action is decoded at runtime, and the URL becomes the Intent
                        // data.
                        Intent intent = new Intent(StringHelper.decode(""), Uri.parse(url));
                        /*webview - 标识参数，启动新的Activity*/
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Records that this navigation already left the app, so the download
                        // listener below skips its next event.
                        mIsDownload = false;
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                return false;
            }
        });
        // Loaded after the client is set, so the callbacks above apply to this page.
        webView.loadUrl(link);


        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String in_url, String userAgent, String contentDisposition, String in_mimetype, long contentLength) {
                // Example: after an external navigation sets the flag to false, the next download
                // start is ignored, and the reset below lets the one after that go through.
                if (mIsDownload) {
                    Intent intent = new Intent(StringHelper.decode(""));
                    Uri contentUrl = Uri.parse(in_url);
                    intent.addCategory(StringHelper.decode(""));
                    intent.setData(contentUrl);
                    startActivity(intent);
                }
                // Reset on every event, so at most one download is suppressed per external
                // navigation.
                mIsDownload = true;
            }
        });
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used, and the fragment does all of its work in the view.
        return null;
    }
}
