/*
 * Connects OrderBarDetailsActivity's annotated fields and click handler to the views of its
 * layout, and undoes that on unbind. The constructor finds each view by id under a root view and
 * assigns it to the matching activity field. For the six clickable views it also keeps a reference
 * and installs a DebouncingOnClickListener that forwards to onViewClicked. unbind clears the
 * activity fields and removes those listeners, and it can run only once per binding.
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

public class OrderBarDetailsActivity_ViewBinding implements Unbinder {
  private OrderBarDetailsActivity target;

  /**
   * These six fields hold the click-bound views so that unbind can detach their listeners; the
   * ll_back view has a listener here but no field in the activity.
   */
  private View view7f0b047e;

  private View view7f0b041b;

  private View view7f0b03df;

  private View view7f0b01e5;

  private View view7f0b041f;

  private View view7f0b043b;

  @UiThread
  public OrderBarDetailsActivity_ViewBinding(OrderBarDetailsActivity target) {
    // The one-argument form binds against the window's decor view, so every view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBarDetailsActivity_ViewBinding(final OrderBarDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so the layout and the field types must match.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Views that are both fields and click targets are found once, cast, stored for unbind and
    // given a listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view7f0b047e = view;
    // The debouncing listener ignores a repeat tap that comes before the previous click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logisticsNo, "field 'tvLogisticsNo'", TextView.class);
    target.tvFhTime = Utils.findRequiredViewAsType(source, R.id.tv_fhTime, "field 'tvFhTime'", TextView.class);
    target.tvQdTime = Utils.findRequiredViewAsType(source, R.id.tv_qdTime, "field 'tvQdTime'", TextView.class);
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
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    view7f0b041f = view;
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
    target.tvPriceOrder = Utils.findRequiredViewAsType(source, R.id.tv_price_order, "field 'tvPriceOrder'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    // ll_back is only a click target, so it is found without a cast and no activity field is set.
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
    OrderBarDetailsActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views it was bound to.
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
    target.tvLogistics = null;
    target.tvOk = null;
    target.tvCount = null;
    target.tvLook = null;
    target.tvComment = null;
    target.tvPriceOrder = null;
    target.tvPs = null;

    // Each listener is removed before its reference is dropped, so the views no longer keep
    // listeners that call back into the activity.
    view7f0b047e.setOnClickListener(null);
    view7f0b047e = null;
    view7f0b041b.setOnClickListener(null);
    view7f0b041b = null;
    view7f0b043b.setOnClickListener(null);
    view7f0b043b = null;
    view7f0b041f.setOnClickListener(null);
    view7f0b041f = null;
    view7f0b03df.setOnClickListener(null);
    view7f0b03df = null;
    view7f0b01e5.setOnClickListener(null);
    view7f0b01e5 = null;
  }
}
