/*
 * Fills JfMallActivity's four view fields from a root view and sends clicks on the back and tv_cj
 * views to its onViewClicked. It keeps those two clickable views itself so that unbind, which may
 * run only once, can detach their listeners after it clears the activity's fields.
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

public class JfMallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private JfMallActivity target;

  private View llBackView;

  private View tvCjView;

  @UiThread
  public JfMallActivity_ViewBinding(JfMallActivity target) {
    // Uses the decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfMallActivity_ViewBinding(final JfMallActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    // unbind sets this back to null, which is why JfMallActivity's network callback checks it
    // before use.
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlShop = Utils.findRequiredViewAsType(source, R.id.srl_shop, "field 'srlShop'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debounced listener lets a double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cj, "method 'onViewClicked'");
    tvCjView = view;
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
    JfMallActivity target = this.target;
    // The null check makes unbind callable once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rvRecycle = null;
    target.rlNull = null;
    target.srlShop = null;

    // Detaching the listener releases the activity captured by the anonymous class.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCjView.setOnClickListener(null);
    tvCjView = null;
  }
}
