/*
 * Connects InfoSearchActivity's search box, list, refresh layout and empty view to the layout. It
 * also sends back-button and search-button clicks to its onViewClicked. Construction throws if any
 * id is missing or has the wrong type. unbind may run once, and it clears the fields and detaches
 * both listeners.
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

public class InfoSearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind.
   */
  private InfoSearchActivity target;

  /**
   * The two clicked views have no fields on the activity, so they are kept here only so their
   * listeners can be removed.
   */
  private View viewLlBack;

  private View viewTvSearch;

  @UiThread
  public InfoSearchActivity_ViewBinding(InfoSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoSearchActivity_ViewBinding(final InfoSearchActivity target, View source) {
    this.target = target;

    View view;
    // Requested as ClearEditText2, so the layout must declare that class for this id.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText2.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // Debounced: a click arriving while an earlier one is still pending is ignored. Both views
    // call the same handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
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
    InfoSearchActivity target = this.target;
    // Prevents a second unbind from running against an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvRecycle = null;
    target.srlRecycle = null;
    target.rlNull = null;

    // Detaching the listeners drops the reference each one holds to the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
