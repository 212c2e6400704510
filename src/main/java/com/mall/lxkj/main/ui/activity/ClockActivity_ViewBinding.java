/*
 * Connects ClockActivity's layout to its fields and back handler. The constructor finds the title,
 * enterprise and store texts, the image and the RecyclerView by id, and attaches a debounced
 * listener to the back row. unbind clears the fields and detaches that listener, and it may run
 * only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class ClockActivity_ViewBinding implements Unbinder {
  private ClockActivity target;

  private View viewLlBack;

  @UiThread
  public ClockActivity_ViewBinding(ClockActivity target) {
    // Views are looked up under the activity window's decor view, which works only after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockActivity_ViewBinding(final ClockActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    // The list view must be a RecyclerView in the layout, or binding throws and names the field
    // rvRecycle.
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockActivity target = this.target;
    // A second unbind throws because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvEnterprise = null;
    target.ivImg = null;
    target.tvStore = null;
    target.rvRecycle = null;

    // Detaching the listener releases the anonymous listener that captured the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
