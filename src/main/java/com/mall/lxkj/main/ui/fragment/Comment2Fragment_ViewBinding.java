/*
 * Attaches Comment2Fragment's refresh layout, list and empty view to views looked up by id in the
 * inflated root, and detaches them on unbind. findRequiredViewAsType throws when a view is missing
 * or has the wrong type. After unbind the fragment's fields are null, which the rlNull checks in
 * its callback depend on.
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

public class Comment2Fragment_ViewBinding implements Unbinder {
  private Comment2Fragment target;

  @UiThread
  public Comment2Fragment_ViewBinding(Comment2Fragment target, View source) {
    this.target = target;

    target.srlComment = Utils.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SmartRefreshLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Comment2Fragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlComment = null;
    target.rvComment = null;
    target.rlNull = null;
  }
}
