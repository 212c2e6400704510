/*
 * Connects FileActivity's views to its fields and click handler. The title, the save button and
 * the image grid are looked up by id in the given root view. Both the save button and the back
 * area call onViewClicked through a debouncing listener. unbind reverses this by clearing the
 * fields and detaching the listeners.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;

public class FileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private FileActivity target;

  /**
   * Click views are kept only so unbind can detach their listeners; the back area has no field on
   * the activity.
   */
  private View tvRightClickView;

  private View llBackClickView;

  @UiThread
  public FileActivity_ViewBinding(FileActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileActivity_ViewBinding(final FileActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClickView = view;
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
    FileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvRight = null;
    target.rvImage = null;

    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
