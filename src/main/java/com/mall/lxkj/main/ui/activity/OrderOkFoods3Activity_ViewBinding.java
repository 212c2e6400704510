/*
 * Connects an OrderOkFoods3Activity to its layout. The constructor fills the activity's view
 * fields, among them the goods RecyclerView and the EditTexts etRCount and etCoupon, and routes
 * clicks from four views to onViewClicked(View). Those four views are kept here only so unbind()
 * can detach them. unbind() reverses the constructor and throws if it runs twice.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class OrderOkFoods3Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings are already gone.
   */
  private OrderOkFoods3Activity target;

  private View viewLlBack;

  private View viewLlCoupon;

  private View viewTvMoneyVip;

  private View viewTvSubmit;

  /**
   * Looks views up under the window's decor view, so call it only after the content view is set.
   */
  @UiThread
  public OrderOkFoods3Activity_ViewBinding(OrderOkFoods3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOkFoods3Activity_ViewBinding(final OrderOkFoods3Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the field, and binding
    // stops at that view.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
    target.etRCount = Utils.findRequiredViewAsType(source, R.id.et_rCount, "field 'etRCount'", EditText.class);
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'etCoupon'", EditText.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // etRemarks is requested as a TextView, so the activity's field must be a TextView or a
    // supertype for the assignment to compile.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", TextView.class);
    // ll_back and ll_coupon are click targets only, so their views are referenced only from this
    // object's fields.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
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
    // tv_money_vip serves as both a field and a click target: it is found once, cast with a type
    // check, and saved for unbind().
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
   * Captures and clears target first so a repeated call fails fast. It then nulls the ten view
   * fields and removes the four listeners, each of which captured the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderOkFoods3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvShop = null;
    target.rvGoods = null;
    target.tvTable = null;
    target.etRCount = null;
    target.etCoupon = null;
    target.llMoney = null;
    target.tvMoney = null;
    target.tvMoneyVip = null;
    target.etRemarks = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewTvMoneyVip.setOnClickListener(null);
    viewTvMoneyVip = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
