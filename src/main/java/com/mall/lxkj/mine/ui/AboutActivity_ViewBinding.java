/*
 * Connects AboutActivity's annotated fields and its back-click handler to the views under a root,
 * and undoes both on unbind. The constructor looks up each required view by id as a TextView and
 * puts a debouncing click listener on the back control that forwards to onViewClicked. That view
 * is kept in a field so unbind can detach the listener.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f0b0158;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches from the window's decor view, so this must run after the activity's content view is
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted name goes
    // into that error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEm = Utils.findRequiredViewAsType(source, R.id.tv_em, "field 'tvEm'", TextView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0b0158 = view;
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
    AboutActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvCompany = null;
    target.tvPhone = null;
    target.tvEm = null;
    target.tvWeixin = null;
    target.tvWeb = null;
    target.tvAddress = null;

    view7f0b0158.setOnClickListener(null);
    view7f0b0158 = null;
  }
}
