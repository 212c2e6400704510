/*
 * Connects an OrderShopActivity to its layout. The title, tab strip and pager are looked up by id
 * into the activity's fields, and clicks on the back row call the no-argument onViewClicked().
 * unbind() nulls those fields, removes the back listener, and throws if called again.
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

public class OrderShopActivity_ViewBinding implements Unbinder {
  private OrderShopActivity target;

  private View viewLlBack;

  /**
   * Uses the decor view, so the content view must be set first.
   */
  @UiThread
  public OrderShopActivity_ViewBinding(OrderShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShopActivity_ViewBinding(final OrderShopActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.stlOrder = Utils.findRequiredViewAsType(source, R.id.stl_order, "field 'stlOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    // The clicked view is discarded because this activity's handler takes no argument.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clearing target first makes a repeated call throw IllegalStateException rather than touching
   * the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.stlOrder = null;
    target.vpOrder = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
