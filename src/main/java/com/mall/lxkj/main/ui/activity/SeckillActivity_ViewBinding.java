/*
 * Connects SeckillActivity's title, tab layout, pager and refresh layout fields to views found
 * under a root view. It also sends back-button clicks to onViewClicked through a debouncing
 * listener. unbind clears the fields, removes that listener and forgets the activity.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.widget.WrapContentHeightViewPager;
import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeckillActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; a second unbind then throws.
   */
  private SeckillActivity target;

  private View view2131427813;

  @UiThread
  public SeckillActivity_ViewBinding(SeckillActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillActivity_ViewBinding(final SeckillActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view has a different type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.stlSeckill = Utils.findRequiredViewAsType(source, R.id.stl_seckill, "field 'stlSeckill'", TabLayout.class);
    target.vpSeckill = Utils.findRequiredViewAsType(source, R.id.vp_seckill, "field 'vpSeckill'", WrapContentHeightViewPager.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    // Extra clicks right after the first one are dropped before reaching onViewClicked.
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
    SeckillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.stlSeckill = null;
    target.vpSeckill = null;
    target.srlHome = null;

    // Removing the listener means the back view no longer refers to the activity after unbinding.
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
  }
}
