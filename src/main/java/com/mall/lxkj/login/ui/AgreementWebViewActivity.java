/*
 * Shows a protocol page in a WebView. initView builds the page address from the "id" extra, picks
 * the title, configures the WebView and starts loading. Pull-to-refresh and the no-network panel
 * both reload through setUrl, which posts the load to the handler. The inner client shows a
 * progress HUD while a page loads, reveals the no-network panel on load errors and cancels on
 * certificate errors. onDestroy drops pending posts and tears down the WebView.
 */
package com.mall.lxkj.login.ui;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.utils.ViewUtils;
import com.mall.lxkj.login.Constants;
import com.mall.lxkj.login.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class AgreementWebViewActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.srl_web)
    SmartRefreshLayout srlWeb;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.ivLoadFailImage)
    ImageView ivLoadFailImage;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.layout_show_no_network_view)
    LinearLayout layoutShowNoNetworkView;

    /**
     * Defaults to "1", but initView overwrites it with the "id" extra, which is null when the
     * intent carries none.
     */
    private String agreementId = "1";
    private String url = "";
    private SVProgressHUD svProgressHUD;
    /**
     * Handles taps on the no-network panel by hiding it and reloading the page.
     */
    private OnClickListenerImpl listenerImpl = new OnClickListenerImpl();
    /**
     * Created with the activity on the main thread, so runnables posted to it run on the main
     * thread, where WebView calls must be made.
     */
    private Handler handler = new Handler();

    /**
     * Static reference to the live activity, set in onCreate. onDestroy clears it only when it
     * still points at the instance being destroyed, so an older instance does not wipe a newer
     * one.
     */
    public static AgreementWebViewActivity instance = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        agreementId = getIntent().getStringExtra("id");
        url = HttpClient.serverUrl(Constants.LOGIN_API + "/common/protocol/" + agreementId);
        srlWeb.setOnRefreshLoadmoreListener(this);
        srlWeb.setEnableLoadmore(false);
        // Only the id "15" gives the user-agreement title; every other id, null included, shows
        // the privacy-policy title.
        if ("15".equals(agreementId) == true) {
            titleText.setText("用户协议");
        } else {
            titleText.setText("隐私政策");
        }

        srlWeb.setOnRefreshLoadmoreListener(this);
        srlWeb.setEnableLoadmore(false);

        if (url != null) {
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);//启用DOM存储
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //是否支持JS打开新窗口
            mWebView.getSettings().setSupportMultipleWindows(true); //支持多窗口
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient()); // 注册一个类继承自WebChromeClient，辅助WebView处理Javascript的对话框,网站图标,网站的标题等等。

            // Replaces the plain WebViewClient set just above, since a WebView keeps only the last
            // client set. This one drives the HUD and the error panel and keeps clicked links in
            // this view.
            RedChatWebViewClient webViewClient = new RedChatWebViewClient();
            mWebView.setWebViewClient(webViewClient);

            mWebView.loadUrl(this.url);

            // The same panel is also bound to onViewClicked by the view binding. A view holds only
            // the last click listener set, so only one of the two handlers runs for it.
            layoutShowNoNetworkView.setOnClickListener(this.listenerImpl);

            WebSettings webSettings = mWebView.getSettings();
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setBlockNetworkImage(false);
            // setMixedContentMode exists only from API 21, so older devices keep their default
            // mixed-content handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        }
    }

    // 利用handler将加载网页放到主线程执行
    protected void setUrl(final String url) {
        // The load is queued on the main looper rather than run inline. onDestroy removes any load
        // still pending.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
    }

    private void hideNetWorkNoConnected() {
        if (layoutShowNoNetworkView != null) {
            layoutShowNoNetworkView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more is disabled in initView; this only closes the footer if it is ever triggered.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh runs right after the load is posted, so the refresh indicator closes
        // without waiting for the page. The HUD shown in onPageStarted covers the actual load.
        setUrl(this.url);
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.ll_back, R.id.ivLoadFailImage, R.id.tvTip, R.id.layout_show_no_network_view})
    public void onViewClicked(View v) {
        // Only the back item acts. Taps on the fail image, the tip and the no-network panel fall
        // through with no effect here.
        switch (v.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.ivLoadFailImage:
            case R.id.tvTip:
            case R.id.layout_show_no_network_view:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping queued loads first keeps a posted setUrl from reaching the WebView after it is
        // destroyed and nulled below.
        if (this.handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (instance == this) {
            instance = null;
        }

        ViewUtils.get().gcViews(getWindow().getDecorView());

        if (this.mWebView != null) {
            // 先从父布局移除，再销毁WebView
            ViewParent parent = mWebView.getParent();
            // WebView.destroy expects a detached view, so it is removed from its parent first. The
            // cast assumes the parent is a ViewGroup.
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }

    private class OnClickListenerImpl implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == layoutShowNoNetworkView) {//重连
                AgreementWebViewActivity.this.hideNetWorkNoConnected();
                AgreementWebViewActivity.this.setUrl(AgreementWebViewActivity.this.url);
            }
        }
    }

    private class RedChatWebViewClient extends WebViewClient {

        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            // Each clicked link is passed through HttpClient.serverUrl and loaded in this same
            // WebView. Returning true stops the WebView from also loading the original address
            // itself.
            view.loadUrl(HttpClient.serverUrl(url));
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The HUD is created on the first page start and reused for every later load.
            if (svProgressHUD == null) {
                svProgressHUD = new SVProgressHUD(AgreementWebViewActivity.this);
            }
            svProgressHUD.showWithStatus("");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (svProgressHUD != null) {
                svProgressHUD.dismiss();//网页加载完毕后，隐藏加载框
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Reveals the no-network panel. Tapping the panel hides it again and reloads the page.
            layoutShowNoNetworkView.setVisibility(View.VISIBLE);
            if (svProgressHUD != null) {
                svProgressHUD.dismiss();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    }

}
