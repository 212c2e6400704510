/*
 * Binds MsgDetailsActivity's four text views from a root view and forwards taps on the back row to
 * onViewClicked. That method takes no arguments, so the tapped view is dropped. unbind clears
 * those fields and the back row's listener, and it can run only once.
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

public class MsgDetailsActivity_ViewBinding implements Unbinder {
  private MsgDetailsActivity target;

  private View view7f0b01e5;

  @UiThread
  public MsgDetailsActivity_ViewBinding(MsgDetailsActivity target) {
    // Searches the window's whole decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailsActivity_ViewBinding(final MsgDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The back row has no activity field; it is kept only in view7f0b01e5 so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0b01e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailsActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;

    view7f0b01e5.setOnClickListener(null);
    view7f0b01e5 = null;
  }
}
