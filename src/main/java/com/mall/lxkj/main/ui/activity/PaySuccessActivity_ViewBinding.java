/*
 * Binds PaySuccessActivity's title and two buttons, and sends clicks on both buttons and on the
 * back row to onViewClicked. unbind clears the fields and removes the listeners, and it throws if
 * called a second time.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view2131428411;

  private View view2131428418;

  private View view2131427813;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The title is only a field, while the two buttons below are both fields and click sources.
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    // Because this view is both a field and a click source, it is looked up once, cast to TextView
    // and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131428411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view2131428418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row has no field and is kept only so its listener can be removed.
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
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvOk = null;
    target.tvOrder = null;

    // Removing the listeners stops the kept views from calling the activity after unbinding.
    view2131428411.setOnClickListener(null);
    view2131428411 = null;
    view2131428418.setOnClickListener(null);
    view2131428418 = null;
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
  }
}
