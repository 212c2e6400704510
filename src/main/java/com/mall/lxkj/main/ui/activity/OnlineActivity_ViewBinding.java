/*
 * Connects OnlineActivity's fields to views found under a root view and wires eight click views to
 * its single onViewClicked(View) handler, passing the clicked view so the handler can tell them
 * apart. The constructor looks up every view at once and throws if one is missing or of the wrong
 * class. unbind nulls the activity's fields and detaches each listener through the view references
 * this object keeps. After unbind the object holds nothing and cannot be used again.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.widget.WrapContentHeightViewPager;
import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineActivity_ViewBinding implements Unbinder {
  private OnlineActivity target;

  /**
   * Click sources are kept here because six of them have no field on the activity, and unbind
   * needs them to remove the listeners.
   */
  private View viewIvBack;

  private View viewLlHomeSearch;

  private View viewTvMoreGroup;

  private View viewTvMoreSeckill;

  private View viewTvMoreBar;

  private View viewTvMsg;

  private View viewIvCart;

  private View viewIvVip;

  @UiThread
  public OnlineActivity_ViewBinding(OnlineActivity target) {
    // Binds against the window's decor view, so lookups find views only once the activity's
    // content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it.
   */
  @UiThread
  public OnlineActivity_ViewBinding(final OnlineActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent under source
    // or the view is not of the stated class, so a layout change fails here instead of as a later
    // null.
    target.bannerCanteen = Utils.findRequiredViewAsType(source, R.id.banner_canteen, "field 'bannerCanteen'", com.youth.banner.Banner.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.stlSeckill = Utils.findRequiredViewAsType(source, R.id.stl_seckill, "field 'stlSeckill'", TabLayout.class);
    target.rvBargaining = Utils.findRequiredViewAsType(source, R.id.rv_bargaining, "field 'rvBargaining'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.vpSeckill = Utils.findRequiredViewAsType(source, R.id.vp_seckill, "field 'vpSeckill'", WrapContentHeightViewPager.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    // Each listener's anonymous class captures target, which is why unbind must clear the
    // listeners as well as the fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener drops any click that arrives before the reset posted after the last
    // accepted click has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    viewLlHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_more_group is both a field and a click source: it is found once, cast to TextView for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_more_group, "field 'tvMoreGroup' and method 'onViewClicked'");
    target.tvMoreGroup = Utils.castView(view, R.id.tv_more_group, "field 'tvMoreGroup'", TextView.class);
    viewTvMoreGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_seckill, "method 'onViewClicked'");
    viewTvMoreSeckill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_bar, "method 'onViewClicked'");
    viewTvMoreBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
    viewTvMsg = view;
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
    // iv_vip follows the same field-plus-click pattern as tv_more_group.
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    viewIvVip = view;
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
    OnlineActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerCanteen = null;
    target.ivVip = null;
    target.rvClass = null;
    target.rvGroup = null;
    target.tvMoreGroup = null;
    target.stlSeckill = null;
    target.rvBargaining = null;
    target.rvHot = null;
    target.tvSearch = null;
    target.vpSeckill = null;
    target.rlNull = null;
    target.srlHome = null;
    target.vpBanner = null;

    // Removing the listeners lets the views stop referencing the activity through the captured
    // target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlHomeSearch.setOnClickListener(null);
    viewLlHomeSearch = null;
    viewTvMoreGroup.setOnClickListener(null);
    viewTvMoreGroup = null;
    viewTvMoreSeckill.setOnClickListener(null);
    viewTvMoreSeckill = null;
    viewTvMoreBar.setOnClickListener(null);
    viewTvMoreBar = null;
    viewTvMsg.setOnClickListener(null);
    viewTvMsg = null;
    viewIvCart.setOnClickListener(null);
    viewIvCart = null;
    viewIvVip.setOnClickListener(null);
    viewIvVip = null;
  }
}
