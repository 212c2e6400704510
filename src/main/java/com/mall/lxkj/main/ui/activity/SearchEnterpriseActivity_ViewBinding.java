/*
 * Connects SearchEnterpriseActivity's four view fields and two click handlers to views found under
 * a root view, and undoes this in unbind. Clicks on ll_back and tv_search both go to onViewClicked
 * through debouncing listeners. The two clicked views are kept in fields so unbind can remove
 * their listeners.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.view.ClearEditText2;
import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchEnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private SearchEnterpriseActivity target;

  private View view2131427813;

  private View view2131428471;

  @UiThread
  public SearchEnterpriseActivity_ViewBinding(SearchEnterpriseActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchEnterpriseActivity_ViewBinding(final SearchEnterpriseActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view is not of the requested type, so the
    // layout must contain all four.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText2.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    // The debouncing listener drops extra clicks that arrive right after the first one, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131428471 = view;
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
    SearchEnterpriseActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping old views after unbinding.
    target.etSearch = null;
    target.rvRecycle = null;
    target.rlNull = null;
    target.srlRecycle = null;

    // Removing the listeners breaks the link from these views back to the activity.
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
    view2131428471.setOnClickListener(null);
    view2131428471 = null;
  }
}
