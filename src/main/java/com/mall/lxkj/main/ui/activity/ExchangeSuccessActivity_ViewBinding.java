/*
 * Binds ExchangeSuccessActivity's title text and connects two click targets, the back row and
 * tv_success, to the same onViewClicked(View). Each clicked view is kept in its own field so
 * unbind can detach both listeners after clearing the title field. A binding can be unbound only
 * once.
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

public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
  private ExchangeSuccessActivity target;

  /**
   * Back-row view, kept for unbind.
   */
  private View view2131427813;

  /**
   * tv_success view, kept for unbind.
   */
  private View view2131428497;

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target) {
    // The decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(final ExchangeSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the title id is missing or the view is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local variable for the second target; the stored field keeps the reference that
    // unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_success, "method 'onViewClicked'");
    view2131428497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the activity can tell the two targets apart by id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeSuccessActivity target = this.target;
    // A repeated unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    view2131427813.setOnClickListener(null);
    view2131427813 = null;
    // Both listeners are removed, so neither keeps a reference to the activity.
    view2131428497.setOnClickListener(null);
    view2131428497 = null;
  }
}
