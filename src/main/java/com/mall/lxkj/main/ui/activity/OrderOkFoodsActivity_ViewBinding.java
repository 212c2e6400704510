/*
 * Connects an OrderOkFoodsActivity to its layout. The constructor looks up twenty-one views that
 * are only displayed or edited, then wires ten clickable views that all forward to
 * onViewClicked(View); three of those ten are also stored in activity fields. The clickable views
 * are kept in this object so unbind() can take their listeners off, leaving the activity with null
 * view fields and no listener holding it. Construct on the UI thread once the content view is set,
 * and unbind only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class OrderOkFoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is the check against a second call.
   */
  private OrderOkFoodsActivity target;

  /**
   * The ten saved clickable views. The seven that have no activity field are reachable only from
   * here once bound.
   */
  private View viewLlBack;

  private View viewRlAddress;

  private View viewLlCoupon;

  private View viewLlKpOk;

  private View viewLlKpNo;

  private View viewLlSTime;

  private View viewIvPhone;

  private View viewRlPromise;

  private View viewEtCjCount;

  private View viewTvSubmit;

  /**
   * Searches the window's decor view, so the layout must already be set or the first required
   * lookup throws.
   */
  @UiThread
  public OrderOkFoodsActivity_ViewBinding(OrderOkFoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOkFoodsActivity_ViewBinding(final OrderOkFoodsActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvSp = Utils.findRequiredViewAsType(source, R.id.tv_sp, "field 'tvSp'", TextView.class);
    target.tvCp = Utils.findRequiredViewAsType(source, R.id.tv_cp, "field 'tvCp'", TextView.class);
    target.tvZp = Utils.findRequiredViewAsType(source, R.id.tv_zp, "field 'tvZp'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvPacking = Utils.findRequiredViewAsType(source, R.id.tv_packing, "field 'tvPacking'", TextView.class);
    // This screen binds the ids tv_priceOrder and tv_addressNull. These are spelled differently
    // from the tv_price_order and tv_address_null ids that the other order screens bind, so each
    // layout must define the exact spelling its binding asks for.
    target.tvPriceOrder = Utils.findRequiredViewAsType(source, R.id.tv_priceOrder, "field 'tvPriceOrder'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAddressNull = Utils.findRequiredViewAsType(source, R.id.tv_addressNull, "field 'tvAddressNull'", TextView.class);
    target.tvSTime = Utils.findRequiredViewAsType(source, R.id.tv_sTime, "field 'tvSTime'", TextView.class);
    target.tvYTime = Utils.findRequiredViewAsType(source, R.id.tv_yTime, "field 'tvYTime'", TextView.class);
    // etRemarks is bound as a TextView, and et_cjCount below is cast to TextView too, so both
    // activity fields need a TextView-compatible type.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
    target.ivKpOk = Utils.findRequiredViewAsType(source, R.id.iv_kpOk, "field 'ivKpOk'", ImageView.class);
    target.ivKpNo = Utils.findRequiredViewAsType(source, R.id.iv_kpNo, "field 'ivKpNo'", ImageView.class);
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'etCoupon'", EditText.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    // Each listener passes the clicked view to the single onViewClicked, where the activity must
    // branch on the id. The debouncing wrapper drops taps until its posted re-enable step runs, so
    // two quick taps act once.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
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
    // ll_sTime, iv_phone and et_cjCount are both stored and clickable. Each is found once as a
    // View, cast with a type check that throws IllegalStateException, then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_sTime, "field 'llSTime' and method 'onViewClicked'");
    target.llSTime = Utils.castView(view, R.id.ll_sTime, "field 'llSTime'", LinearLayout.class);
    viewLlSTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    viewIvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_promise, "method 'onViewClicked'");
    viewRlPromise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_cjCount is bound as a click target as well as a field, so taps on it reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_cjCount, "field 'etCjCount' and method 'onViewClicked'");
    target.etCjCount = Utils.castView(view, R.id.et_cjCount, "field 'etCjCount'", TextView.class);
    viewEtCjCount = view;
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
   * Reads and clears target first so a repeated call throws. It then nulls the twenty-four view
   * fields and clears the listeners on the ten saved views, so none keeps the activity reachable
   * through its captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderOkFoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rvGoods = null;
    target.tvSp = null;
    target.tvCp = null;
    target.tvZp = null;
    target.tvFreight = null;
    target.tvShop = null;
    target.tvPacking = null;
    target.tvPriceOrder = null;
    target.tvMoney = null;
    target.tvAddress = null;
    target.tvInfo = null;
    target.tvAddressNull = null;
    target.llSTime = null;
    target.tvSTime = null;
    target.tvYTime = null;
    target.etCjCount = null;
    target.etRemarks = null;
    target.toggle = null;
    target.ivKpOk = null;
    target.ivKpNo = null;
    target.etCoupon = null;
    target.llMoney = null;
    target.ivPhone = null;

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
    viewLlSTime.setOnClickListener(null);
    viewLlSTime = null;
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
    viewRlPromise.setOnClickListener(null);
    viewRlPromise = null;
    viewEtCjCount.setOnClickListener(null);
    viewEtCjCount = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
