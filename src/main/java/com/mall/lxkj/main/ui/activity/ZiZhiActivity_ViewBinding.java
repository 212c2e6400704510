/*
 * Binds ZiZhiActivity's title, list and empty view, and sends a debounced tap on the back row to
 * onViewClicked. Views are found under the source view, or under the decor view for the
 * one-argument constructor. A missing or wrongly typed view fails with its quoted field name.
 * unbind nulls the fields, detaches the listener and may run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class ZiZhiActivity_ViewBinding implements Unbinder {
  private ZiZhiActivity target;

  private View viewLlBack;

  @UiThread
  public ZiZhiActivity_ViewBinding(ZiZhiActivity target) {
    // It must run after the content view is set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiZhiActivity_ViewBinding(final ZiZhiActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the tapped view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiZhiActivity target = this.target;
    // target is cleared before the views, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rvList = null;
    target.rlNull = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
