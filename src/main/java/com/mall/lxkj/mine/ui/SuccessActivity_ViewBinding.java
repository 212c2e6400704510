/*
 * Looks up SuccessActivity's title view and sends taps on the back area to its no-argument
 * onViewClicked. The back view is kept only so that unbind can remove its listener. unbind clears
 * the field and the listener, and throws IllegalStateException if it is called again.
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

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View llBackView;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // The window's decor view is used as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the tapped view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
