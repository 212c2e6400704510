/*
 * Connects ShopBannerFragment's mBanner field to the view with id banner and clears it in unbind.
 * findRequiredViewAsType fails if that view is missing or is not a NoLoopBanner. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mall.lxkj.common.widget.NoLoopBanner;
import com.mall.lxkj.main.R;

public class ShopBannerFragment_ViewBinding implements Unbinder {
  private ShopBannerFragment target;

  @UiThread
  public ShopBannerFragment_ViewBinding(ShopBannerFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", NoLoopBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
