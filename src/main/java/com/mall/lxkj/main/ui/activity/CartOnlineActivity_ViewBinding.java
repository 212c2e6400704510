/*
 * Wires the cart screen's views to CartOnlineActivity fields and routes taps to its
 * onViewClicked(View). The constructor looks up each required view in the source view and assigns
 * it to the matching field on the target. It attaches a debouncing listener to four views: the
 * select-all icon, the select-all text, back and pay. All four forward to the same onViewClicked,
 * which tells them apart by view id. The clickable views are kept in fields so unbind() can detach
 * their listeners, and unbind() also nulls every bound field and may run only once.
 */
package com.mall.lxkj.main.ui.activity;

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

public class CartOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private CartOnlineActivity target;

  /**
   * Clickable views are held only so unbind() can remove their listeners; the select-all icon is
   * also stored on the target.
   */
  private View view2131427768;

  private View view2131428309;

  private View view2131427813;

  private View view2131428126;

  @UiThread
  public CartOnlineActivity_ViewBinding(CartOnlineActivity target) {
    // Using the decor view as the root means every id is searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartOnlineActivity_ViewBinding(final CartOnlineActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    // findRequiredView throws if the id is absent, so a layout without iv_isAll fails at bind time
    // rather than later through a null field; the description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_isAll, "field 'ivIsAll' and method 'onViewClicked'");
    target.ivIsAll = Utils.castView(view, R.id.iv_isAll, "field 'ivIsAll'", ImageView.class);
    view2131427768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131428309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvPriceVip = Utils.findRequiredViewAsType(source, R.id.tv_price_vip, "field 'tvPriceVip'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The back and pay views get no target field and are bound only to deliver clicks.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view2131428126 = view;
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
    CartOnlineActivity target = this.target;
    // A repeated unbind() fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rvRecycle = null;
    target.rlNull = null;
    target.ivIsAll = null;
    target.tvAll = null;
    target.tvPriceOld = null;
    target.tvPriceVip = null;
    target.tvMoney = null;

    view2131427768.setOnClickListener(null);
    view2131427768 = null;
    view2131428309.setOnClickListener(null);
    view2131428309 = null;
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
    view2131428126.setOnClickListener(null);
    view2131428126 = null;
  }
}
