/*
 * Binds a CouponActivity's title text, tab layout and view pager to views found under a root view,
 * and sends clicks on the back row to the activity's onViewClicked. The constructor fills the
 * activity's fields and attaches a debouncing listener, and unbind undoes both. A binding can be
 * unbound only once.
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

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Keeps the back-row view so unbind can detach its click listener later.
   */
  private View view2131427813;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, so the layout must contain all
    // three views.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.stlSignUp = Utils.findRequiredViewAsType(source, R.id.stl_signUp, "field 'stlSignUp'", SlidingTabLayout.class);
    target.vpSignUp = Utils.findRequiredViewAsType(source, R.id.vp_signUp, "field 'vpSignUp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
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
    CouponActivity target = this.target;
    // Because target is nulled on the first call, a second unbind is detected here and throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.stlSignUp = null;
    target.vpSignUp = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
  }
}
