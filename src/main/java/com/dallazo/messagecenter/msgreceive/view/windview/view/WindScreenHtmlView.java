/*
 * Renders a banner's content as HTML in a WebView bound to a JavaScript bridge object. initView
 * wires the bridge while the base constructor runs, show loads the bean's content, and onDestroy
 * releases the WebView when the manager discards the view.
 */
package com.dallazo.messagecenter.msgreceive.view.windview.view;

import android.app.Activity;
import android.webkit.WebView;

import com.pelvirix.StringHelper;
import com.mivatia.base.webview.WebViewHelper;
import com.mivatia.base.webview.WebViewJsObject;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.msgreceive.view.windview.WindScreenDataBean;

public class WindScreenHtmlView extends WindScreenView {

    private WindScreenDataBean mWindScreenDataBean;
    private WebView mWvTag;
    private WebViewJsObject mJsObj;
    private String mPageTag;

    public WindScreenHtmlView(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.msgcenter_layout_wind_screen_html_view;
    }

    @Override
    public void initView() {
        mWvTag = (WebView) mRootView.findViewById(R.id.wv_tag);
        // Current time in milliseconds, as text, tags this page for the bridge; two views built in
        // the same millisecond share a tag.
        mPageTag = "" + System.currentTimeMillis();
        mJsObj = new WebViewJsObject(mActivity);
        mJsObj.setPageTag(mPageTag);
        mJsObj.setWebView(mWvTag);
        WebViewHelper.initWebView(mWvTag, mJsObj);
    }

    @Override
    public void onDestroy() {
        if (mWvTag != null) {
            mWvTag.destroy();
        }
    }

    @Override
    public void show(WindScreenDataBean dataBean) {
        mWindScreenDataBean = dataBean;
        String url = null;
        String html = mWindScreenDataBean.getContent();
        String mimeType = StringHelper.decode("");
        String encoding = StringHelper.decode("");
        String fail_url = null;
        // No base URL or history URL is given, so the content loads as a standalone document.
        mWvTag.loadDataWithBaseURL(url, html, mimeType, encoding, fail_url);
    }
}
