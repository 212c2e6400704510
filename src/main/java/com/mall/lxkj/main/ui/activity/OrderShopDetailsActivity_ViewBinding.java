/*
 * Connects an OrderShopDetailsActivity to its order-detail layout. The constructor fills
 * twenty-two display-only fields, then wires eleven clickable views to onViewClicked(View), ten of
 * which are also stored as activity fields. One handler serves the back row and every action view,
 * so the activity must branch on the clicked view's id. The clickable views are also kept here so
 * unbind() can remove their listeners after nulling the thirty-two activity fields; a second
 * unbind() call throws.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class OrderShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is what the repeat-call check tests.
   */
  private OrderShopDetailsActivity target;

  /**
   * Saved clickable views. ll_back has no activity field, so this object holds its only reference.
   */
  private View viewLlBack;

  private View viewTvShop;

  private View viewTvDel;

  private View viewTvPay;

  private View viewTvLogistics;

  private View viewTvOk;

  private View viewTvComment;

  private View viewTvRefund;

  private View viewTvRefund2;

  private View viewTvLook;

  private View viewTvAgain;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  @UiThread
  public OrderShopDetailsActivity_ViewBinding(OrderShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShopDetailsActivity_ViewBinding(final OrderShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id, or a view that is not the requested class, throws
    // IllegalStateException with a message naming the field.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPriceOrder = Utils.findRequiredViewAsType(source, R.id.tv_price_order, "field 'tvPriceOrder'", TextView.class);
    target.tvCfreight = Utils.findRequiredViewAsType(source, R.id.tv_cfreight, "field 'tvCfreight'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvMoneyOrder = Utils.findRequiredViewAsType(source, R.id.tv_money_order, "field 'tvMoneyOrder'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_no, "field 'tvLogisticsNo'", TextView.class);
    target.tvFhTime = Utils.findRequiredViewAsType(source, R.id.tv_fh_time, "field 'tvFhTime'", TextView.class);
    target.tvQdTime = Utils.findRequiredViewAsType(source, R.id.tv_qd_time, "field 'tvQdTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    // titleText is found under R.id.title, not the title_text id that the order-list screens use,
    // so this layout must define an id named title for binding to succeed.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    // rl_reason and tvRefundAuditRemarks follow different spelling styles. Lookup is by exact
    // resource name, so renaming either one in the layout makes binding throw here.
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    target.tvRefundAuditRemarks = Utils.findRequiredViewAsType(source, R.id.tvRefundAuditRemarks, "field 'tvRefundAuditRemarks'", TextView.class);
    // All eleven listeners funnel into one onViewClicked with the tapped view. The debouncing
    // wrapper ignores further taps until its posted re-enable step runs, so a double tap on
    // tv_pay, for example, calls the handler once.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each action view is both a field and a click target. It is found once as a
    // plain View, cast with a type check, saved for unbind(), and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    viewTvShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    viewTvLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    viewTvRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_refund2 and tv_look follow the same pattern. Their ids must exist in the layout because
    // the lookup is required no matter how the activity later shows them.
    view = Utils.findRequiredView(source, R.id.tv_refund2, "field 'tvRefund2' and method 'onViewClicked'");
    target.tvRefund2 = Utils.castView(view, R.id.tv_refund2, "field 'tvRefund2'", TextView.class);
    viewTvRefund2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    viewTvLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    viewTvAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Takes and clears target so a repeated call throws, then nulls all thirty-two view fields.
   * Last, it strips the eleven listeners, whose captured target would otherwise keep the finished
   * activity reachable from its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.tvAddress = null;
    target.tvInfo = null;
    target.tvCoupon = null;
    target.tvPriceOrder = null;
    target.tvCfreight = null;
    target.tvFreight = null;
    target.tvMoneyOrder = null;
    target.tvInvoice = null;
    target.tvRemarks = null;
    target.tvShop = null;
    target.tvId = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvLogistics = null;
    target.tvLogisticsNo = null;
    target.tvFhTime = null;
    target.tvQdTime = null;
    target.tvCount = null;
    target.tvDel = null;
    target.tvPay = null;
    target.tvOk = null;
    target.tvComment = null;
    target.tvRefund = null;
    target.tvAgain = null;
    target.tvType = null;
    target.tvPs = null;
    target.tvRefund2 = null;
    target.tvLook = null;
    target.titleText = null;
    target.rlReason = null;
    target.tvRefundAuditRemarks = null;

    // The listeners are removed only after the activity fields are cleared. Each saved view is
    // then dropped, so this object keeps no view alive.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvShop.setOnClickListener(null);
    viewTvShop = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewTvLogistics.setOnClickListener(null);
    viewTvLogistics = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewTvRefund.setOnClickListener(null);
    viewTvRefund = null;
    viewTvRefund2.setOnClickListener(null);
    viewTvRefund2 = null;
    viewTvLook.setOnClickListener(null);
    viewTvLook = null;
    viewTvAgain.setOnClickListener(null);
    viewTvAgain = null;
  }
}
