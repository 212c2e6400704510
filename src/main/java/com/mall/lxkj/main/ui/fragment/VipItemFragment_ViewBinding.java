/*
 * Generated Butter Knife binding that finds the refresh layout, the list and the empty placeholder
 * of VipItemFragment by id and assigns them to its fields. unbind sets those fields to null, after
 * which the fragment's null check on rlNull skips the placeholder; calling unbind twice throws.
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

public class VipItemFragment_ViewBinding implements Unbinder {
  private VipItemFragment target;

  @UiThread
  public VipItemFragment_ViewBinding(VipItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.srlRegistration = Utils.findRequiredViewAsType(source, R.id.srl_registration, "field 'srlRegistration'", SmartRefreshLayout.class);
    target.rvRegistration = Utils.findRequiredViewAsType(source, R.id.rv_registration, "field 'rvRegistration'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRegistration = null;
    target.rvRegistration = null;
    target.rlNull = null;
  }
}
