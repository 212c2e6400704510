/*
 * Assigns lingquan_f1's refresh layout, list and empty-state view from the inflated layout, and
 * unbind sets them back to null, once only.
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

public class lingquan_f1_ViewBinding implements Unbinder {
  private lingquan_f1 target;

  @UiThread
  public lingquan_f1_ViewBinding(lingquan_f1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.srlRegistration = Utils.findRequiredViewAsType(source, R.id.srl_registration, "field 'srlRegistration'", SmartRefreshLayout.class);
    target.rvRegistration = Utils.findRequiredViewAsType(source, R.id.rv_registration, "field 'rvRegistration'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    lingquan_f1 target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRegistration = null;
    target.rvRegistration = null;
    target.rlNull = null;
  }
}
