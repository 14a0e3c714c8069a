/*
 * Opens a full-screen WebView on the intent's data URI. The plain WebViewClient keeps link
 * navigation inside this view instead of passing it to another app. Without a data URI the view
 * stays blank.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the web page the intent's data names. */
public class YGSdkWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        Uri data = getIntent().getData();
        if (data != null) {
            webView.loadUrl(data.toString());
        }
    }
}
