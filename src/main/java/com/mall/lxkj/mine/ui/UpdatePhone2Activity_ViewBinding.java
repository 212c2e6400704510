/*
 * Connects UpdatePhone2Activity to its layout. The constructor finds the title, code-request text,
 * new-code field and new-mobile field and stores them on the activity. It sends clicks on the
 * code-request text, the back area and the submit button to the activity's one onViewClicked
 * handler. The three clickable views are kept here so unbind can detach their listeners. unbind
 * may be called only once, and afterwards the activity's view fields are null.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;

public class UpdatePhone2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private UpdatePhone2Activity target;

  private View tvNewGetCodeView;

  private View llBackView;

  private View btnSubmitView;

  @UiThread
  public UpdatePhone2Activity_ViewBinding(UpdatePhone2Activity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhone2Activity_ViewBinding(final UpdatePhone2Activity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_getCode, "field 'tvNewGetCode' and method 'onViewClicked'");
    target.tvNewGetCode = Utils.castView(view, R.id.tv_new_getCode, "field 'tvNewGetCode'", TextView.class);
    tvNewGetCodeView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a double tap
    // on the code button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etNewYzm = Utils.findRequiredViewAsType(source, R.id.et_new_yzm, "field 'etNewYzm'", EditText.class);
    target.etNewMobile = Utils.findRequiredViewAsType(source, R.id.et_new_mobile, "field 'etNewMobile'", EditText.class);
    // The back area gets a click listener but no activity field, so this class keeps the only
    // reference to it, for removing the listener later.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhone2Activity target = this.target;
    // A second unbind fails here with a clear message instead of dereferencing the view references
    // nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvNewGetCode = null;
    target.etNewYzm = null;
    target.etNewMobile = null;

    tvNewGetCodeView.setOnClickListener(null);
    tvNewGetCodeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
