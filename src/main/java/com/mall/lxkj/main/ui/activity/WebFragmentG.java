/*
 * Shows a page or an HTML fragment in a WebView that keeps link navigation inside itself.
 * getInstance stores the value both in a field and in the arguments bundle. initView prefers the
 * bundle, which survives the system recreating the fragment, and falls back to the field. The
 * WebView runs JavaScript and DOM storage and fits wide pages to the screen. It is detached and
 * destroyed when the fragment's view goes away.
 */
package com.mall.lxkj.main.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.main.R;

/**
 * 商品详情 page of GroupDetailsActivity: shows the goods' detail page (its detailUrl) in a
 * WebView; a value that is not a URL is shown as HTML.
 */
public class WebFragmentG extends BaseLazyFragment {

    @BindView(R.id.mWebView)
    WebView mWebView;

    private String url = "";

    public static WebFragmentG getInstance(String url) {
        WebFragmentG f = new WebFragmentG();
        // A null value becomes an empty string; any other value passes through
        // HttpClient.serverUrl before it is stored. An empty value ends up loaded as empty HTML.
        f.url = url == null ? "" : HttpClient.serverUrl(url);
        Bundle args = new Bundle();
        args.putString("url", f.url);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frag_webview_g;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The bundle copy wins; the field is used only when the key is absent.
            url = getArguments().getString("url", url);
        }
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // links stay inside this page
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every clicked link passes through serverUrl and loads in this same view;
                // returning true stops the system from handling it.
                view.loadUrl(HttpClient.serverUrl(url));
                return true;
            }
        });
        if (url.startsWith("http://") || url.startsWith("https://")) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    /**
     * Loading happens in initView whatever the visibility, so these lazy-visibility hooks do
     * nothing.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroyView() {
        // The WebView is detached from its parent before it is destroyed, and this runs before
        // super, while the bound field still refers to it.
        if (mWebView != null) {
            ViewParent p = mWebView.getParent();
            if (p != null) {
                ((ViewGroup) p).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroyView();
    }
}
