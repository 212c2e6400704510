/*
 * Connects ScreenActivity to its layout: it stores the title and the two selector text views in
 * the activity. It routes clicks on the two selectors, the back row and the submit button to
 * onViewClicked(View). unbind clears the fields and detaches all four listeners, and it may run
 * only once.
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

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners, even those with no
   * field in the activity.
   */
  private View viewScreen1;

  private View viewScreen2;

  private View viewBack;

  private View viewSubmit;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // The decor view is the window's root, so this needs the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // One lookup serves both the field and the click; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_screen1, "field 'tvScreen1' and method 'onViewClicked'");
    target.tvScreen1 = Utils.castView(view, R.id.tv_screen1, "field 'tvScreen1'", TextView.class);
    viewScreen1 = view;
    // The clicked view is passed on because onViewClicked picks its branch from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen2, "field 'tvScreen2' and method 'onViewClicked'");
    target.tvScreen2 = Utils.castView(view, R.id.tv_screen2, "field 'tvScreen2'", TextView.class);
    viewScreen2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    ScreenActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvScreen1 = null;
    target.tvScreen2 = null;

    // Each listener holds the activity, so removing them releases it.
    viewScreen1.setOnClickListener(null);
    viewScreen1 = null;
    viewScreen2.setOnClickListener(null);
    viewScreen2 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
