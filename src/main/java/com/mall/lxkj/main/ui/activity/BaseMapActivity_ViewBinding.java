/*
 * Binds BaseMapActivity's views through ButterKnife. Six views go into the activity's fields.
 * ll_back and tvLocation get debouncing listeners that call onViewClicked with the tapped view.
 * The target is typed as the abstract base, so any subclass instance passed in gets the shared
 * views bound. unbind may run once: it clears the fields and both listeners, and another call
 * throws IllegalStateException.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.main.R;

public class BaseMapActivity_ViewBinding implements Unbinder {
  private BaseMapActivity target;

  private View viewLlBack;

  private View viewTvLocation;

  @UiThread
  public BaseMapActivity_ViewBinding(BaseMapActivity target) {
    // Searches from the window's decor view, so the map, lists and search box may be anywhere in
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMapActivity_ViewBinding(final BaseMapActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvTip = Utils.findRequiredViewAsType(source, R.id.rv_tip, "field 'rvTip'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLocation is both a field and a click target, so one lookup serves both, and its error
    // message names both.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the field name otherwise.
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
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
    BaseMapActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etSearch = null;
    target.mMapView = null;
    target.tvLocation = null;
    target.rv = null;
    target.rvTip = null;

    // Listeners are removed before the references are dropped, so neither view keeps a listener
    // that captures the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
  }
}
