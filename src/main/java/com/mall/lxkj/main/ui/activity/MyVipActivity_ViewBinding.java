/*
 * Binds a MyVipActivity's title text, refresh layout, list and empty-state layout to views found
 * under a source view, and sends clicks on the back and call views to the activity's
 * onViewClicked(View). The constructor must run before unbind, and unbind may run only once,
 * because the first call clears target and a second call then throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyVipActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null here marks the binding as
   * already cleared.
   */
  private MyVipActivity target;

  /**
   * The two view fields keep the views that got click listeners, so unbind can detach those
   * listeners later.
   */
  private View view2131427813;

  private View view2131428046;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // Searches from the window's decor view, so every required view must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with the quoted description if the id is missing or
    // the view has another type, so dropping an id from the layout breaks binding at construction.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.srlRegistration = Utils.findRequiredViewAsType(source, R.id.srl_registration, "field 'srlRegistration'", SmartRefreshLayout.class);
    target.rvRegistration = Utils.findRequiredViewAsType(source, R.id.rv_registration, "field 'rvRegistration'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    // Passes the clicked view through, so the activity can tell back from call by its id; the
    // debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call, "method 'onViewClicked'");
    view2131428046 = view;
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
    MyVipActivity target = this.target;
    // Reading target into a local first lets the check and the field clearing below act on the
    // same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.srlRegistration = null;
    target.rvRegistration = null;
    target.rlNull = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views no longer keep it reachable.
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
    view2131428046.setOnClickListener(null);
    view2131428046 = null;
  }
}
