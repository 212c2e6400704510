/*
 * Opens a routed web screen with the title and URL taken from its extras. The page URL passes
 * through HttpClient.serverUrl before loading. Links stay inside the WebView, and the back row
 * closes the screen.
 */
package com.mall.lxkj.main.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.main.R;

/**
 * Web page screen: shows the page at the "url" extra under the "title" extra.
 */
@Route(path = "/main/webview")
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.mWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes clicked links load in this view instead of in an outside
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(HttpClient.serverUrl(getIntent().getStringExtra("url")));
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes with finish directly, unlike the other screens, which go through
                // ViewManager.
                finish();
            }
        });
    }
}
