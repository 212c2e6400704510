/*
 * Connects MallClassActivity's annotated view fields and click handler to views found by id under
 * a root view, and clears them again in unbind. The one-argument constructor uses the activity's
 * window decor view as that root. The back view and the search view both send clicks to
 * onViewClicked through DebouncingOnClickListener, which suppresses rapid repeat clicks.
 */
package com.mall.lxkj.main.ui.activity;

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

public class MallClassActivity_ViewBinding implements Unbinder {
  private MallClassActivity target;

  /**
   * view7f0b01e5 and view7f0b01f4 keep the click-bound views so unbind can detach their listeners.
   */
  private View view7f0b01e5;

  private View view7f0b01f4;

  @UiThread
  public MallClassActivity_ViewBinding(MallClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallClassActivity_ViewBinding(final MallClassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a mismatch fails during binding rather than later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlShop = Utils.findRequiredViewAsType(source, R.id.srl_shop, "field 'srlShop'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0b01e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    view7f0b01f4 = view;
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
    MallClassActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etSearch = null;
    target.rvRecycle = null;
    target.rlNull = null;
    target.srlShop = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    view7f0b01e5.setOnClickListener(null);
    view7f0b01e5 = null;
    view7f0b01f4.setOnClickListener(null);
    view7f0b01f4 = null;
  }
}
