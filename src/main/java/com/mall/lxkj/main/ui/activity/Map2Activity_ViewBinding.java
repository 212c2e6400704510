/*
 * Binds Map2Activity's view fields to views found by id under a root view, and undoes this in
 * unbind. The fields include an AMap MapView, a ClearEditText search box and two RecyclerViews.
 * The single-argument constructor takes the activity's decor view as the root. Clicks on
 * tvLocation and on the back view both reach onViewClicked through debouncing listeners. Both
 * views are kept in fields so their listeners can be removed later.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.main.R;

public class Map2Activity_ViewBinding implements Unbinder {
  private Map2Activity target;

  private View view7f0b03b2;

  private View view7f0b01e5;

  @UiThread
  public Map2Activity_ViewBinding(Map2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Map2Activity_ViewBinding(final Map2Activity target, View source) {
    this.target = target;

    View view;
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // vCenter is bound as a plain View, so no type is checked for it.
    target.vCenter = Utils.findRequiredView(source, R.id.v_center, "field 'vCenter'");
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", AppCompatImageView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", RelativeLayout.class);
    // tvLocation is both a field and a click target. It is found once, cast to TextView by
    // castView, which throws on a type mismatch, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view7f0b03b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTip = Utils.findRequiredViewAsType(source, R.id.rv_tip, "field 'rvTip'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0b01e5 = view;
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
    Map2Activity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null so the activity no longer holds its views after unbinding.
    target.rlMap = null;
    target.titleText = null;
    target.etSearch = null;
    target.mMapView = null;
    target.vCenter = null;
    target.ivLocation = null;
    target.mapLayout = null;
    target.tvLocation = null;
    target.rvTip = null;
    target.rv = null;

    // Detaching the listeners drops their references to target.
    view7f0b03b2.setOnClickListener(null);
    view7f0b03b2 = null;
    view7f0b01e5.setOnClickListener(null);
    view7f0b01e5 = null;
  }
}
