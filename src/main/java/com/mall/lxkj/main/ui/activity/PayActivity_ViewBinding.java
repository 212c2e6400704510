/*
 * Connects PayActivity's views and click handling. The constructor fills the activity's six view
 * fields and sends clicks on five rows and buttons to onViewClicked, and unbind undoes both. The
 * one-argument constructor searches from the window's decor view, so it must run after the layout
 * is set. Each lookup is required, so a missing id fails when binding instead of later on first
 * use.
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

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131427813;

  private View view2131427865;

  private View view2131427810;

  private View view2131427814;

  private View view2131427438;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wxPay, "field 'ivWxPay'", ImageView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_aliPay, "field 'ivAliPay'", ImageView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, which keeps a quick double tap from running the handler twice.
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
    PayActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views after unbinding.
    target.titleText = null;
    target.tvPrice = null;
    target.tvName = null;
    target.ivWxPay = null;
    target.ivAliPay = null;
    target.ivBalance = null;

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
