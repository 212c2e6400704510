/*
 * Connects InfoActivity to its layout through ButterKnife. The constructor looks up seven required
 * views and stores them in the activity's fields. It also attaches debounced click listeners to
 * the back, search and release views, and all three forward to target.onViewClicked. unbind() can
 * be called once; it nulls those fields and detaches the listeners.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a second call is detected.
   */
  private InfoActivity target;

  /**
   * The three View fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view2131428033;

  private View view2131428059;

  private View view2131428364;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    // The lookup starts from the window's decor view, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different class.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.bannerInfo = Utils.findRequiredViewAsType(source, R.id.banner_info, "field 'bannerInfo'", Banner.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    // All three debounced listeners call the same onViewClicked, which switches on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131428033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    view2131428059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_release, "method 'onViewClicked'");
    view2131428364 = view;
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
    InfoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.bannerInfo = null;
    target.vpBanner = null;
    target.rvClass = null;
    target.rvInfo = null;
    target.rlNull = null;
    target.srlHome = null;

    // Removing the listeners drops the anonymous instances that capture the activity.
    view2131428033.setOnClickListener(null);
    view2131428033 = null;
    view2131428059.setOnClickListener(null);
    view2131428059 = null;
    view2131428364.setOnClickListener(null);
    view2131428364 = null;
  }
}
