/*
 * Shows the details of one offline store. initView reads a MallListBean from the "details" intent
 * extra, fills the title, address, info and phone text, and loads the store's intro page in a
 * WebView at the address returned by HttpClient.serverUrl. RedChatWebViewClient shows a progress
 * HUD while pages load, reveals the no-network layout on load errors and cancels the load on SSL
 * errors. Tapping that layout or pulling to refresh reloads url through the main-thread handler.
 * The navigation icon opens a dialog of three map entries, and the chosen entry passes the store's
 * parsed coordinates and location to NavigationUtils.
 */
package com.mall.lxkj.main.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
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
import com.mall.lxkj.common.view.SelectedDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.OfflineVipListBean;
import com.mall.lxkj.myapplication.Utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class OfflineDetailsActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.srl_web)
    SmartRefreshLayout srlWeb;
    @BindView(R2.id.mWebView)
    WebView mWebView;
    @BindView(R2.id.ivLoadFailImage)
    ImageView ivLoadFailImage;
    @BindView(R2.id.tvTip)
    TextView tvTip;
    @BindView(R2.id.layout_show_no_network_view)
    LinearLayout layoutShowNoNetworkView;

    private SelectedDialog selectedDialog;
    private SVProgressHUD svProgressHUD;

    /**
     * WebView url
     */
    private String url = "";

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance does not clear a newer one.
     */
    public static OfflineDetailsActivity instance;

    // 导航数据
    private List<String> naviDatas = new ArrayList<>();

    // 数据
    private OfflineVipListBean.MallListBean details = new OfflineVipListBean.MallListBean();

    /**
     * One listener for the no-network layout; it hides that layout and then reloads url.
     */
    private OnClickListenerImpl listenerImpl = new OnClickListenerImpl();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_details;
    }

    @Override
    protected void initView() {
        // 添加导航
        naviDatas.add("高德地图");
        // Order matters: dialog positions 0, 1 and 2 map to the three NavigationUtils calls in
        // onViewClicked, in this order.
        naviDatas.add("百度地图");
        naviDatas.add("腾讯地图");

        srlWeb.setOnRefreshLoadmoreListener(this);
        // Load-more is turned off; if it is triggered anyway, onLoadmore finishes it at once.
        srlWeb.setEnableLoadmore(false);

        // The starting intent must carry a MallListBean under "details"; this replaces the default
        // object assigned at the field.
        details = (OfflineVipListBean.MallListBean) getIntent().getSerializableExtra("details");
        // Every later reload, whether from refresh or from the retry tap, reuses this resolved
        // value.
        url = HttpClient.serverUrl(details.getIntroUrl());
        tvAddress.setText(details.getLocation());
        tvInfo.setText(details.getActivity());
        tvPhone.setText(details.getMobile());
        titleText.setText(details.getName());

        // The WebView is configured and loaded only when serverUrl returned a non-null address.
        if (url != null) {
            // H5详情
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setSupportMultipleWindows(true);
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient());
            // Only the last setWebViewClient call takes effect, so RedChatWebViewClient is the
            // client that receives page events.
            mWebView.setWebViewClient(new RedChatWebViewClient());
            mWebView.loadUrl(url);
            // setOnClickListener replaces any earlier listener on this layout, so from here on its
            // clicks go to listenerImpl.
            layoutShowNoNetworkView.setOnClickListener(listenerImpl);

            // These settings are applied after loadUrl has already been called for the first page.
            WebSettings webSetting = mWebView.getSettings();
            webSetting.setMediaPlaybackRequiresUserGesture(false);
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
            webSetting.setBlockNetworkImage(false);
            // setMixedContentMode exists only from API 21, which is why the version check is
            // needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
    }

    private class OnClickListenerImpl implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Compares by reference, so only the no-network layout triggers a retry.
            if (v == layoutShowNoNetworkView) {
                hideNetWorkNoConnected();
                setUrl(url);
            }
        }
    }

    /**
     * Posting to handler runs the load on the main looper, and onDestroy can drop any load still
     * queued by calling removeCallbacksAndMessages.
     */
    protected void setUrl(final String url) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
    }

    private class RedChatWebViewClient extends WebViewClient {

        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is passed through serverUrl and loaded in this same WebView; returning
            // true stops WebView from also loading the raw URL itself.
            view.loadUrl(HttpClient.serverUrl(url));
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The HUD is created on the first page start and reused for every later load.
            if (svProgressHUD == null) {
                svProgressHUD = new SVProgressHUD(OfflineDetailsActivity.this);
            }
            svProgressHUD.showWithStatus("");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (svProgressHUD != null) {
                svProgressHUD.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Shows the retry layout; only the retry tap handled by listenerImpl hides it again.
            layoutShowNoNetworkView.setVisibility(View.VISIBLE);
            if (svProgressHUD != null) {
                svProgressHUD.dismiss();
            }
        }

        /**
         * On any certificate error the load is cancelled; the handler here is the SslErrorHandler
         * parameter, not the activity's handler field.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }

    }

    /**
     * Created while the activity is constructed on the main thread, so the reloads posted by
     * setUrl run there.
     */
    private Handler handler = new Handler();

    @OnClick({R2.id.ll_back, R2.id.iv_navigation, R2.id.ivLoadFailImage, R2.id.tvTip, R2.id.layout_show_no_network_view})
    public void onViewClicked(View view) {
        // Only ll_back and iv_navigation act here; the other bound ids fall through and do
        // nothing.
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_navigation) {
            if (naviDatas.size() > 0) {
                selectedDialog = new SelectedDialog(mContext, new SelectedDialog.SelectedListener() {
                    @Override
                    public void setActivityText(int position) {
                        if (position == 0) {
                            // Latitude and longitude are strings parsed with Double.parseDouble,
                            // which throws if either one is null or not numeric. For example,
                            // "31.2" and "121.5" become 31.2 and 121.5 before the map call.
                            NavigationUtils.goToGaode(Double.parseDouble(details.getLat()), Double.parseDouble(details.getLng()), details.getLocation());
                        } else if (position == 1) {
                            NavigationUtils.goToBaidu(Double.parseDouble(details.getLat()), Double.parseDouble(details.getLng()), details.getLocation());
                        } else if (position == 2) {
                            NavigationUtils.goToTencent(Double.parseDouble(details.getLat()), Double.parseDouble(details.getLng()), details.getLocation());
                        }
                    }
                }, R.style.custom_dialog, naviDatas);
                // The title feature has to be requested before show.
                selectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                selectedDialog.show();
            }
        }
        // 其余点击不做处理，无网络界面的重试由 listenerImpl 处理
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Finishes at once, since there is nothing more to load.
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The reload is only posted, and finishRefresh runs right away, so the refresh indicator
        // closes before the page loads; the HUD then covers the load.
        setUrl(url);
        refreshlayout.finishRefresh();
    }

    /**
     * 隐藏“网络出错”界面
     */
    private void hideNetWorkNoConnected() {
        if (layoutShowNoNetworkView != null) {
            layoutShowNoNetworkView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every queued callback, so no pending setUrl reload can reach
            // the WebView after it is destroyed.
            handler.removeCallbacksAndMessages(null);
        }

        if (instance == this) {
            instance = null;
        }

        ViewUtils.get().gcViews(getWindow().getDecorView());

        if (mWebView != null) {
            // Detaches the WebView from its parent before the teardown calls below.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            // Nulling the field after destroy means later null checks on mWebView see it as gone;
            // super.onDestroy runs last.
            mWebView = null;
        }
        super.onDestroy();
    }
}
