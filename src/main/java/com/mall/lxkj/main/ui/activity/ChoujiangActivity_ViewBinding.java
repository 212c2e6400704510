/*
 * Binds the lottery screen's views to ChoujiangActivity fields and routes taps on the go button
 * and the back button through debouncing listeners to onViewClicked(View). unbind() nulls all six
 * bound fields, detaches both listeners and throws if called a second time.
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
import com.mall.lxkj.main.view.LuckPanLayout;
import com.mall.lxkj.main.view.RotatePan;

public class ChoujiangActivity_ViewBinding implements Unbinder {
  private ChoujiangActivity target;

  private View view2131427633;

  private View view2131427813;

  @UiThread
  public ChoujiangActivity_ViewBinding(ChoujiangActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoujiangActivity_ViewBinding(final ChoujiangActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.rotatePan = Utils.findRequiredViewAsType(source, R.id.rotatePan, "field 'rotatePan'", RotatePan.class);
    // findRequiredViewAsType casts to the custom classes, so the layout must declare RotatePan and
    // LuckPanLayout at these ids or binding throws.
    target.luckpanLayout = Utils.findRequiredViewAsType(source, R.id.luckpan_layout, "field 'luckpanLayout'", LuckPanLayout.class);
    view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onViewClicked'");
    target.go = Utils.castView(view, R.id.go, "field 'go'", ImageView.class);
    // Kept so unbind() can remove this listener; the back view below is held the same way but has
    // no target field.
    view2131427633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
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
    ChoujiangActivity target = this.target;
    // Detects a repeated unbind() and fails before touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.text1 = null;
    target.myrecycle = null;
    target.rotatePan = null;
    target.luckpanLayout = null;
    target.go = null;

    view2131427633.setOnClickListener(null);
    view2131427633 = null;
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
  }
}
