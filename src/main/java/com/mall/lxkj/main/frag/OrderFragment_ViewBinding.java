/*
 * Connects an OrderFragment to its inflated layout: the constructor looks up the back row and
 * title, stores them on the fragment, and gives the four entry rows listeners that forward taps to
 * onViewClicked. unbind reverses this, clearing the fragment's fields and detaching the listeners
 * so the views no longer hold the fragment.
 */
package com.mall.lxkj.main.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Each row view is kept only so unbind can remove its listener later.
   */
  private View view2131427818;

  private View view2131427852;

  private View view2131427824;

  private View view2131427808;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout has no view with this id or the view
    // is of another type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_canteen, "method 'onViewClicked'");
    view2131427818 = view;
    // The debouncing listener drops a second tap that lands before it re-arms, so a quick double
    // tap starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
    view2131427852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    view2131427824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "method 'onViewClicked'");
    view2131427808 = view;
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
    OrderFragment target = this.target;
    // A second unbind call fails here instead of dereferencing the row fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.titleText = null;

    view2131427818.setOnClickListener(null);
    view2131427818 = null;
    view2131427852.setOnClickListener(null);
    view2131427852 = null;
    view2131427824.setOnClickListener(null);
    view2131427824 = null;
    view2131427808.setOnClickListener(null);
    view2131427808 = null;
  }
}
