/*
 * Connects an OrderOkActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also hooks seven clickable views to the activity's single
 * onViewClicked(View), which tells them apart by the view it receives. The clickable views are
 * kept in this object's own fields so that unbind() can detach their listeners later. Binding must
 * run on the UI thread after the layout is set. unbind() runs once, when the activity's views go
 * away, and nulls every field the constructor filled so the activity no longer points at dead
 * views.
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

public class OrderOkActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private OrderOkActivity target;

  /**
   * These clickable views are kept only so unbind() can clear their listeners. Several of them,
   * such as the back row, have no matching activity field, so this object holds the only reference
   * to them.
   */
  private View viewLlBack;

  private View viewRlAddress;

  private View viewLlCoupon;

  private View viewLlKpOk;

  private View viewLlKpNo;

  private View viewTvMoneyVip;

  private View viewTvSubmit;

  /**
   * Binds against the window's decor view, so views are found only after the activity has set its
   * content view. If this runs earlier, the first required lookup throws.
   */
  @UiThread
  public OrderOkActivity_ViewBinding(OrderOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is missing from source or the
   * view has another type. The quoted field or method text goes into the message, so a layout edit
   * that drops or retypes one of these ids fails here rather than later with a null field.
   */
  @UiThread
  public OrderOkActivity_ViewBinding(final OrderOkActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
    target.tvCount0 = Utils.findRequiredViewAsType(source, R.id.tv_count0, "field 'tvCount0'", TextView.class);
    target.tvAddressNull = Utils.findRequiredViewAsType(source, R.id.tv_address_null, "field 'tvAddressNull'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvPriceGoods = Utils.findRequiredViewAsType(source, R.id.tv_price_goods, "field 'tvPriceGoods'", TextView.class);
    target.tvPriceOrder = Utils.findRequiredViewAsType(source, R.id.tv_price_order, "field 'tvPriceOrder'", TextView.class);
    target.ivKpOk = Utils.findRequiredViewAsType(source, R.id.iv_kpOk, "field 'ivKpOk'", ImageView.class);
    target.ivKpNo = Utils.findRequiredViewAsType(source, R.id.iv_kpNo, "field 'ivKpNo'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tvMoneyOld'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    // etRemarks is requested as a TextView, so the activity's field must be declared as TextView
    // or a supertype for this assignment to compile.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", TextView.class);
    target.llSelfPick = Utils.findRequiredViewAsType(source, R.id.ll_selfPick, "field 'llSelfPick'", LinearLayout.class);
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'etCoupon'", EditText.class);
    target.tvRemarksShop = Utils.findRequiredViewAsType(source, R.id.tv_remarks_shop, "field 'tvRemarksShop'", TextView.class);
    // The back row gets a listener but no field. Every listener routes to the same onViewClicked
    // and passes the clicked view, so the activity can branch on its id. DebouncingOnClickListener
    // ignores further clicks on any debounced view until the main thread runs the re-enable step
    // it posts, so a quick double tap on submit calls the handler once.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_address is both a field and a click target. It is looked up once as a plain View and then
    // cast; the cast throws IllegalStateException if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kpOk, "method 'onViewClicked'");
    viewLlKpOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kpNo, "method 'onViewClicked'");
    viewLlKpNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_money_vip follows the same field-plus-listener pattern, and the activity also reads it
    // through tvMoneyVip.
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
   * Order matters here. The target is read into a local and cleared first, so a repeated call
   * throws instead of nulling the fields twice. The activity's twenty-five view fields are nulled
   * next, and the listeners are removed last.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivGoods = null;
    target.tvShop = null;
    target.tvGoods = null;
    target.tvPrice = null;
    target.tvSpecs = null;
    target.tvCount0 = null;
    target.tvAddressNull = null;
    target.tvInfo = null;
    target.tvAddress = null;
    target.toggle = null;
    target.tvFreight = null;
    target.tvPriceGoods = null;
    target.tvPriceOrder = null;
    target.ivKpOk = null;
    target.ivKpNo = null;
    target.tvMoney = null;
    target.tvMoneyOld = null;
    target.tvMoneyVip = null;
    target.llMoney = null;
    target.etRemarks = null;
    target.llSelfPick = null;
    target.rlAddress = null;
    target.etCoupon = null;
    target.tvRemarksShop = null;

    // Each anonymous listener captured the final target, so a view that outlived the activity
    // would keep it reachable. Removing the listeners and dropping the saved views breaks that
    // link.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlKpOk.setOnClickListener(null);
    viewLlKpOk = null;
    viewLlKpNo.setOnClickListener(null);
    viewLlKpNo = null;
    viewTvMoneyVip.setOnClickListener(null);
    viewTvMoneyVip = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
