/*
 * Shows one web page in a WebView, taking the title and address from the launching intent.
 * JavaScript and DOM storage are switched on for the page.
 */
package com.velbevel.snzzxn.activity.web;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 网页，extras "title" 标题、"url" 地址
 */
public class MyWebViewActivity extends BaseActivty {

    WebView web;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mywebview;
    }

    @Override
    protected String getContent() {
        // This is read while onCreate sets the content view, so the intent extra must be present
        // by then; a missing extra gives a null title.
        return getIntent().getStringExtra("title");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        web = findViewById(R.id.web);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being handed to another app.
        web.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A null or empty url leaves the WebView blank and loads nothing.
        if (!TextUtils.isEmpty(url)) web.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity's own teardown runs.
        web.destroy();
        super.onDestroy();
    }
}
