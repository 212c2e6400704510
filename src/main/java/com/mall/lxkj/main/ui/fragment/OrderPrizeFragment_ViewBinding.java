/*
 * Assigns the three view fields of OrderPrizeFragment from its inflated view and nulls them again
 * in unbind. Each lookup by id fails if the view is absent or of another type. unbind works once;
 * a second call finds target null and throws IllegalStateException.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderPrizeFragment_ViewBinding implements Unbinder {
  private OrderPrizeFragment target;

  @UiThread
  public OrderPrizeFragment_ViewBinding(OrderPrizeFragment target, View source) {
    this.target = target;

    // Direct assignment works because the fields are package-private and this class shares their
    // package.
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPrizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the null check above rejects a repeated unbind.
    this.target = null;

    target.rvRecycle = null;
    target.rlNull = null;
    target.srlRecycle = null;
  }
}
