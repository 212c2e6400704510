/*
 * ButterKnife binding for BillActivity. The constructor copies four layout views into the
 * activity's fields and routes back-button clicks to onViewClicked. unbind may run only once; it
 * nulls those fields and detaches the listener, so the views stop referencing the activity.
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

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  private View viewLlBack;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // When no source view is given, lookups run against the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if the id is absent from the layout or
    // the view has a different type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // dispatched, so a fast double tap calls onViewClicked once.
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
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rvRecycle = null;
    target.srlRecycle = null;
    target.rlNull = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
