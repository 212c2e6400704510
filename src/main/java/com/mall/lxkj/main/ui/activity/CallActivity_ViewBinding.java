/*
 * Connects CallActivity's layout to its fields and click handler. The constructor finds the title,
 * QR image and phone views by id and attaches debounced listeners to the back and call rows; both
 * pass the clicked view to onViewClicked. The two clickable views are kept in fields so unbind can
 * detach their listeners. unbind may run only once per binding.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class CallActivity_ViewBinding implements Unbinder {
  private CallActivity target;

  private View viewLlBack;

  private View viewRlCall;

  @UiThread
  public CallActivity_ViewBinding(CallActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallActivity_ViewBinding(final CallActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails immediately if the id is missing or the view has another type, and the message
    // names the field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // A debouncing listener ignores a click that comes right after another, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call, "method 'onViewClicked'");
    viewRlCall = view;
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
    CallActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivQrcode = null;
    target.tvPhone = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlCall.setOnClickListener(null);
    viewRlCall = null;
  }
}
