/*
 * Binds CouponSActivity's refresh layout, list, empty placeholder and title to views under a root
 * view, and sends back-row clicks to onViewClicked. unbind nulls those fields and detaches the
 * listener. Once rlNull is nulled, the activity's null checks on it keep late network callbacks
 * from touching the placeholder.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponSActivity_ViewBinding implements Unbinder {
  private CouponSActivity target;

  /**
   * Keeps the back-row view so unbind can remove its listener.
   */
  private View view2131427813;

  @UiThread
  public CouponSActivity_ViewBinding(CouponSActivity target) {
    // The decor view is the root, so the ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSActivity_ViewBinding(final CouponSActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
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
    CouponSActivity target = this.target;
    // Unbinding a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRecycle = null;
    target.rvRecycle = null;
    target.rlNull = null;
    target.titleText = null;

    // Detaching the listener drops its reference to the activity.
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
  }
}
