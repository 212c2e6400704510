/*
 * Connects SeckillDetailsActivity's view fields and its single click handler to a layout. The
 * two-argument constructor fills seventeen fields. It attaches a debouncing listener to eight
 * views, and every listener forwards the clicked view to onViewClicked(View). A missing or
 * mistyped required view throws during binding. unbind nulls the fields and detaches the
 * listeners, and it may run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SeckillDetailsActivity_ViewBinding implements Unbinder {
  private SeckillDetailsActivity target;

  /**
   * Each view* field keeps a click target so unbind can remove its listener, including views that
   * have no field on the activity.
   */
  private View viewTvGoShop;

  private View viewRlSpecifications;

  private View viewLlCollection;

  private View viewLlShare;

  private View viewLlShare2;

  private View viewRlCall;

  private View viewTvPay;

  private View viewLlBack;

  @UiThread
  public SeckillDetailsActivity_ViewBinding(SeckillDetailsActivity target) {
    // Binds against the activity's whole window, so every id must exist somewhere in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillDetailsActivity_ViewBinding(final SeckillDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted text names the field in that message.
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srlHome, "field 'srlHome'", SmartRefreshLayout.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.bannerHome, "field 'bannerHome'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tvPriceOld, "field 'tvPriceOld'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tvSale, "field 'tvSale'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.stlDetails = Utils.findRequiredViewAsType(source, R.id.stlDetails, "field 'stlDetails'", SlidingTabLayout.class);
    target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vpDetails, "field 'vpDetails'", ViewPager.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The field names differ from their ids here (tvJf to tv_jf2, countdownView to
    // countdown_view2), so a layout change must keep these ids.
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf2, "field 'tvJf'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view2, "field 'countdownView'", CountdownView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    // tv_goShop is both a field and a click target. It is found once, cast for the field, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_goShop, "field 'tvGoShop' and method 'onViewClicked'");
    target.tvGoShop = Utils.castView(view, R.id.tv_goShop, "field 'tvGoShop'", TextView.class);
    viewTvGoShop = view;
    // All eight listeners pass the clicked view, so onViewClicked has to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This and the following click targets have no field; only the listener and the saved view
    // reference are kept.
    view = Utils.findRequiredView(source, R.id.rl_specifications, "method 'onViewClicked'");
    viewRlSpecifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    viewLlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    viewLlShare = view;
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
    view = Utils.findRequiredView(source, R.id.rl_call, "method 'onViewClicked'");
    viewRlCall = view;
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
    SeckillDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail loudly instead of releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlHome = null;
    target.bannerHome = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvSale = null;
    target.tvStock = null;
    target.tvTitle = null;
    target.stlDetails = null;
    target.vpDetails = null;
    // Cleared together with the other fields, even though it was bound through castView.
    target.tvGoShop = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.viewpager = null;
    target.tvNumber = null;
    target.tvJf = null;
    target.countdownView = null;
    target.tvSpecifications = null;

    // Each listener is removed and then the saved view reference is dropped, so the views no
    // longer point back into the activity.
    viewTvGoShop.setOnClickListener(null);
    viewTvGoShop = null;
    viewRlSpecifications.setOnClickListener(null);
    viewRlSpecifications = null;
    viewLlCollection.setOnClickListener(null);
    viewLlCollection = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlShare2.setOnClickListener(null);
    viewLlShare2 = null;
    viewRlCall.setOnClickListener(null);
    viewRlCall = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
