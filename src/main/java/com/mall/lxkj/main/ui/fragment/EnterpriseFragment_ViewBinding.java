/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on the
 * three sort tabs to onViewClicked. The constructor looks up each view by id and fails if a view
 * is missing or has the wrong type. It keeps the tab views so that unbind can remove their
 * listeners. unbind clears the fragment's view references and listeners, and calling it a second
 * time throws.
 */
package com.mall.lxkj.main.ui.fragment;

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

public class EnterpriseFragment_ViewBinding implements Unbinder {
  private EnterpriseFragment target;

  /**
   * The tab views are kept separately from the fragment fields so their click listeners can still
   * be removed after those fields are set to null.
   */
  private View tvPopularityView;

  private View tvDistanceView;

  private View tvNewView;

  @UiThread
  public EnterpriseFragment_ViewBinding(final EnterpriseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity' and method 'onViewClicked'");
    target.tvPopularity = Utils.castView(view, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    tvPopularityView = view;
    // The debouncing listener filters rapid repeat clicks and then passes the clicked view to
    // onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so they are only looked up and cast to their field types.
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseFragment target = this.target;
    // target is set to null just below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopularity = null;
    target.tvDistance = null;
    target.tvNew = null;
    target.rvRecycle = null;
    target.rlNull = null;
    target.srlRecycle = null;

    // Removing the listeners means the views no longer reference the fragment through the
    // anonymous click handlers.
    tvPopularityView.setOnClickListener(null);
    tvPopularityView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
  }
}
