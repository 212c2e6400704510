/*
 * Connects SeckillFragment's three view fields to the views with ids srl_comment, rv_comment and
 * rl_null in the given layout, and clears them in unbind. findRequiredViewAsType fails if a view
 * is missing or has another type. unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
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

public class SeckillFragment_ViewBinding implements Unbinder {
  private SeckillFragment target;

  @UiThread
  public SeckillFragment_ViewBinding(SeckillFragment target, View source) {
    this.target = target;

    target.srlComment = Utils.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SmartRefreshLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment's view fields are null, so any later use of them from that fragment
    // would find no views.
    target.srlComment = null;
    target.rvComment = null;
    target.rlNull = null;
  }
}
