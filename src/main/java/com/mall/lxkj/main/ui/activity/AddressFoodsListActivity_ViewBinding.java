/*
 * Binds the views and click handlers of AddressFoodsListActivity from a root view and undoes that
 * in unbind. The one-argument constructor uses the activity's decor view as root, and every lookup
 * is required, so a missing id or wrong view type fails at bind time. The back and add views both
 * forward debounced clicks to onViewClicked, which tells them apart by id. unbind nulls the
 * activity's view fields and detaches both listeners; it may run only once.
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

public class AddressFoodsListActivity_ViewBinding implements Unbinder {
  private AddressFoodsListActivity target;

  /**
   * Kept only so unbind can detach the back view's click listener.
   */
  private View view2131427813;

  /**
   * Kept only so unbind can detach the add view's click listener.
   */
  private View view2131428289;

  @UiThread
  public AddressFoodsListActivity_ViewBinding(AddressFoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressFoodsListActivity_ViewBinding(final AddressFoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131428289 = view;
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
    AddressFoodsListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvRight = null;
    target.rvRecycle = null;
    target.rlNull = null;
    target.srlRecycle = null;

    view2131427813.setOnClickListener(null);
    view2131427813 = null;
    view2131428289.setOnClickListener(null);
    view2131428289 = null;
  }
}
