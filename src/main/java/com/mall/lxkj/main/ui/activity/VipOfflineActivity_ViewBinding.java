/*
 * Binds VipOfflineActivity's six views and three debounced click targets. The back row, the tip
 * text and the opening button all call the same onViewClicked with the tapped view, and the
 * handler tells them apart by id. Each clickable view is kept in its own field so that unbind can
 * detach its listener. A missing view fails with its quoted name, and unbind throws on a second
 * call.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class VipOfflineActivity_ViewBinding implements Unbinder {
  private VipOfflineActivity target;

  private View viewLlBack;

  private View viewTvTip;

  private View viewTvOpening;

  @UiThread
  public VipOfflineActivity_ViewBinding(VipOfflineActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipOfflineActivity_ViewBinding(final VipOfflineActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    // The back row has no field in the activity; it exists only as a click target.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip text also has no field in the activity and is kept here only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_tip, "method 'onViewClicked'");
    viewTvTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The opening button is bound the same way and goes to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_opening, "method 'onViewClicked'");
    viewTvOpening = view;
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
    VipOfflineActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvPrice = null;
    target.rvList = null;
    target.rlNull = null;

    // The click listeners are removed because each one holds the activity through target.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvTip.setOnClickListener(null);
    viewTvTip = null;
    viewTvOpening.setOnClickListener(null);
    viewTvOpening = null;
  }
}
