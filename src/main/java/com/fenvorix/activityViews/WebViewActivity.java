/*
 * Shows one web page, whose URL comes from the "loadUrl" extra, in a full-screen WebView.
 */
package com.fenvorix.activityViews;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenvorix.activity.BaseActivity;

/**
 * Shows the web page named by the "loadUrl" extra.
 */
public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The page is loaded only after the WebView becomes the content view.
        webView.loadUrl(getIntent().getStringExtra("loadUrl"));
    }
}
