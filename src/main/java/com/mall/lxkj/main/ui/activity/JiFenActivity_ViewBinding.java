/*
 * Fills JiFenActivity's six view fields from a root view and routes clicks on ll_back and tv_right
 * to onViewClicked. These two views are both fields and click targets, so each is found once, cast
 * for the field, and also kept here for unbind. unbind clears the fields and the listeners and
 * throws if it is called again.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.main.R;

public class JiFenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private JiFenActivity target;

  private View llBackView;

  private View tvRightView;

  @UiThread
  public JiFenActivity_ViewBinding(JiFenActivity target) {
    // Searches the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFenActivity_ViewBinding(final JiFenActivity target, View source) {
    this.target = target;

    View view;
    // Found once and without a type; the text names both the field and the handler, so a missing
    // id reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout; the same object is kept in llBackView for
    // the listener.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debounced, so repeated taps finish the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.stlSignUp = Utils.findRequiredViewAsType(source, R.id.stl_signUp, "field 'stlSignUp'", SlidingTabLayout.class);
    target.vpSignUp = Utils.findRequiredViewAsType(source, R.id.vp_signUp, "field 'vpSignUp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.titleText = null;
    target.tvRight = null;
    target.tvJifen = null;
    target.stlSignUp = null;
    target.vpSignUp = null;

    // Removing the listeners drops their captured reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
