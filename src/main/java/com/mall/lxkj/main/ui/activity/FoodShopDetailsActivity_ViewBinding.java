/*
 * Connects FoodShopDetailsActivity's view fields and its single click handler to the views in its
 * layout. The constructor finds each required view by id in source, which defaults to the window's
 * decor view, and throws if one is missing or of the wrong type. It gives nine clickable views
 * debouncing listeners that all call onViewClicked. tv_self, tv_submit and tv_table serve as both
 * a field and a click target, so each is looked up once and the same view is cast for the field
 * and kept for the listener. unbind reverses all of this once: it clears the target, nulls every
 * field and detaches every listener.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class FoodShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private FoodShopDetailsActivity target;

  /**
   * Each view field below holds a clickable view only so that unbind can later remove its
   * listener.
   */
  private View viewSelf;

  private View viewSubmit;

  private View viewTable;

  private View viewBack;

  private View viewNavigation;

  private View viewZizhi;

  private View viewCollection;

  private View viewCall;

  private View viewCart;

  @UiThread
  public FoodShopDetailsActivity_ViewBinding(FoodShopDetailsActivity target) {
    // Looks views up in the decor view, so the activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodShopDetailsActivity_ViewBinding(final FoodShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each plain field is looked up and checked against its expected type in one step. A failure
    // message names the field.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.mrbShop = Utils.findRequiredViewAsType(source, R.id.mrb_shop, "field 'mrbShop'", MaterialRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.stlDetails = Utils.findRequiredViewAsType(source, R.id.stl_details, "field 'stlDetails'", SlidingTabLayout.class);
    target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    // One lookup serves both the tvSelf field and the click binding. The description covers both
    // uses, so an error names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_self, "field 'tvSelf' and method 'onViewClicked'");
    // castView checks the already found view against TextView instead of searching the layout a
    // second time.
    target.tvSelf = Utils.castView(view, R.id.tv_self, "field 'tvSelf'", TextView.class);
    viewSelf = view;
    // The debouncing listener ignores quick repeated taps, so one burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields and click targets are bound in an interleaved order. Each lookup stands alone,
    // so the order among them does not matter.
    target.llDifference = Utils.findRequiredViewAsType(source, R.id.ll_difference, "field 'llDifference'", LinearLayout.class);
    target.tvDifference = Utils.findRequiredViewAsType(source, R.id.tv_difference, "field 'tvDifference'", TextView.class);
    // tv_submit follows the same find-then-cast pattern as tv_self: one view, one field, one
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    // tv_table is the third view that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_table, "field 'tvTable' and method 'onViewClicked'");
    target.tvTable = Utils.castView(view, R.id.tv_table, "field 'tvTable'", TextView.class);
    viewTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining six click targets have no field in the activity. Each exists here only as a
    // kept view plus a listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every listener passes the tapped view through, so onViewClicked must tell the targets apart
    // by the view's id.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
    viewNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zizhi, "method 'onViewClicked'");
    viewZizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onViewClicked'");
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Tears down what the constructor set up. Fields are cleared first, then listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    FoodShopDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binder no longer holds the activity from
    // this point on.
    this.target = null;

    // Nulling the fields means the activity's code must check a view for null if it may run after
    // unbinding.
    target.ivShop = null;
    target.tvName = null;
    target.bannerHome = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.rvGoods = null;
    target.mrbShop = null;
    target.tvScore = null;
    target.llCoupon = null;
    target.rvCoupon = null;
    target.stlDetails = null;
    target.vpDetails = null;
    target.srlHome = null;
    target.ivBottom = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvFee = null;
    // tvSelf, tvSubmit and tvTable are cleared like any other field, but their views are also held
    // as viewSelf, viewSubmit and viewTable for listener removal below.
    target.tvSelf = null;
    target.llDifference = null;
    target.tvDifference = null;
    target.tvSubmit = null;
    target.tvDistance = null;
    target.ivVip = null;
    target.tvTable = null;

    // Removing each listener drops the anonymous listener and the activity reference it captured,
    // before the kept view itself is released.
    viewSelf.setOnClickListener(null);
    viewSelf = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTable.setOnClickListener(null);
    viewTable = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
    viewZizhi.setOnClickListener(null);
    viewZizhi = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    // rl_cart is the last click target, and detaching it completes the teardown of all nine
    // listeners.
    viewCart.setOnClickListener(null);
    viewCart = null;
  }
}
