/*
 * Connects an OrderOkCartActivity to its layout. Required views, including the RecyclerView
 * rvRecycle, are looked up by id and written into the activity's fields, and four clickable views
 * forward to the activity's onViewClicked(View). The clickable views are held here so unbind() can
 * remove their listeners. unbind() then nulls every field the constructor filled and may be called
 * only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class OrderOkCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the binding as cleared.
   */
  private OrderOkCartActivity target;

  private View viewLlBack;

  private View viewRlAddress;

  private View viewTvMoneyVip;

  private View viewTvSubmit;

  /**
   * Looks views up under the decor view, so the content view must already be set or the first
   * required lookup throws.
   */
  @UiThread
  public OrderOkCartActivity_ViewBinding(OrderOkCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOkCartActivity_ViewBinding(final OrderOkCartActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvAddressNull = Utils.findRequiredViewAsType(source, R.id.tv_address_null, "field 'tvAddressNull'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tvMoneyOld'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    // All four listeners call the same onViewClicked and pass the tapped view for the activity to
    // switch on. The debouncing wrapper ignores taps until the main thread runs its posted
    // re-enable step, so a fast double tap submits once.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_address is only a click target here, with no activity field. viewRlAddress is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_money_vip is both read by the activity and clickable. It is found once, cast to TextView
    // (throwing IllegalStateException on any other type), and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_money_vip, "field 'tvMoneyVip' and method 'onViewClicked'");
    target.tvMoneyVip = Utils.castView(view, R.id.tv_money_vip, "field 'tvMoneyVip'", TextView.class);
    viewTvMoneyVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because the first call cleared target. On a first
   * call, the nine view fields are nulled and the four listeners removed, which drops each
   * listener's captured reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderOkCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvAddressNull = null;
    target.tvAddress = null;
    target.tvInfo = null;
    target.rvRecycle = null;
    target.tvMoney = null;
    target.tvMoneyOld = null;
    target.tvMoneyVip = null;
    target.llMoney = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewTvMoneyVip.setOnClickListener(null);
    viewTvMoneyVip = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
