/*
 * Connects CartFoodsFragment to its inflated layout: it fills the six view fields and routes taps
 * on iv_isAll, tv_all and tv_pay to onViewClicked. The required lookups throw at binding time if
 * an id is missing or has the wrong type. unbind later nulls the fields and detaches the
 * listeners.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class CartFoodsFragment_ViewBinding implements Unbinder {
  private CartFoodsFragment target;

  private View view7f0b0197;

  private View view7f0b03c9;

  private View view7f0b0445;

  @UiThread
  public CartFoodsFragment_ViewBinding(final CartFoodsFragment target, View source) {
    this.target = target;

    View view;
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    // iv_isAll is both a field and a click target, so it is looked up once, cast for the field and
    // kept in view7f0b0197 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_isAll, "field 'ivIsAll' and method 'onViewClicked'");
    target.ivIsAll = Utils.castView(view, R.id.iv_isAll, "field 'ivIsAll'", ImageView.class);
    view7f0b0197 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f0b03c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceVip = Utils.findRequiredViewAsType(source, R.id.tv_price_vip, "field 'tvPriceVip'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tv_pay only gets a listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view7f0b0445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFoodsFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecycle = null;
    target.rlNull = null;
    target.ivIsAll = null;
    target.tvAll = null;
    target.tvPriceVip = null;
    target.tvMoney = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous listener classes.
    view7f0b0197.setOnClickListener(null);
    view7f0b0197 = null;
    view7f0b03c9.setOnClickListener(null);
    view7f0b03c9 = null;
    view7f0b0445.setOnClickListener(null);
    view7f0b0445 = null;
  }
}
