/*
 * Wires CancellationActivity's views after inflation. It fills the titleText field and routes
 * clicks on the back and submit views to onViewClicked. It keeps both views so unbind can detach
 * their listeners and clear the field.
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

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  private View viewLlBack;

  private View viewTvSubmit;

  @UiThread
  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // DebouncingOnClickListener drops further clicks until the first one's handling has been
    // posted back, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    CancellationActivity target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
