/*
 * Connects TableActivity's ButterKnife-annotated fields and its onViewClicked handler to the views
 * of its layout, and undoes that in unbind. The constructor looks up each view by id, assigns it
 * to its field, and for the date, slot and back views installs a DebouncingOnClickListener that
 * forwards the click to onViewClicked. Those three views are also kept in fields so unbind can
 * remove their listeners.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class TableActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here marks the bindings as already cleared.
   */
  private TableActivity target;

  /**
   * These three fields hold the date, slot and back views only so unbind can detach their click
   * listeners.
   */
  private View view2131428329;

  private View view2131428509;

  private View view2131427813;

  @UiThread
  public TableActivity_ViewBinding(TableActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableActivity_ViewBinding(final TableActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing from the layout or the view has the wrong
    // type, so a layout that drops one of these ids fails here at bind time.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_days, "field 'tvDays' and method 'onViewClicked'");
    target.tvDays = Utils.castView(view, R.id.tv_days, "field 'tvDays'", TextView.class);
    view2131428329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_times, "field 'tvTimes' and method 'onViewClicked'");
    target.tvTimes = Utils.castView(view, R.id.tv_times, "field 'tvTimes'", TextView.class);
    view2131428509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    // The back view has no field; only its click is bound.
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
    TableActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvDays = null;
    target.tvTimes = null;
    target.tvTip = null;
    target.rvRecycle = null;
    target.rlNull = null;

    // Removing the listeners drops their references to the activity.
    view2131428329.setOnClickListener(null);
    view2131428329 = null;
    view2131428509.setOnClickListener(null);
    view2131428509 = null;
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
  }
}
