/*
 * Looks up the detail screen's views under a root view, stores them in the
 * JfGoodsDetailsActivity's fields, and routes clicks on three more views to its single
 * onViewClicked method. The constructor needs the activity's layout already in place, because
 * every lookup is required and fails loudly. unbind reverses this once: it clears the activity's
 * fields, detaches the listeners held in this object's own View fields, and throws on a second
 * call.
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

public class JfGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether the bindings are still live.
   */
  private JfGoodsDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener later, since the activity has no field for this
   * view.
   */
  private View rlSpecificationsView;

  private View tvPayView;

  private View llBackView;

  @UiThread
  public JfGoodsDetailsActivity_ViewBinding(JfGoodsDetailsActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfGoodsDetailsActivity_ViewBinding(final JfGoodsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.stlDetails = Utils.findRequiredViewAsType(source, R.id.stl_details, "field 'stlDetails'", SlidingTabLayout.class);
    target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    View view;
    // Fetched without a cast because only its click is needed; the text names the handler for the
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_specifications, "method 'onViewClicked'");
    rlSpecificationsView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, which tells them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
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
    JfGoodsDetailsActivity target = this.target;
    // Makes unbind a one-shot call; a second call throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.viewpager = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvTitle = null;
    target.tvSale = null;
    target.tvStock = null;
    target.tvSpecifications = null;
    target.tvNumber = null;
    target.stlDetails = null;
    target.vpDetails = null;
    target.srlHome = null;

    // Removing each listener drops its hold on the activity through the captured final target.
    rlSpecificationsView.setOnClickListener(null);
    rlSpecificationsView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
