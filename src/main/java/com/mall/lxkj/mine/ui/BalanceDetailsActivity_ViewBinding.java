/*
 * Binds BalanceDetailsActivity's title, balance text, RecyclerView, empty-state layout and
 * SmartRefreshLayout to the views under a root. Each lookup throws if its id is missing or the
 * view type does not match. Back-control clicks go through a debouncing listener to onViewClicked.
 * unbind clears the target first, so a repeat call throws, then nulls the five view fields and
 * detaches the back listener; after that the activity must not use those fields.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceDetailsActivity_ViewBinding implements Unbinder {
  private BalanceDetailsActivity target;

  private View view7f0b0158;

  @UiThread
  public BalanceDetailsActivity_ViewBinding(BalanceDetailsActivity target) {
    // Starts the search at the window's decor view, so binding must happen once the content layout
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailsActivity_ViewBinding(final BalanceDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0b0158 = view;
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
    BalanceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvBalance = null;
    target.rvRecycle = null;
    target.rlNull = null;
    target.srlRecycle = null;

    // Detaching the listener as well as nulling the field drops the back view's reference to the
    // listener that captures the activity.
    view7f0b0158.setOnClickListener(null);
    view7f0b0158 = null;
  }
}
