/*
 * Connects OrderOkSeckillActivity to its layout and then disconnects it. The constructor finds
 * each required view by id, stores it in the activity's field, and gives the six clickable ids a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps those six views so unbind can
 * remove their listeners, clear every bound field and drop the target; calling unbind a second
 * time throws.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class OrderOkSeckillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the check that bindings are still active.
   */
  private OrderOkSeckillActivity target;

  /**
   * Kept only so unbind can remove the click listeners later.
   */
  private View rlAddressClick;
  private View llCouponClick;
  private View llBackClick;
  private View llKpOkClick;
  private View llKpNoClick;
  private View tvSubmitClick;

  @UiThread
  public OrderOkSeckillActivity_ViewBinding(OrderOkSeckillActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOkSeckillActivity_ViewBinding(final OrderOkSeckillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, naming the field given
    // in the description.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    View view;
    // rl_address is both a field and a click target, so it is found once, cast for the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClick = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressNull = Utils.findRequiredViewAsType(source, R.id.tv_address_null, "field 'tvAddressNull'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvPriceGoods = Utils.findRequiredViewAsType(source, R.id.tv_price_goods, "field 'tvPriceGoods'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'etCoupon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", RelativeLayout.class);
    llCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceOrder = Utils.findRequiredViewAsType(source, R.id.tv_price_order, "field 'tvPriceOrder'", TextView.class);
    target.tvCount0 = Utils.findRequiredViewAsType(source, R.id.tv_count0, "field 'tvCount0'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
    target.ivKpOk = Utils.findRequiredViewAsType(source, R.id.iv_kpOk, "field 'ivKpOk'", ImageView.class);
    target.ivKpNo = Utils.findRequiredViewAsType(source, R.id.iv_kpNo, "field 'ivKpNo'", ImageView.class);
    target.tvRemarksShop = Utils.findRequiredViewAsType(source, R.id.tv_remarks_shop, "field 'tvRemarksShop'", TextView.class);
    // ll_back has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kpOk, "method 'onViewClicked'");
    llKpOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kpNo, "method 'onViewClicked'");
    llKpNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // With debouncing, a fast double tap on submit reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor: nulls every bound field, then detaches and forgets each click view.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderOkSeckillActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rlAddress = null;
    target.tvAddressNull = null;
    target.tvAddress = null;
    target.tvInfo = null;
    target.tvShop = null;
    target.tvSpecs = null;
    target.ivGoods = null;
    target.tvGoods = null;
    target.tvPriceGoods = null;
    target.tvPrice = null;
    target.tvFreight = null;
    target.etCoupon = null;
    target.llCoupon = null;
    target.tvPriceOrder = null;
    target.tvCount0 = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.etRemarks = null;
    target.toggle = null;
    target.ivKpOk = null;
    target.ivKpNo = null;
    target.tvRemarksShop = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    rlAddressClick.setOnClickListener(null);
    rlAddressClick = null;
    llCouponClick.setOnClickListener(null);
    llCouponClick = null;
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    llKpOkClick.setOnClickListener(null);
    llKpOkClick = null;
    llKpNoClick.setOnClickListener(null);
    llKpNoClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
  }
}
