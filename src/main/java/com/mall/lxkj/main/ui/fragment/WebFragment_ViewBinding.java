/*
 * Connects a WebFragment to its inflated layout. It assigns the WebView and refresh layout fields,
 * and routes clicks on three views to onViewClicked through debouncing listeners. The constructor
 * must run before the fragment touches those fields. unbind reverses everything and may succeed
 * only once.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  /**
   * These three view references are kept only so unbind can detach their listeners.
   */
  private View loadFailImageView;

  private View tipView;

  private View noNetworkView;

  @UiThread
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.srlWeb = Utils.findRequiredViewAsType(source, R.id.srl_web, "field 'srlWeb'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLoadFailImage, "method 'onViewClicked'");
    loadFailImageView = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTip, "method 'onViewClicked'");
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_show_no_network_view, "method 'onViewClicked'");
    noNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.srlWeb = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    loadFailImageView.setOnClickListener(null);
    loadFailImageView = null;
    tipView.setOnClickListener(null);
    tipView = null;
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;
  }
}
