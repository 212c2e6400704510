/*
 * Attaches Comment1Fragment's three view fields to views found by id in the inflated root, and
 * detaches them again. The constructor uses Butter Knife's findRequiredViewAsType, which throws if
 * a view is missing or has another type. unbind sets the fields to null, which the fragment's
 * rlNull checks rely on.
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

public class Comment1Fragment_ViewBinding implements Unbinder {
  private Comment1Fragment target;

  @UiThread
  public Comment1Fragment_ViewBinding(Comment1Fragment target, View source) {
    this.target = target;

    target.srlComment = Utils.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SmartRefreshLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Comment1Fragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlComment = null;
    target.rvComment = null;
    target.rlNull = null;
  }
}
