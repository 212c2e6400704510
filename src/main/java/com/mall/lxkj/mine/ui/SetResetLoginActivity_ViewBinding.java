/*
 * ButterKnife binding for SetResetLoginActivity. It fills the title and three password fields from
 * the layout, wires back and submit to onViewClicked, and unbind clears the fields and listeners
 * once.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.mine.R;

public class SetResetLoginActivity_ViewBinding implements Unbinder {
  private SetResetLoginActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View llBackView;
  private View btnResetView;

  @UiThread
  public SetResetLoginActivity_ViewBinding(SetResetLoginActivity target) {
    // Searches from the decor view, which requires setContentView to have already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetResetLoginActivity_ViewBinding(final SetResetLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, naming the field in
    // the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'etOldPwd'", ClearEditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", ClearEditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_newPwd2, "field 'etNewPwd2'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on submit cannot open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    btnResetView = view;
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
    SetResetLoginActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwd2 = null;

    // Detaching listeners releases the anonymous classes that hold the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
