/*
 * Connects SetActivity to its inflated layout. The constructor finds the title, cache-size and
 * version labels by id and writes them into the activity's fields. It then gives each of the ten
 * tappable rows a click listener that forwards to onViewClicked, which tells them apart by view
 * id. Each clicked view is kept in a field here so unbind can detach its listener. unbind works
 * once: it clears the target and the activity's fields and removes every listener, and a second
 * call throws.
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

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value is how a repeated unbind is detected.
   */
  private SetActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the other nine view fields serve the same
   * purpose.
   */
  private View llBackView;

  private View rlSetLoginPwdView;

  private View rlSetSignView;

  private View rlSetProblemView;

  private View rlSetFeedbackView;

  private View rlSetCacheView;

  private View rlSetVersionView;

  private View rlSetAboutView;

  private View rlSetCancellationView;

  private View tvSetExitView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root, so every id in the content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if no view has this id or the view is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // The one local variable is reused for each lookup; each value is copied into its own field
    // before the next reassignment.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // Debouncing means a rapid double tap, for example on the cache row, reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_loginPwd, "method 'onViewClicked'");
    rlSetLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_sign, "method 'onViewClicked'");
    rlSetSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_problem, "method 'onViewClicked'");
    rlSetProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_feedback, "method 'onViewClicked'");
    rlSetFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_cache, "method 'onViewClicked'");
    rlSetCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_version, "method 'onViewClicked'");
    rlSetVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_about, "method 'onViewClicked'");
    rlSetAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_cancellation, "method 'onViewClicked'");
    rlSetCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit row follows the same path; the confirmation dialog is raised in the activity.
    view = Utils.findRequiredView(source, R.id.tv_set_exit, "method 'onViewClicked'");
    tvSetExitView = view;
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
    SetActivity target = this.target;
    // Guards against a second call after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from keeping references to the torn-down views.
    target.titleText = null;
    target.tvCache = null;
    target.tvVersion = null;

    // Each listener is removed before its reference is dropped, so views that outlive the binding
    // no longer call into the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlSetLoginPwdView.setOnClickListener(null);
    rlSetLoginPwdView = null;
    rlSetSignView.setOnClickListener(null);
    rlSetSignView = null;
    rlSetProblemView.setOnClickListener(null);
    rlSetProblemView = null;
    rlSetFeedbackView.setOnClickListener(null);
    rlSetFeedbackView = null;
    rlSetCacheView.setOnClickListener(null);
    rlSetCacheView = null;
    rlSetVersionView.setOnClickListener(null);
    rlSetVersionView = null;
    rlSetAboutView.setOnClickListener(null);
    rlSetAboutView = null;
    rlSetCancellationView.setOnClickListener(null);
    rlSetCancellationView = null;
    tvSetExitView.setOnClickListener(null);
    tvSetExitView = null;
  }
}
