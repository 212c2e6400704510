/*
 * Binds the fragment's annotated view fields to views in the inflated layout and routes clicks on
 * iv_isAll, tv_all and tv_pay to onViewClicked. It must be built after the layout exists, since
 * each lookup is required and fails if the id is absent. unbind reverses it by clearing the fields
 * and listeners, and works only once.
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

public class CartFoods0Fragment_ViewBinding implements Unbinder {
  private CartFoods0Fragment target;

  /**
   * Click targets are kept so that unbind can detach their listeners.
   */
  private View view2131427735;

  private View view2131428297;

  private View view2131428421;

  @UiThread
  public CartFoods0Fragment_ViewBinding(final CartFoods0Fragment target, View source) {
    this.target = target;

    View view;
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_isAll, "field 'ivIsAll' and method 'onViewClicked'");
    target.ivIsAll = Utils.castView(view, R.id.iv_isAll, "field 'ivIsAll'", ImageView.class);
    view2131427735 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before passing the click to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131428297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceVip = Utils.findRequiredViewAsType(source, R.id.tv_price_vip, "field 'tvPriceVip'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tv_pay has no field, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view2131428421 = view;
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
    CartFoods0Fragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecycle = null;
    target.rlNull = null;
    target.ivIsAll = null;
    target.tvAll = null;
    target.tvPriceVip = null;
    target.tvMoney = null;

    // Detaching the listeners drops their references to the fragment.
    view2131427735.setOnClickListener(null);
    view2131427735 = null;
    view2131428297.setOnClickListener(null);
    view2131428297 = null;
    view2131428421.setOnClickListener(null);
    view2131428421 = null;
  }
}
