/*
 * Binds RefundActivity's title, goods list, text1, remarks field and myrecycle1 list to layout
 * views. Clicks on text1, ll_back and tijiao go to the activity's onViewClicked through debouncing
 * listeners. Every lookup is required, so a layout without one of these ids, or with a view of the
 * wrong type, fails when this object is built. unbind clears the fields and listeners and may run
 * only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Each of these view fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131428269;

  private View view2131427813;

  private View view2131428122;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // text1 is both a field and a click target. It is looked up untyped, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    view2131428269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tijiao is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'onViewClicked'");
    view2131428122 = view;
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
    RefundActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rvGoods = null;
    target.text1 = null;
    target.etRemarks = null;
    target.myrecycle1 = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131428269.setOnClickListener(null);
    view2131428269 = null;
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
    view2131428122.setOnClickListener(null);
    view2131428122 = null;
  }
}
