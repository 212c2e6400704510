/*
 * Binds ShopDetailsActivity's annotated fields to views in its layout and routes eight clickable
 * views to its onViewClicked handler. The constructor looks up each view by id, writes the fields,
 * and keeps every click view in a private field. unbind later nulls the activity's fields and
 * detaches those listeners. Binding must happen before the activity touches its view fields, and
 * unbind may run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks bindings that were already
   * released.
   */
  private ShopDetailsActivity target;

  /**
   * Each click view is kept so that unbind can remove its listener.
   */
  private View vClassView;

  private View tvNavigationView;

  private View llBackView;

  private View tvIntroductionView;

  private View tvNoticeView;

  private View tvZizhiView;

  private View llCollectionView;

  private View llCallView;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Convenience form that searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that message.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_class, "field 'vClass' and method 'onViewClicked'");
    target.vClass = view;
    vClassView = view;
    // The debounced listener collapses rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onViewClicked'");
    // Found as a plain View first, so it can be kept for the listener and also cast for the field.
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    tvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.mrbShop = Utils.findRequiredViewAsType(source, R.id.mrb_shop, "field 'mrbShop'", MaterialRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.stlDetails = Utils.findRequiredViewAsType(source, R.id.stl_details, "field 'stlDetails'", SlidingTabLayout.class);
    target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    // These views only have click handlers and no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduction, "method 'onViewClicked'");
    tvIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zizhi, "method 'onViewClicked'");
    tvZizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    llCallView = view;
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
    ShopDetailsActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity no longer references its views after unbinding.
    target.ivShop = null;
    target.tvName = null;
    target.vClass = null;
    target.bannerHome = null;
    target.tvNavigation = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.rvCoupon = null;
    target.mrbShop = null;
    target.tvScore = null;
    target.tvCoupon = null;
    target.stlDetails = null;
    target.vpDetails = null;
    target.srlHome = null;
    target.ivVip = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    vClassView.setOnClickListener(null);
    vClassView = null;
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvIntroductionView.setOnClickListener(null);
    tvIntroductionView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    tvZizhiView.setOnClickListener(null);
    tvZizhiView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
  }
}
