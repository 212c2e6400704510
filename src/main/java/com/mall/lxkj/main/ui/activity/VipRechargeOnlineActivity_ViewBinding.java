/*
 * Connects VipRechargeOnlineActivity's view fields and click handling to its layout, and later
 * releases them. The constructor looks up each required view by id, writes it into the activity's
 * field, and attaches debouncing click listeners that all forward to onViewClicked. unbind undoes
 * this work: it clears the fields and listeners, and it can be called only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class VipRechargeOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private VipRechargeOnlineActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even though most of
   * them have no field in the activity.
   */
  private View tvVipView;

  private View llBackView;

  private View llWxPayView;

  private View llAliPayView;

  private View llBalanceView;

  private View btnPayView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  @UiThread
  public VipRechargeOnlineActivity_ViewBinding(VipRechargeOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails if its id is missing from source, so the layout must contain
   * every listed view.
   */
  @UiThread
  public VipRechargeOnlineActivity_ViewBinding(final VipRechargeOnlineActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // tv_vip is both stored as a field and made clickable, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    // The debouncing listener passes the clicked view on, and onViewClicked then dispatches by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wxPay, "field 'ivWxPay'", ImageView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_aliPay, "field 'ivAliPay'", ImageView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvTimes2 = Utils.findRequiredViewAsType(source, R.id.tv_times2, "field 'tvTimes2'", TextView.class);
    target.tvTimes3 = Utils.findRequiredViewAsType(source, R.id.tv_times3, "field 'tvTimes3'", TextView.class);
    // ll_back, ll_wxPay, ll_aliPay, ll_balance and btn_pay get click listeners only; the activity
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxPay, "method 'onViewClicked'");
    llWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aliPay, "method 'onViewClicked'");
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Clearing target
   * first marks the bindings as gone before the fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    VipRechargeOnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvVip = null;
    target.tvPrice = null;
    target.ivWxPay = null;
    target.ivAliPay = null;
    target.ivBalance = null;
    target.llInfo = null;
    target.tvTimes = null;
    target.tvTimes2 = null;
    target.tvTimes3 = null;

    tvVipView.setOnClickListener(null);
    tvVipView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llWxPayView.setOnClickListener(null);
    llWxPayView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
