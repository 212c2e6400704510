/*
 * Wires the views of an order detail screen into fields of OrderFoodsDetailsActivity and gives six
 * of them debounced click listeners that all call target.onViewClicked. The constructor looks up
 * and assigns every view, and unbind undoes it by nulling the activity's fields and detaching the
 * listeners. The binding keeps the target and the clickable views as state between the two calls.
 * unbind works only once: a second call throws because the target is already null.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class OrderFoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here means the bindings are already
   * cleared.
   */
  private OrderFoodsDetailsActivity target;

  /**
   * This field and the five view fields below hold the clickable views so that unbind can remove
   * their listeners.
   */
  private View view7f0b03ea;

  private View view7f0b0445;

  private View view7f0b041b;

  private View view7f0b043b;

  private View view7f0b03df;

  private View view7f0b01e5;

  @UiThread
  public OrderFoodsDetailsActivity_ViewBinding(OrderFoodsDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFoodsDetailsActivity_ViewBinding(final OrderFoodsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logisticsNo, "field 'tvLogisticsNo'", TextView.class);
    target.tvFhTime = Utils.findRequiredViewAsType(source, R.id.tv_fhTime, "field 'tvFhTime'", TextView.class);
    target.tvQdTime = Utils.findRequiredViewAsType(source, R.id.tv_qdTime, "field 'tvQdTime'", TextView.class);
    // Clickable views are found as plain Views, cast for the field, kept for unbind, and only then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    view7f0b03ea = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks that arrive while a click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, and the activity tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f0b0445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    view7f0b041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f0b043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view7f0b03df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has no field on the activity, so only its listener is set and stored.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0b01e5 = view;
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
    OrderFoodsDetailsActivity target = this.target;
    // A second unbind fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any later call hit the check above.
    this.target = null;

    target.titleText = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvInfo = null;
    target.tvShop = null;
    target.rvGoods = null;
    target.tvId = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvLogisticsNo = null;
    target.tvFhTime = null;
    target.tvQdTime = null;
    target.tvDel = null;
    target.tvPay = null;
    target.tvLogistics = null;
    target.tvOk = null;
    target.tvComment = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    view7f0b03ea.setOnClickListener(null);
    view7f0b03ea = null;
    view7f0b0445.setOnClickListener(null);
    view7f0b0445 = null;
    view7f0b041b.setOnClickListener(null);
    view7f0b041b = null;
    view7f0b043b.setOnClickListener(null);
    view7f0b043b = null;
    view7f0b03df.setOnClickListener(null);
    view7f0b03df = null;
    view7f0b01e5.setOnClickListener(null);
    view7f0b01e5 = null;
  }
}
