/*
 * Butter Knife binding for CashFragment. The constructor finds the list, the empty view and the
 * refresh layout in the inflated root and stores them in the fragment's fields; it fails if an id
 * is missing or has the wrong type. unbind clears those fields and may run once only.
 */
package com.mall.lxkj.mine.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashFragment_ViewBinding implements Unbinder {
  private CashFragment target;

  @UiThread
  public CashFragment_ViewBinding(final CashFragment target, View source) {
    this.target = target;

    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecycle = null;
    target.rlNull = null;
    target.srlRecycle = null;
  }
}
