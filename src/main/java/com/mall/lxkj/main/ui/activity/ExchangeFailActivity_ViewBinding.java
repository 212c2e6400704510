/*
 * Binds ExchangeFailActivity's title text and sends clicks on the back row to onViewClicked(View).
 * unbind clears the field, detaches the listener and may run only once.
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

public class ExchangeFailActivity_ViewBinding implements Unbinder {
  private ExchangeFailActivity target;

  /**
   * Keeps the back-row view so unbind can remove its listener.
   */
  private View view2131427813;

  @UiThread
  public ExchangeFailActivity_ViewBinding(ExchangeFailActivity target) {
    // Uses the window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeFailActivity_ViewBinding(final ExchangeFailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the title id is missing or the view is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the activity's switch can match its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeFailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    view2131427813.setOnClickListener(null);
    view2131427813 = null;
  }
}
