/*
 * Shows a server page inside a WebView and keeps navigation inside it. getInstance stores the URL
 * from HttpClient.serverUrl in both the field and the arguments. onCreate reads it back and
 * records the fragment in the static instance. initView sets up the WebView and starts the first
 * load. Later loads come from setUrl through the shared Handler, or from link clicks that
 * RedChatWebViewClient sends back through serverUrl. RedChatWebViewClient also shows a progress
 * HUD while each page loads. onDestroyView drops any pending posts, then detaches and destroys the
 * WebView and dismisses the HUD.
 */
package com.mall.lxkj.main.ui.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.utils.ViewUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebFragment extends BaseLazyFragment {


    /**
     * Set to the most recently created fragment in onCreate and cleared in onDestroy when it
     * still points at that fragment.
     */
    public static WebFragment instance = null;
    /**
     * Starts empty; getInstance replaces it with the serverUrl result, and onCreate may replace it
     * again from the arguments. When it is null, initView sets up and loads nothing.
     */
    public String url = "";

    /**
     * Assigned by WebFragment_ViewBinding. It is set to null after destroy() in onDestroyView, and
     * again by unbind.
     */
    @BindView(R2.id.mWebView)
    WebView mWebView;

    /**
     * The URL is also kept in the arguments Bundle, so a fragment the system recreates after
     * process death reads it back in onCreate.
     */
    public static WebFragment getInstance(String url) {
        WebFragment f = new WebFragment();
        f.url = HttpClient.serverUrl(url);
        Bundle args = new Bundle();
        args.putString("url", f.url);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default, so a Bundle without the "url" key leaves url
            // unchanged.
            url = getArguments().getString("url", url);
        }
        instance = this;
    }

    @Override
    public void onDestroy() {
        // Without this check, an older fragment destroyed after a newer one was created would
        // clear the newer one's reference. For example, A is created, then B (instance = B), then
        // A is destroyed: instance stays B.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frag_webview0;
    }

    @Override
    protected void initView() {
        // The refresh layout only wraps the WebView; pull-to-refresh, load-more and nested
        // scrolling are all turned off.
        srlWeb.setEnableRefresh(false);
        srlWeb.setEnableLoadmore(false);
        srlWeb.setNestedScrollingEnabled(false);

        if (url != null) {
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);

            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);

            //支持通过JS打开新窗口
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            //支持多窗口
            mWebView.getSettings().setSupportMultipleWindows(true);

            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient());

            // Only the most recently set WebViewClient receives callbacks, so this one handles the
            // HUD, link redirects and SSL errors. The WebChromeClient set above stays in place.
            RedChatWebViewClient webViewClient = new RedChatWebViewClient();
            mWebView.setWebViewClient(webViewClient);
            mWebView.loadUrl(url);


            WebSettings webSettings = mWebView.getSettings();
            /**
             *  是否需要用户按弹出的播放按钮来触发播放内嵌视频的事件的设置
             *  true表示必须要用户来触发相关的操作
             *  false表示为无需用户主动触发事件的App自动播放的模式 --》html中设置 autoplay属性自动播放
             */
            webSettings.setMediaPlaybackRequiresUserGesture(false);

            //是否允许从文件中访问URL的设置

            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);

            //设置网络图片屏蔽
            webSettings.setBlockNetworkImage(false);
            //网络与https并存
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setMixedContentMode exists only from API 21, so older devices skip the call.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }
    }

    /**
     * The load is posted to the Handler created with the fragment and runs on that Handler's
     * thread. onDestroyView removes any post still pending.
     */
    protected void setUrl(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });

    }

    /**
     * Created lazily in onPageStarted and reused for every later load.
     */
    private SVProgressHUD svProgressHUD;

    private class RedChatWebViewClient extends WebViewClient {
        public String toString() {
            return super.toString();
        }


        /**
         * Each navigation the WebView offers is rewritten with HttpClient.serverUrl and loaded in
         * this same WebView. Returning true tells the WebView the app handled it, so the original
         * URL is not loaded as-is.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(HttpClient.serverUrl(url));
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The HUD is created on the first load and shown while each page loads; the calls
            // below dismiss it when the load finishes or fails.
            if (null == svProgressHUD) {
                svProgressHUD = new SVProgressHUD(getActivity());
            }
            svProgressHUD.showWithStatus("");
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (null != svProgressHUD) {
                svProgressHUD.dismiss();
            }
        }


        @Override
        public void onReceivedError(WebView webView, int errorCode, String s, String s1) {
            if (null != svProgressHUD) {
                svProgressHUD.dismiss();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // never load pages whose certificate failed validation
            handler.cancel();
        }

    }




    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    /**
     * ButterKnife wires these three views to this method through debouncing listeners in
     * WebFragment_ViewBinding.
     */
    @OnClick({R2.id.ivLoadFailImage, R2.id.tvTip, R2.id.layout_show_no_network_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLoadFailImage || id == R.id.tvTip || id == R.id.layout_show_no_network_view) {
            // these views currently trigger no action
        }
    }

    @BindView(R2.id.srl_web)
    SmartRefreshLayout srlWeb;
    /**
     * Created when the fragment is constructed and shared by setUrl and onDestroyView.
     */
    private Handler handler = new Handler();

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // A null token removes every pending callback, so no setUrl load runs against the
            // WebView destroyed below.
            handler.removeCallbacksAndMessages(null);
        }
        ViewUtils.get().gcViews(getActivity().getWindow().getDecorView());

        if (mWebView != null) {
            // The WebView is taken out of its parent before destroy(), because the platform
            // expects it to be out of the view hierarchy before it is destroyed.
            ViewParent p = mWebView.getParent();
            if (p != null) {
                ViewGroup group = (ViewGroup) p;
                group.removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            // Clearing the field makes the null check above skip this block if it runs again.
            mWebView = null;
        }
        // A load cut off here never finishes, so the HUD it showed is dismissed here.
        if (null != svProgressHUD) {
            svProgressHUD.dismiss();
        }
        super.onDestroyView();
    }
}
