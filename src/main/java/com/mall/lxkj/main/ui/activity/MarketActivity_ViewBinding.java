/*
 * Connects a MarketActivity to its layout: the constructor looks up each required view under a
 * root view, stores the typed views in the activity's fields, and attaches click listeners that
 * all call the activity's onViewClicked with the clicked view. The eleven clicked views are also
 * kept in this object's own fields so unbind can detach their listeners later. The activity's
 * fields stay filled until unbind runs, which nulls them and detaches every listener, and unbind
 * may run only once per binding.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MarketActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; the first unbind sets it to null, which is how
   * a second call is detected.
   */
  private MarketActivity target;

  /**
   * Each view field below keeps one clicked view so unbind can remove its listener; the activity
   * has no field of its own for several of them, such as the back, message, search, sort-row and
   * cart views.
   */
  private View view7f0b01c4;

  private View view7f0b03d9;

  private View view7f0b0178;

  private View view7f0b0430;

  private View view7f0b01f4;

  private View view7f0b020d;

  private View view7f0b020e;

  private View view7f0b020f;

  private View view7f0b0210;

  private View view7f0b0211;

  private View view7f0b0181;

  @UiThread
  public MarketActivity_ViewBinding(MarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketActivity_ViewBinding(final MarketActivity target, View source) {
    this.target = target;

    View view;
    // ivVip is both a field and a click source: it is found once as a plain View, then cast, so
    // the same instance is stored in the activity and in view7f0b01c4.
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view7f0b01c4 = view;
    // The debouncing listener collapses rapid repeated taps into one and forwards the tapped view,
    // so onViewClicked can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Sort labels and icons are bound as fields only; taps on the sort rows are handled through
    // the ll_sort views bound further down.
    target.tvSort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
    target.ivSort1 = Utils.findRequiredViewAsType(source, R.id.iv_sort1, "field 'ivSort1'", ImageView.class);
    target.tvSort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tvSort2'", TextView.class);
    target.ivSort2 = Utils.findRequiredViewAsType(source, R.id.iv_sort2, "field 'ivSort2'", ImageView.class);
    target.tvSort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'tvSort3'", TextView.class);
    target.ivSort3 = Utils.findRequiredViewAsType(source, R.id.iv_sort3, "field 'ivSort3'", ImageView.class);
    target.tvSort4 = Utils.findRequiredViewAsType(source, R.id.tv_sort4, "field 'tvSort4'", TextView.class);
    target.ivSort4 = Utils.findRequiredViewAsType(source, R.id.iv_sort4, "field 'ivSort4'", ImageView.class);
    target.tvSort5 = Utils.findRequiredViewAsType(source, R.id.tv_sort5, "field 'tvSort5'", TextView.class);
    target.ivSort5 = Utils.findRequiredViewAsType(source, R.id.iv_sort5, "field 'ivSort5'", ImageView.class);
    // tvCity follows the same pattern as ivVip: one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view7f0b03d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner, pager, refresh layout, both lists and the empty-state layout get no listeners,
    // so unbind only has to null them.
    target.bannerCanteen = Utils.findRequiredViewAsType(source, R.id.banner_canteen, "field 'bannerCanteen'", Banner.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rvHotel = Utils.findRequiredViewAsType(source, R.id.rv_hotel, "field 'rvHotel'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    // From here on the views are listener-only: the description names just the method, and nothing
    // is written into the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0b0178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
    view7f0b0430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    view7f0b01f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five sort rows share onViewClicked with every other view here, so the activity must
    // branch on the row's id.
    view = Utils.findRequiredView(source, R.id.ll_sort1, "method 'onViewClicked'");
    view7f0b020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort2, "method 'onViewClicked'");
    view7f0b020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort3, "method 'onViewClicked'");
    view7f0b020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort4, "method 'onViewClicked'");
    view7f0b0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort5, "method 'onViewClicked'");
    view7f0b0211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    view7f0b0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Meant to run once, on the thread that did the binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MarketActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails for any later call even if a following
    // line throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; code that reads them
    // after unbind gets null.
    target.ivVip = null;
    target.tvSort1 = null;
    target.ivSort1 = null;
    target.tvSort2 = null;
    target.ivSort2 = null;
    target.tvSort3 = null;
    target.ivSort3 = null;
    target.tvSort4 = null;
    target.ivSort4 = null;
    target.tvSort5 = null;
    target.ivSort5 = null;
    target.tvCity = null;
    target.bannerCanteen = null;
    target.vpBanner = null;
    target.srlHome = null;
    target.rvClass = null;
    target.rvHotel = null;
    target.rlNull = null;

    // Removing each listener releases the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    view7f0b01c4.setOnClickListener(null);
    view7f0b01c4 = null;
    view7f0b03d9.setOnClickListener(null);
    view7f0b03d9 = null;
    view7f0b0178.setOnClickListener(null);
    view7f0b0178 = null;
    view7f0b0430.setOnClickListener(null);
    view7f0b0430 = null;
    view7f0b01f4.setOnClickListener(null);
    view7f0b01f4 = null;
    view7f0b020d.setOnClickListener(null);
    view7f0b020d = null;
    view7f0b020e.setOnClickListener(null);
    view7f0b020e = null;
    view7f0b020f.setOnClickListener(null);
    view7f0b020f = null;
    view7f0b0210.setOnClickListener(null);
    view7f0b0210 = null;
    view7f0b0211.setOnClickListener(null);
    view7f0b0211 = null;
    view7f0b0181.setOnClickListener(null);
    view7f0b0181 = null;
  }
}
