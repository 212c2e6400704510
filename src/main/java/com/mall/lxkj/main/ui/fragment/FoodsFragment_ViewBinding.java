/*
 * Binds FoodsFragment's category list and pager to the views rv_rlass and vp_class in the inflated
 * layout, failing when either view is missing or has another type, and clears both references on
 * unbind.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mall.lxkj.common.widget.NoScrollViewPager;
import com.mall.lxkj.main.R;

public class FoodsFragment_ViewBinding implements Unbinder {
  private FoodsFragment target;

  @UiThread
  public FoodsFragment_ViewBinding(FoodsFragment target, View source) {
    this.target = target;

    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.vpClass = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vpClass'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodsFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClass = null;
    target.vpClass = null;
  }
}
