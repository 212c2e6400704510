/*
 * Connects SealActivity to its layout: it stores the title, the tab strip and the pager in the
 * activity, and wires the back row's click to onViewClicked. unbind clears those fields and
 * detaches the listener, and it may run only once.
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

public class SealActivity_ViewBinding implements Unbinder {
  private SealActivity target;

  /**
   * The back row has no field in the activity, so its view is kept here for unbind.
   */
  private View viewBack;

  @UiThread
  public SealActivity_ViewBinding(SealActivity target) {
    // The lookup uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SealActivity_ViewBinding(final SealActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // This throws if stl_signUp is missing or is not a SlidingTabLayout.
    target.stlSignUp = Utils.findRequiredViewAsType(source, R.id.stl_signUp, "field 'stlSignUp'", SlidingTabLayout.class);
    target.vpSignUp = Utils.findRequiredViewAsType(source, R.id.vp_signUp, "field 'vpSignUp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores rapid repeated taps on the back row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SealActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.stlSignUp = null;
    target.vpSignUp = null;

    // Removing the listener drops its reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
