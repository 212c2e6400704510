/*
 * Binds VipFragment's back row, title, tab strip and pager from the inflated layout, and unbind
 * clears those four fields again; no click listeners are set, so only the field references need
 * undoing.
 */
package com.mall.lxkj.main.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.main.R;

public class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  @UiThread
  public VipFragment_ViewBinding(VipFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is absent or of another
    // type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.stlSignUp = Utils.findRequiredViewAsType(source, R.id.stl_signUp, "field 'stlSignUp'", SlidingTabLayout.class);
    target.vpSignUp = Utils.findRequiredViewAsType(source, R.id.vp_signUp, "field 'vpSignUp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.titleText = null;
    target.stlSignUp = null;
    target.vpSignUp = null;
  }
}
