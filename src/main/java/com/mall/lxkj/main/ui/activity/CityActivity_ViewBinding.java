/*
 * Connects a CityActivity to its layout. The constructor looks up the title, the city label, the
 * list, the index bar and the hint views by id and stores them in the activity's fields. It also
 * sends clicks on the city label, the back row and iv_shauxin to the activity's onViewClicked.
 * unbind undoes this once, clearing those fields and listeners so the binding no longer holds the
 * activity's views.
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

import com.mall.lxkj.main.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View tvCityView;
  private View llBackView;
  private View ivShauxinView;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // The window's decor view is the search root, so every lookup covers the whole activity
    // layout. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // This view is both the tvCity field and a click source. It is found once and also kept in
    // tvCityView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched. All three listeners forward to the same onViewClicked, passing the clicked view
    // so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shauxin, "method 'onViewClicked'");
    ivShauxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // Nulling target first makes unbind single-use. A second call fails with this message instead
    // of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvCity = null;
    target.recyclerView = null;
    target.mIndexBar = null;
    target.tvSideBarHint = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivShauxinView.setOnClickListener(null);
    ivShauxinView = null;
  }
}
