/*
 * Connects GroupDetailsActivity to its layout. The constructor finds eighteen views by id and
 * assigns them to the activity's fields, then attaches debounced listeners to eight views, and
 * each listener passes the tapped view to the activity's onViewClicked. tvGoShop is both a field
 * and a click target, so one lookup serves both. unbind clears every field, detaches every
 * listener, and throws if it is called a second time.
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

public class GroupDetailsActivity_ViewBinding implements Unbinder {
  private GroupDetailsActivity target;

  /**
   * These fields hold the exact views that received listeners, so unbind can detach them; most of
   * these views have no field in the activity.
   */
  private View view2131427423;

  private View view2131428077;

  private View view2131427860;

  private View view2131427861;

  private View view2131427879;

  private View view2131428050;

  private View view2131427851;

  private View view2131427813;

  /**
   * Searches the window's decor view, so it must run after the activity's content view has been
   * set.
   */
  @UiThread
  public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent or a view has the wrong type, construction throws
   * at that view, and listeners already attached stay in place.
   */
  @UiThread
  public GroupDetailsActivity_ViewBinding(final GroupDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    // tv_goShop is fetched untyped for the listener and then cast for the field; castView throws
    // if the view with this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_goShop, "field 'tvGoShop' and method 'onViewClicked'");
    target.tvGoShop = Utils.castView(view, R.id.tv_goShop, "field 'tvGoShop'", TextView.class);
    view2131427423 = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.tvGroups = Utils.findRequiredViewAsType(source, R.id.tv_groups, "field 'tvGroups'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.stlDetails = Utils.findRequiredViewAsType(source, R.id.stl_details, "field 'stlDetails'", SlidingTabLayout.class);
    target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    // rl_call and the containers that follow are reachable only through onViewClicked, which
    // receives the tapped view from all eight listeners.
    view = Utils.findRequiredView(source, R.id.rl_call, "method 'onViewClicked'");
    view2131428077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    view2131427860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    view2131427861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share2, "method 'onViewClicked'");
    view2131427879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group, "method 'onViewClicked'");
    view2131428050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
    view2131427851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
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
    GroupDetailsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to the view tree, so the
    // activity's code must not use these fields after unbind.
    target.bannerHome = null;
    target.viewpager = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvGoShop = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.tvTitle = null;
    target.tvSale = null;
    target.tvStock = null;
    target.rvGroup = null;
    target.tvGroups = null;
    target.tvGroup = null;
    target.tvPay = null;
    target.tvJf = null;
    target.stlDetails = null;
    target.vpDetails = null;
    target.srlHome = null;

    // Each listener is removed before its reference is dropped, so no view keeps the activity
    // alive through its click handler.
    view2131427423.setOnClickListener(null);
    view2131427423 = null;
    view2131428077.setOnClickListener(null);
    view2131428077 = null;
    view2131427860.setOnClickListener(null);
    view2131427860 = null;
    view2131427861.setOnClickListener(null);
    view2131427861 = null;
    view2131427879.setOnClickListener(null);
    view2131427879 = null;
    view2131428050.setOnClickListener(null);
    view2131428050 = null;
    view2131427851.setOnClickListener(null);
    view2131427851 = null;
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
  }
}
