/*
 * Connects VipRechargeInfoActivity's annotated view fields and its one click handler to the views
 * in its layout, and undoes this on unbind. The constructor looks up each required view and
 * assigns the ten view fields. For the seven clickable views it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps each such view so unbind can
 * clear its listener. unbind may run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class VipRechargeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private VipRechargeInfoActivity target;

  /**
   * The seven view fields that follow hold the clickable views, kept only so unbind can remove
   * their listeners.
   */
  private View view2131427813;

  private View view2131428525;

  private View view2131428313;

  private View view2131427810;

  private View view2131427814;

  private View view2131427865;

  private View view2131427438;

  @UiThread
  public VipRechargeInfoActivity_ViewBinding(VipRechargeInfoActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRechargeInfoActivity_ViewBinding(final VipRechargeInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout, and the quoted description
    // names the field or method in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // tv_vip and tv_city are both fields and click targets, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view2131428525 = view;
    // The debouncing listener filters clicks that come in quick succession before forwarding to
    // onViewClicked, which chooses its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131428313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvTimes2 = Utils.findRequiredViewAsType(source, R.id.tv_times2, "field 'tvTimes2'", TextView.class);
    target.tvTimes3 = Utils.findRequiredViewAsType(source, R.id.tv_times3, "field 'tvTimes3'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wxPay, "field 'ivWxPay'", ImageView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_aliPay, "field 'ivAliPay'", ImageView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    // ll_back, the three payment rows and btn_pay have no field in the activity, so they are
    // looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxPay, "method 'onViewClicked'");
    view2131427865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aliPay, "method 'onViewClicked'");
    view2131427810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    view2131427814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    view2131427438 = view;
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
    VipRechargeInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners ends the references between the views and the
    // activity once unbinding is done.
    target.titleText = null;
    target.tvVip = null;
    target.tvCity = null;
    target.tvTimes = null;
    target.tvTimes2 = null;
    target.tvTimes3 = null;
    target.tvPrice = null;
    target.ivWxPay = null;
    target.ivAliPay = null;
    target.ivBalance = null;

    view2131428525.setOnClickListener(null);
    view2131428525 = null;
    view2131428313.setOnClickListener(null);
    view2131428313 = null;
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
    view2131427865.setOnClickListener(null);
    view2131427865 = null;
    view2131427810.setOnClickListener(null);
    view2131427810 = null;
    view2131427814.setOnClickListener(null);
    view2131427814 = null;
    view2131427438.setOnClickListener(null);
    view2131427438 = null;
  }
}
