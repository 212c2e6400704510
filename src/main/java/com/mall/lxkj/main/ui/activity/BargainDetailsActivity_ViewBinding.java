/*
 * Connects BargainDetailsActivity to its layout. Twelve views are looked up and stored in the
 * activity's fields. Five views (ll_share, ll_share2, rl_specifications, tv_pay and ll_back) get
 * listeners that pass each click to the activity's onViewClicked. None of the click targets is
 * also a field, so they are kept only here, where unbind can detach them. unbind clears the twelve
 * fields and removes the five listeners, and it can run only once per binding.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class BargainDetailsActivity_ViewBinding implements Unbinder {
  private BargainDetailsActivity target;

  private View viewLlShare;

  private View viewLlShare2;

  private View viewRlSpecifications;

  private View viewTvPay;

  private View viewLlBack;

  @UiThread
  public BargainDetailsActivity_ViewBinding(BargainDetailsActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainDetailsActivity_ViewBinding(final BargainDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated type, and the message names the field.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
    target.stlDetails = Utils.findRequiredViewAsType(source, R.id.stl_details, "field 'stlDetails'", SlidingTabLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    // Two separate ViewPagers are bound: vp_details to vpDetails and viewpager to viewpager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Click-only view: it is found and stored so unbind can reach it, and the activity has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    viewLlShare = view;
    // Every listener passes the clicked view itself, so onViewClicked tells the five targets apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share2, "method 'onViewClicked'");
    viewLlShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_specifications, "method 'onViewClicked'");
    viewRlSpecifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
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
    BargainDetailsActivity target = this.target;
    // Calling unbind again after the bindings are cleared is an error, detected through the nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.vpDetails = null;
    target.stlDetails = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.srlHome = null;
    target.tvTitle = null;
    target.tvSale = null;
    target.tvStock = null;
    target.tvNumber = null;
    target.tvSpecifications = null;
    target.viewpager = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlShare2.setOnClickListener(null);
    viewLlShare2 = null;
    viewRlSpecifications.setOnClickListener(null);
    viewRlSpecifications = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
