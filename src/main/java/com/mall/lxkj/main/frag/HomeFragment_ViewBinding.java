/*
 * Connects HomeFragment's fields to views in its inflated layout and sends taps on ten of those
 * views to the fragment's single onViewClicked method. The constructor looks up each id in the
 * source view and stores the result on the target. Any missing id or wrong view type stops binding
 * with an exception whose text names the field or method. Each clickable view is also kept in a
 * field here so that unbind can later detach its listener. unbind must run once, after the
 * constructor: it clears every view field on the fragment and every listener, and a second call
 * throws.
 */
package com.mall.lxkj.main.frag;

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

import com.mall.lxkj.common.widget.WrapContentHeightViewPager;
import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null value marks a binding that has already been
   * released.
   */
  private HomeFragment target;

  /**
   * Same view as target.ivAd, kept here so unbind can remove its listener even after the
   * fragment's field has been cleared.
   */
  private View view2131427904;

  private View view2131428293;

  private View view2131427822;

  private View view2131428305;

  private View view2131428223;

  private View view2131428224;

  private View view2131428225;

  private View view2131428290;

  private View view2131428296;

  private View view2131428292;

  /**
   * Must run on the UI thread with a source view that already holds the whole layout, since every
   * lookup here is required.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up and casts it; if the view is missing or of another
    // type it throws and quotes the description string, so that string should keep naming the
    // field.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    // For views that are both a field and a click target, the lookup and the cast are separate
    // steps, and the description names both so a lookup failure points to either use.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    // Keeping the view here lets unbind detach the listener without going back to target.ivAd,
    // which unbind clears first.
    view2131427904 = view;
    // A DebouncingOnClickListener ignores further taps until a runnable it posts to the view has
    // run, which limits rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler forwards the tapped view to the same fragment method, so the
        // fragment has to branch on the view's id to tell the ten views apart.
        target.onViewClicked(p0);
      }
    });
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131428293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.vpClass = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vpClass'", WrapContentHeightViewPager.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.rvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rvFood'", RecyclerView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    // This view has no field on the fragment, only a click binding, so the only reference to it is
    // the one kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    view2131427822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: a method-only binding with the view stored solely for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tv_saoyisao, "method 'onViewClicked'");
    view2131428305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three views starting here are bound one after another, each with its own stored
    // reference, so any of them missing fails the whole constructor.
    view = Utils.findRequiredView(source, R.id.rl_bargaining, "method 'onViewClicked'");
    view2131428223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seckill, "method 'onViewClicked'");
    view2131428224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group, "method 'onViewClicked'");
    view2131428225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three views starting here are also method-only bindings that share the single fragment
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_shop_more, "method 'onViewClicked'");
    view2131428290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food_more, "method 'onViewClicked'");
    view2131428296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_more, "method 'onViewClicked'");
    view2131428292 = view;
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
    // A local copy is taken so the field can be nulled before the fragment's own fields are
    // cleared.
    HomeFragment target = this.target;
    // A null target means unbind already ran; calling it again is treated as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout, so the views can be
    // released once the layout is gone.
    target.bannerHome = null;
    target.vpBanner = null;
    target.ivAd = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.tvCity = null;
    target.marqueeView = null;
    target.vpClass = null;
    target.rvShop = null;
    target.rvFood = null;
    target.rvInfo = null;
    target.srlHome = null;

    // Each anonymous listener captures the fragment, so removing it from the view breaks that link
    // before the stored view reference is cleared.
    view2131427904.setOnClickListener(null);
    view2131427904 = null;
    view2131428293.setOnClickListener(null);
    view2131428293 = null;
    view2131427822.setOnClickListener(null);
    view2131427822 = null;
    view2131428305.setOnClickListener(null);
    view2131428305 = null;
    view2131428223.setOnClickListener(null);
    view2131428223 = null;
    view2131428224.setOnClickListener(null);
    view2131428224 = null;
    view2131428225.setOnClickListener(null);
    view2131428225 = null;
    view2131428290.setOnClickListener(null);
    view2131428290 = null;
    view2131428296.setOnClickListener(null);
    view2131428296 = null;
    view2131428292.setOnClickListener(null);
    view2131428292 = null;
  }
}
