/*
 * Connects OrderCjDetailsActivity's detail text fields and goods image to views under a root view,
 * and routes three click views, the back control, tv_look and tv_phone, to one onViewClicked(View)
 * handler. Every view is looked up in the constructor, which throws if any is missing or of the
 * wrong class. unbind nulls every field, detaches the three listeners and leaves the object
 * unusable, so a second call throws.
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

public class OrderCjDetailsActivity_ViewBinding implements Unbinder {
  private OrderCjDetailsActivity target;

  /**
   * Click sources kept for unbind; ll_back has no field on the activity, so this is the only
   * reference to it.
   */
  private View viewLlBack;

  private View viewTvLook;

  private View viewTvPhone;

  @UiThread
  public OrderCjDetailsActivity_ViewBinding(OrderCjDetailsActivity target) {
    // Uses the decor view as root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCjDetailsActivity_ViewBinding(final OrderCjDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw IllegalStateException with the quoted field name when an id is missing.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_no, "field 'tvLogisticsNo'", TextView.class);
    target.tvFhTime = Utils.findRequiredViewAsType(source, R.id.tv_fh_time, "field 'tvFhTime'", TextView.class);
    target.tvQdTime = Utils.findRequiredViewAsType(source, R.id.tv_qd_time, "field 'tvQdTime'", TextView.class);
    // All three handlers pass the clicked view, so onViewClicked must tell them apart by that
    // view.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_look is found once, cast to TextView for its field, and given the listener; tv_phone
    // below does the same.
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    viewTvLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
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
    OrderCjDetailsActivity target = this.target;
    // target is nulled before any field, so a repeated call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order here differs from binding order, but every bound field, click-bound ones
    // included, is cleared.
    target.titleText = null;
    target.tvType = null;
    target.tvLook = null;
    target.tvAddress = null;
    target.tvInfo = null;
    target.tvGoods = null;
    target.tvSpecs = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.ivGoods = null;
    target.tvId = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvLogisticsNo = null;
    target.tvFhTime = null;
    target.tvQdTime = null;
    target.tvPhone = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvLook.setOnClickListener(null);
    viewTvLook = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
  }
}
