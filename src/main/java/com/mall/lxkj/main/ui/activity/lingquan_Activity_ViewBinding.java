/*
 * ButterKnife binding for lingquan_Activity. It binds the title, tab layout and pager fields and
 * wires the back row to onViewClicked(), which takes no view because only one view uses it. unbind
 * undoes both steps and may run only once.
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

public class lingquan_Activity_ViewBinding implements Unbinder {
  private lingquan_Activity target;

  private View viewLlBack;

  @UiThread
  public lingquan_Activity_ViewBinding(lingquan_Activity target) {
    // Uses the decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public lingquan_Activity_ViewBinding(final lingquan_Activity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.stlSignUp = Utils.findRequiredViewAsType(source, R.id.stl_signUp, "field 'stlSignUp'", SlidingTabLayout.class);
    target.vpSignUp = Utils.findRequiredViewAsType(source, R.id.vp_signUp, "field 'vpSignUp'", ViewPager.class);
    // The lookup serves only the click; ll_back has no field on the target.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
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
    lingquan_Activity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.stlSignUp = null;
    target.vpSignUp = null;

    // The listener is removed so the back row no longer holds the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
