/*
 * Connects an OrderJfDetailsActivity to the views in its layout with Butter Knife's helpers and
 * routes clicks on four views to its onViewClicked. The constructor assigns each required view to
 * its activity field and attaches debounced listeners to the logistics, confirm, back and phone
 * views, keeping those four here. unbind clears the fields, detaches the listeners and fails if
 * called twice. Fields assigned here must match the @BindView fields declared in the activity.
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

public class OrderJfDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private OrderJfDetailsActivity target;

  /**
   * These four views are kept only so unbind can remove their listeners; back and phone have no
   * activity field, so these are their only references.
   */
  private View logisticsView;

  private View okView;

  private View llBackView;

  private View phoneView;

  /**
   * The decor view is the search root, so the activity's layout must already be set on the window.
   */
  @UiThread
  public OrderJfDetailsActivity_ViewBinding(OrderJfDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderJfDetailsActivity_ViewBinding(final OrderJfDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup fails with an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain all of these ids.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logisticsNo, "field 'tvLogisticsNo'", TextView.class);
    target.tvFhTime = Utils.findRequiredViewAsType(source, R.id.tv_fhTime, "field 'tvFhTime'", TextView.class);
    target.tvQdTime = Utils.findRequiredViewAsType(source, R.id.tv_qdTime, "field 'tvQdTime'", TextView.class);
    // Found once as a View, then cast, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    logisticsView = view;
    // The listener captures the activity, so the view holds a reference to it until unbind clears
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_phone gets only a click listener, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    phoneView = view;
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
    // Copied to a local variable so the fields can still be cleared after this.target is set to
    // null.
    OrderJfDetailsActivity target = this.target;
    // A repeated unbind throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvInfo = null;
    target.ivGoods = null;
    target.tvGoods = null;
    target.tvPrice = null;
    target.tvSpecs = null;
    target.tvCount = null;
    target.tvId = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvLogisticsNo = null;
    target.tvFhTime = null;
    target.tvQdTime = null;
    target.tvLogistics = null;
    target.tvOk = null;

    // Removing each listener drops the captured activity reference before the stored view is
    // released.
    logisticsView.setOnClickListener(null);
    logisticsView = null;
    okView.setOnClickListener(null);
    okView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
