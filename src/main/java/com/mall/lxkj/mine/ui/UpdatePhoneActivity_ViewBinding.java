/*
 * Connects UpdatePhoneActivity to its layout. The constructor finds the title, the code-request
 * text, the code field, the old-mobile text and the submit button and assigns them to the
 * activity's fields. It sends clicks on the code-request text, the submit button and the back area
 * to the activity's onViewClicked. unbind reverses this once: it nulls the activity's fields and
 * removes the three click listeners it kept references to.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null state is what unbind checks to reject
   * a repeated call.
   */
  private UpdatePhoneActivity target;

  private View tvOldGetCodeView;

  private View btnSubmitView;

  private View llBackView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the root, so lookups cover the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_old_getCode, "field 'tvOldGetCode' and method 'onViewClicked'");
    target.tvOldGetCode = Utils.castView(view, R.id.tv_old_getCode, "field 'tvOldGetCode'", TextView.class);
    tvOldGetCodeView = view;
    // The debouncing wrapper ignores rapid repeat taps, so one burst of taps on the code button
    // reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etOldYzm = Utils.findRequiredViewAsType(source, R.id.et_old_yzm, "field 'etOldYzm'", EditText.class);
    target.tvOldMobile = Utils.findRequiredViewAsType(source, R.id.tv_old_mobile, "field 'tvOldMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // The same view object serves as the btnSubmit field and as btnSubmitView, so unbind can
    // remove its listener after the field is nulled.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back area has no field on the activity; it is looked up only to attach the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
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
    UpdatePhoneActivity target = this.target;
    // Throwing here stops a second call from dereferencing the view references that the first call
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvOldGetCode = null;
    target.etOldYzm = null;
    target.tvOldMobile = null;
    target.btnSubmit = null;

    // Listeners are removed so the views no longer hold handlers that reference this activity.
    tvOldGetCodeView.setOnClickListener(null);
    tvOldGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
