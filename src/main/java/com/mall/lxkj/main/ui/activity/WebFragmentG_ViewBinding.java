/*
 * Binds WebFragmentG's single WebView under the fragment's own root view and clears it in unbind.
 * A missing or wrongly typed view fails with the quoted field name. A second unbind throws because
 * target has already been cleared.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class WebFragmentG_ViewBinding implements Unbinder {
  private WebFragmentG target;

  @UiThread
  public WebFragmentG_ViewBinding(final WebFragmentG target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragmentG target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
