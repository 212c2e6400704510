/*
 * Connects GoodsDetailsActivity's fields to the views under a root and sends clicks on ten views
 * to the activity's onViewClicked. Eighteen views are bound only as fields. Ten are click sources,
 * and two of those (the go-shop and add-to-cart text views) are also stored as fields.
 * Construction fails with an exception as soon as one id is missing or has the wrong type. unbind,
 * which may run only once, clears the fields and then removes each listener from the views kept in
 * this class's own fields.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.common.widget.AutoHeightViewPager;
import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. It is null after unbind, which is what makes a repeated
   * unbind throw.
   */
  private GoodsDetailsActivity target;

  /**
   * References to the ten clicked views. Most of them exist only here, because the activity keeps
   * no field for them, and unbind needs them to remove listeners.
   */
  private View viewTvGoShop;

  private View viewLlBack;

  private View viewLlShare;

  private View viewLlCollection;

  private View viewTvAddCar;

  private View viewTvPay;

  private View viewLlShare2;

  private View viewIvTop;

  private View viewIvCart;

  private View viewRlSpecifications;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Convenience form for an activity: the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click handler.
    View view;
    // Plain field bindings. Each one throws with the field name in the message if the id is absent
    // or the view is not of the requested class.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLimitCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_count, "field 'tvLimitCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.stlDetails = Utils.findRequiredViewAsType(source, R.id.stl_details, "field 'stlDetails'", SlidingTabLayout.class);
    // The details pager is requested as AutoHeightViewPager, so the layout has to use that class
    // for this id.
    target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", AutoHeightViewPager.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    // The field name and the layout id differ here; the lookup uses the id exactly as written.
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_pricff, "field 'tvPriceOld'", TextView.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    // The view is found first and then cast, so one view fills the tvGoShop field and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_goShop, "field 'tvGoShop' and method 'onViewClicked'");
    target.tvGoShop = Utils.castView(view, R.id.tv_goShop, "field 'tvGoShop'", TextView.class);
    viewTvGoShop = view;
    // Debounced: a second click that comes before the first has been processed on the main thread
    // is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this class reaches the same method, which distinguishes the views by the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    // The back, share, collection, pay, second share, top, cart and specifications views get a
    // handler but no field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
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
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    viewLlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find-then-cast pattern as go-shop: the add-to-cart view is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_addCar, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_addCar, "field 'tvAddCar'", TextView.class);
    viewTvAddCar = view;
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
    view = Utils.findRequiredView(source, R.id.ll_share2, "method 'onViewClicked'");
    viewLlShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onViewClicked'");
    viewIvTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    viewIvCart = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy of the target, so its fields can still be cleared after the binding's own
    // reference is nulled.
    GoodsDetailsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound field on the activity so no view outlives the binding through it.
    target.appBarLayout = null;
    target.tvPrice = null;
    target.tvLimitCount = null;
    target.tvTitle = null;
    target.tvSale = null;
    target.tvStock = null;
    target.tvSpecifications = null;
    target.stlDetails = null;
    target.vpDetails = null;
    target.rvLabel = null;
    target.bannerHome = null;
    target.viewpager = null;
    target.tvGoShop = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.tvNumber = null;
    target.tvJf = null;
    target.tvPriceOld = null;
    target.tvAddCar = null;
    target.srlHome = null;

    // Listeners hold the target through the captured parameter, so they are detached before the
    // view references are dropped.
    viewTvGoShop.setOnClickListener(null);
    viewTvGoShop = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlCollection.setOnClickListener(null);
    viewLlCollection = null;
    viewTvAddCar.setOnClickListener(null);
    viewTvAddCar = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLlShare2.setOnClickListener(null);
    viewLlShare2 = null;
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
    viewIvCart.setOnClickListener(null);
    viewIvCart = null;
    viewRlSpecifications.setOnClickListener(null);
    viewRlSpecifications = null;
  }
}
