/*
 * Connects IdcardActivity's views to its fields: a title, two image views and the two layouts
 * around them. Four views, namely the two layouts, the back area and the submit button, send their
 * clicks to the one onViewClicked method through debouncing listeners. That method therefore has
 * to tell them apart by view id. unbind nulls the five fields, detaches the four listeners and
 * throws if the bindings were already cleared.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;

public class IdcardActivity_ViewBinding implements Unbinder {
  private IdcardActivity target;

  /**
   * Each click view is held here so unbind can remove its listener; back and submit have no field
   * on the activity.
   */
  private View rlIdcard1ClickView;

  private View rlIdcard2ClickView;

  private View llBackClickView;

  private View btnSubmitClickView;

  @UiThread
  public IdcardActivity_ViewBinding(IdcardActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdcardActivity_ViewBinding(final IdcardActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivIdcard1 = Utils.findRequiredViewAsType(source, R.id.iv_idcard1, "field 'ivIdcard1'", ImageView.class);
    // This view is both a field and a click source. It is found once, cast for the field and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.rl_idcard1, "field 'rlIdcard1' and method 'onViewClicked'");
    target.rlIdcard1 = Utils.castView(view, R.id.rl_idcard1, "field 'rlIdcard1'", RelativeLayout.class);
    rlIdcard1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIdcard2 = Utils.findRequiredViewAsType(source, R.id.iv_idcard2, "field 'ivIdcard2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_idcard2, "field 'rlIdcard2' and method 'onViewClicked'");
    target.rlIdcard2 = Utils.castView(view, R.id.rl_idcard2, "field 'rlIdcard2'", RelativeLayout.class);
    rlIdcard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitClickView = view;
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
    IdcardActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivIdcard1 = null;
    target.rlIdcard1 = null;
    target.ivIdcard2 = null;
    target.rlIdcard2 = null;

    rlIdcard1ClickView.setOnClickListener(null);
    rlIdcard1ClickView = null;
    rlIdcard2ClickView.setOnClickListener(null);
    rlIdcard2ClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
